/*
 * Pairs one corner's radius, an optional ZPInputParam, with an optional ValueAnimation in an
 * immutable proto3 message. Its companion ADAPTER works the same way as the one in CornerRadius.
 * Sizing, forward and reverse encoding, decoding and redaction each hand off to the field types'
 * own adapters and skip null fields. Unknown tags read during decode survive in unknownFields and
 * are written back after the known fields.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * value_ is tag 1 and animation is tag 2; either may be null on its own, and a null field is
 * neither sized nor written.
 */
class CornerRadiusValue(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val value_: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val animation: ValueAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CornerRadiusValue, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError; use the constructor or copy to get a changed value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the two fields, so preserved unknown bytes alone can make two
     * values unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CornerRadiusValue) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        if (animation != other.animation) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 as the not-computed marker. With both fields
     * null, the result is the unknown bytes' hash multiplied by 37 twice.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (value_?.hashCode() ?: 0)
        result = result * 37 + (animation?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only non-null fields are listed, under the Kotlin name value_, and unknownFields never
     * appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (value_ != null) result += """value_=$value_"""
        if (animation != null) result += """animation=$animation"""
        return result.joinToString(prefix = "CornerRadiusValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        value_: ZPInputParam? = this.value_,
        animation: ValueAnimation? = this.animation,
        unknownFields: ByteString = this.unknownFields,
    ): CornerRadiusValue = CornerRadiusValue(value_, animation, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CornerRadiusValue> = object : ProtoAdapter<CornerRadiusValue>(
            FieldEncoding.LENGTH_DELIMITED,
            CornerRadiusValue::class,
            "type.googleapis.com/CornerRadiusValue",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Must match encode exactly, since an enclosing CornerRadius writes this size as the
            // length prefix of the nested bytes.
            override fun encodedSize(value: CornerRadiusValue): Int {
                var size = value.unknownFields.size
                if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
                if (value.animation != null) size += ValueAnimation.ADAPTER.encodedSizeWithTag(2, value.animation)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CornerRadiusValue) {
                if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
                if (value.animation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
                writer.writeBytes(value.unknownFields)
            }

            // Written backwards because the reverse writer prepends; the resulting bytes match the
            // forward encode: tag 1, tag 2, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CornerRadiusValue) {
                writer.writeBytes(value.unknownFields)
                if (value.animation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
                if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
            }

            // Fields missing from the input stay null; a repeated tag overwrites the earlier
            // decoded value rather than merging with it.
            override fun decode(reader: ProtoReader): CornerRadiusValue {
                var value_: ZPInputParam? = null
                var animation: ValueAnimation? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> value_ = ZPInputParam.ADAPTER.decode(reader)
                        2 -> animation = ValueAnimation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CornerRadiusValue(
                    value_ = value_,
                    animation = animation,
                    unknownFields = unknownFields
                )
            }

            // Redacts both nested messages through their adapters when present and empties
            // unknownFields.
            override fun redact(value: CornerRadiusValue): CornerRadiusValue = value.copy(
                value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
                animation = value.animation?.let(ValueAnimation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
