/*
 * Pairs two optional AnimationSpec values, width under tag 1 and height under tag 2, in an
 * immutable proto3 message handled by Wire. The companion ADAPTER decodes tags into locals and
 * builds a new instance, measures and writes it through either writer, and redacts the nested
 * specs through AnimationSpec's adapter. Unrecognized tags are kept in unknownFields for round
 * trips and are compared in equals and hashCode.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The fields carry no OMIT_IDENTITY label, so the adapter passes nulls straight to encodeWithTag
 * and encodedSizeWithTag. Those Wire methods write nothing for a null value and count it as 0
 * bytes.
 */
class SizeEffect(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
        schemaIndex = 0
    )
    val width: AnimationSpec? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
        schemaIndex = 1
    )
    val height: AnimationSpec? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<SizeEffect, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so derive changed instances with copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality covers unknownFields first, then width and height.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SizeEffect) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field. With unknownFields hashing to 5, a
     * null width counted as 0 and height hashing to 2, the result is (5*37+0)*37+2 = 6847.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (width?.hashCode() ?: 0)
            result = result * 37 + (height?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (width != null) result += """width=$width"""
        if (height != null) result += """height=$height"""
        return result.joinToString(prefix = "SizeEffect{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(height = spec) keeps width and the
     * unknown bytes.
     */
    fun copy(
        width: AnimationSpec? = this.width,
        height: AnimationSpec? = this.height,
        unknownFields: ByteString = this.unknownFields
    ): SizeEffect = SizeEffect(width, height, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SizeEffect> = object : ProtoAdapter<SizeEffect>(
            FieldEncoding.LENGTH_DELIMITED,
            SizeEffect::class,
            "type.googleapis.com/SizeEffect",
            Syntax.PROTO_3,
            null,
            "Animation.proto"
        ) {
            override fun encodedSize(value: SizeEffect): Int {
                var size = value.unknownFields.size
                // A null width adds nothing here, which matches encode writing no tag for it.
                size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.width)
                size += AnimationSpec.ADAPTER.encodedSizeWithTag(2, value.height)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SizeEffect) {
                // Width comes before height, and the unknown bytes go last. This gives the same
                // final byte order that the reverse writer produces.
                AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.width)
                AnimationSpec.ADAPTER.encodeWithTag(writer, 2, value.height)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknown fields first, then fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: SizeEffect) {
                writer.writeBytes(value.unknownFields)
                AnimationSpec.ADAPTER.encodeWithTag(writer, 2, value.height)
                AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.width)
            }

            override fun decode(reader: ProtoReader): SizeEffect {
                var width: AnimationSpec? = null
                var height: AnimationSpec? = null
                // Tags other than 1 and 2 are collected into the returned unknownFields. If tag 1
                // or 2 repeats, only the last decoded spec is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> width = AnimationSpec.ADAPTER.decode(reader)
                        2 -> height = AnimationSpec.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SizeEffect(
                    width = width,
                    height = height,
                    unknownFields = unknownFields
                )
            }

            // The ?.let keeps null fields null and redacts the rest. Unknown fields are reset to
            // ByteString.EMPTY.
            override fun redact(value: SizeEffect): SizeEffect = value.copy(
                width = value.width?.let(AnimationSpec.ADAPTER::redact),
                height = value.height?.let(AnimationSpec.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
