/*
 * EnterColorEffect is a protobuf message holding an optional AnimationSpec under tag 1 and a
 * ZPInputParam fromColor under tag 2, plus any unknown fields kept from decoding. Its companion
 * ADAPTER hands each nested field to that type's own adapter for sizing, encoding, decoding and
 * redaction. The forward writer emits tag 1, then tag 2, then the unknown bytes. The reverse
 * writer emits the same pieces in the opposite order, so both produce the same layout. hashCode is
 * computed once and stored in the Message base class.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields default to null, so EnterColorEffect() with no arguments is an empty message. spec
 * carries the OMIT_IDENTITY label, while fromColor has no label.
 */
class EnterColorEffect(
    @field: WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val spec: AnimationSpec? = null,
    @field: WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
    )
    val fromColor: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterColorEffect, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws AssertionError, so derive changed values through copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality is field by field and includes the unknown bytes, so the same spec and fromColor
     * with different unknown fields compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterColorEffect) return false
        if (unknownFields != other.unknownFields) return false
        if (spec != other.spec) return false
        if (fromColor != other.fromColor) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, where 0 means "not yet computed". A hash that truly
     * comes out as 0 is therefore recomputed on every call. Each null field contributes 0 before
     * the running value is multiplied by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (spec?.hashCode() ?: 0)
            result = result * 37 + (fromColor?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an instance with both fields null prints as
     * "EnterColorEffect{}". Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        spec?.let { result += """spec=$it""" }
        fromColor?.let { result += """fromColor=$it""" }
        return result.joinToString(
            prefix = "EnterColorEffect{", 
            separator = ", ", 
            postfix = "}"
        )
    }

    /**
     * Any argument that is left out keeps the current value, including unknownFields, so copy(spec
     * = s) keeps the existing fromColor and preserved bytes.
     */
    fun copy(
        spec: AnimationSpec? = this.spec,
        fromColor: ZPInputParam? = this.fromColor,
        unknownFields: ByteString = this.unknownFields,
    ): EnterColorEffect = EnterColorEffect(spec, fromColor, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EnterColorEffect> = object : ProtoAdapter<EnterColorEffect>(
            FieldEncoding.LENGTH_DELIMITED, 
            EnterColorEffect::class, 
            "type.googleapis.com/EnterColorEffect", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // This must add up exactly what encode writes. spec is counted only when it is
            // non-null, while fromColor is always passed to ZPInputParam's adapter, even when it
            // is null.
            override fun encodedSize(`value`: EnterColorEffect): Int {
                var size = value.unknownFields.size
                if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fromColor)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EnterColorEffect) {
                if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromColor)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes go in first and tag 1
            // goes in last. This yields the same order as the forward encode: tag 1, tag 2, then
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: EnterColorEffect) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromColor)
                if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
            }

            // Both fields start at null and stay null if their tags never appear. If a tag
            // repeats, the later decoded value replaces the earlier one instead of merging with
            // it.
            override fun decode(reader: ProtoReader): EnterColorEffect {
                var spec: AnimationSpec? = null
                var fromColor: ZPInputParam? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> spec = AnimationSpec.ADAPTER.decode(reader)
                        2 -> fromColor = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EnterColorEffect(
                    spec = spec,
                    fromColor = fromColor,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
                )
            }

            // Redaction recurses into each non-null nested message through its own adapter, leaves
            // null fields null, and drops the unknown bytes.
            override fun redact(`value`: EnterColorEffect): EnterColorEffect = value.copy(
                spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
                fromColor = value.fromColor?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
