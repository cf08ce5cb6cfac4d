/*
 * Describes a font to render: an optional ZPInputParam fontId and a list of ZPArgument overrides,
 * both handled by the companion ADAPTER. Encoding writes fontId under tag 1 only when it is
 * non-null, then each override under tag 2, then any unknown bytes kept from decoding. Decoding
 * reverses this, and redact clears those bytes and redacts every nested value. The object never
 * changes, so changes go through copy.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPFontRender(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val fontId: ZPInputParam? = null,
    fontsToOverride: List<ZPArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPFontRender, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Tag 2. Every element becomes its own tag 2 field on the wire, and the list is kept read-only
     * through immutableCopyOf.
     */
    val fontsToOverride: List<ZPArgument> = immutableCopyOf("fontsToOverride", fontsToOverride)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ZPFontRender> = object : ProtoAdapter<ZPFontRender>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFontRender::class,
            "type.googleapis.com/ZPFontRender",
            Syntax.PROTO_3,
            null,
            "BusinessLogic.proto"
        ) {
            override fun encodedSize(value: ZPFontRender): Int {
                // With fontId null and no overrides, the size is just the unknown bytes. Each
                // present field adds its tag, length and body.
                var size = value.unknownFields.size
                if (value.fontId != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.fontId)
                size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fontsToOverride)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPFontRender) {
                if (value.fontId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.fontId)
                // asRepeated writes one tagged entry per element, keeping list order.
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fontsToOverride)
                // The unknown bytes are written last and unchanged, so fields this class does not
                // declare survive a decode followed by an encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ZPFontRender {
                var fontId: ZPInputParam? = null
                val fontsToOverride = mutableListOf<ZPArgument>()
                // Tags this class does not declare are skipped through readUnknownField and end up
                // in the returned unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears twice, the second value overwrites the first.
                        1 -> fontId = ZPInputParam.ADAPTER.decode(reader)
                        2 -> fontsToOverride.add(ZPArgument.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPFontRender(
                    fontId = fontId,
                    fontsToOverride = fontsToOverride,
                    unknownFields = unknownFields
                )
            }

            // The result keeps the list length but holds each override as redacted by
            // ZPArgument.ADAPTER, and it has no unknown bytes.
            override fun redact(value: ZPFontRender): ZPFontRender = value.copy(
                fontId = value.fontId?.let(ZPInputParam.ADAPTER::redact),
                fontsToOverride = value.fontsToOverride.redactElements(ZPArgument.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    fun copy(
        fontId: ZPInputParam? = this.fontId,
        fontsToOverride: List<ZPArgument> = this.fontsToOverride,
        unknownFields: ByteString = this.unknownFields
    ): ZPFontRender = ZPFontRender(fontId, fontsToOverride, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFontRender) return false
        if (unknownFields != other.unknownFields) return false
        if (fontId != other.fontId) return false
        if (fontsToOverride != other.fontsToOverride) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and stored in Message's hashCode field. With fontId set,
        // result = (u * 37 + fontId hash) * 37 + list hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (fontId?.hashCode() ?: 0)
            result = result * 37 + fontsToOverride.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null or non-empty fields are printed, so a message with just fontId shows one
        // entry inside the braces.
        if (fontId != null) result += """fontId=$fontId"""
        if (fontsToOverride.isNotEmpty()) result += """fontsToOverride=$fontsToOverride"""
        return result.joinToString(prefix = "ZPFontRender{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        // Every call throws; use the constructor or copy.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }
}
