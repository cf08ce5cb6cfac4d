/*
 * Holds an immutable protocol-buffer message with two optional nested ZPInputParam values,
 * tintColor under tag 1 and font under tag 2, and keeps any unrecognised bytes in unknownFields.
 * The companion ADAPTER does all wire work. The size and encode methods write each non-null field
 * with its tag, plus the retained bytes. decode reads tags until the message ends, and redact
 * clears the retained bytes. equals, hashCode, copy and the adapter all cover the same three
 * pieces of state, so a new field must be added to each of them.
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

class ZPIconProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val tintColor: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val font: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPIconProperty, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Kotlin callers cannot see this override, and calling it always throws, so use copy to derive
     * a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPIconProperty) return false
        // Retained unknown bytes count toward equality, so two messages that have the same known
        // fields but different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (tintColor != other.tintColor) return false
        if (font != other.font) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash here, and zero means it has not been computed yet, so a
        // hash that really is zero is recomputed on every call. Example: unknown-field hash 1,
        // tintColor hash 2 and no font give (1*37+2)*37+0 = 1443.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (tintColor?.hashCode() ?: 0)
            result = result * 37 + (font?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tintColor != null) result += """tintColor=$tintColor"""
        if (font != null) result += """font=$font"""
        return result.joinToString(prefix = "ZPIconProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current field, so copy(font = null) keeps tintColor and
     * unknownFields unchanged.
     */
    fun copy(
        tintColor: ZPInputParam? = this.tintColor,
        font: ZPInputParam? = this.font,
        unknownFields: ByteString = this.unknownFields,
    ): ZPIconProperty = ZPIconProperty(tintColor, font, unknownFields)

    companion object {
        @JvmField public val ADAPTER: ProtoAdapter<ZPIconProperty> = object : ProtoAdapter<ZPIconProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPIconProperty::class,
            "type.googleapis.com/ZPIconProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(`value`: ZPIconProperty): Int {
                // Size is summed from the same pieces that encode writes. For example, a tintColor
                // whose own encoding is 5 bytes adds 7: one key byte for tag 1, one length byte
                // and the 5 payload bytes.
                var size = value.unknownFields.size
                size += if (value.tintColor != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.tintColor) else 0
                size += if (value.font != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.font) else 0
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ZPIconProperty) {
                if (value.tintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.tintColor)
                if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.font)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields from last to first.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPIconProperty) {
                // Writing the retained bytes first makes them land last in the output, which gives
                // the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.font)
                if (value.tintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.tintColor)
            }

            override fun decode(reader: ProtoReader): ZPIconProperty {
                var tintColor: ZPInputParam? = null
                var font: ZPInputParam? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                // after the loop, which returns every tag skipped through readUnknownField.
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If a tag appears twice in the input, the later value replaces the
                        // earlier one instead of being merged with it.
                        1 -> tintColor = ZPInputParam.ADAPTER.decode(reader)
                        2 -> font = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPIconProperty(
                    tintColor = tintColor,
                    font = font,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redaction clears the retained bytes and passes each present nested value to its own
            // adapter's redact, while null fields stay null.
            override fun redact(`value`: ZPIconProperty): ZPIconProperty = value.copy(
                tintColor = value.tintColor?.let(ZPInputParam.ADAPTER::redact),
                font = value.font?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
