/*
 * Describes a slider's text label as an immutable proto3 message, and carries the codec for it.
 * The message has a string key, an optional style, size, text property and visibility input, and
 * an optional format-method id. Construction, copy, equality and hashing cover all six fields plus
 * the unknown bytes. The companion ADAPTER writes the fields in tag order 1 to 6 with the unknown
 * bytes last, and it decodes by tag, keeping tags it does not know. An empty key is left off the
 * wire and decodes back to an empty string, while valueFormatMethodId is nullable, so an absent id
 * stays apart from an empty one.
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
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * key defaults to the empty string, not null. property_ travels under the declared name property.
 * valueFormatMethodId has no OMIT_IDENTITY label, unlike the other five fields, and defaults to
 * null.
 */
class ZPSliderLabel(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
        )
        val key: String = "",
        @field:WireField(
                tag = 2,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPStyle#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
        )
        val style: ZPStyle? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPItemSize#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
        )
        val size: ZPItemSize? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                declaredName = "property",
                schemaIndex = 3,
        )
        val property_: ZPTextProperty? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4,
        )
        val showOnlyOnValueChange: ZPInputParam? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 5,
        )
        val valueFormatMethodId: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSliderLabel, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR
    )
    // Throws on every call; the ERROR-level deprecation stops Kotlin callers from compiling a call
    // to it, so use copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Builds a new label with the given fields replaced; any argument left out keeps this
    // instance's value, unknown bytes included.
    fun copy(
            key: String = this.key,
            style: ZPStyle? = this.style,
            size: ZPItemSize? = this.size,
            property_: ZPTextProperty? = this.property_,
            showOnlyOnValueChange: ZPInputParam? = this.showOnlyOnValueChange,
            valueFormatMethodId: String? = this.valueFormatMethodId,
            unknownFields: ByteString = this.unknownFields
    ): ZPSliderLabel = ZPSliderLabel(key, style, size, property_, showOnlyOnValueChange,
            valueFormatMethodId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSliderLabel) return false
        // Unknown bytes are compared first and count toward equality, so labels that differ only
        // in unrecognized fields are not equal.
        return unknownFields == other.unknownFields
                && key == other.key
                && style == other.style
                && size == other.size
                && property_ == other.property_
                && showOnlyOnValueChange == other.showOnlyOnValueChange
                && valueFormatMethodId == other.valueFormatMethodId
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a label whose
        // hash comes out as 0 is recomputed on every call. Six multiplications by 37 in Int
        // arithmetic wrap on overflow without error, so the result may be negative.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + (style?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (showOnlyOnValueChange?.hashCode() ?: 0)
            result = result * 37 + (valueFormatMethodId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // key is always printed, even when empty, and both string fields pass through sanitize;
        // every other field appears only when it is non-null.
        result += """key=${sanitize(key)}"""
        if (style != null) result += """style=$style"""
        if (size != null) result += """size=$size"""
        if (property_ != null) result += """property_=$property_"""
        if (showOnlyOnValueChange != null) result += """showOnlyOnValueChange=$showOnlyOnValueChange"""
        if (valueFormatMethodId != null) result += """valueFormatMethodId=${sanitize(valueFormatMethodId)}"""
        return result.joinToString(prefix = "ZPSliderLabel{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSliderLabel> = object : ProtoAdapter<ZPSliderLabel>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPSliderLabel::class,
                "type.googleapis.com/ZPSliderLabel",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
        ) {
            // Example: a key of "ab" adds 4 bytes: one tag byte (field 1, length-delimited, value
            // 10), one length byte and two data bytes. An empty key adds nothing.
            override fun encodedSize(`value`: ZPSliderLabel): Int {
                var size = value.unknownFields.size
                if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                if (value.style != null) size += ZPStyle.ADAPTER.encodedSizeWithTag(2, value.style)
                if (value.size != null) size += ZPItemSize.ADAPTER.encodedSizeWithTag(3, value.size)
                if (value.property_ != null) size += ZPTextProperty.ADAPTER.encodedSizeWithTag(4, value.property_)
                if (value.showOnlyOnValueChange != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.showOnlyOnValueChange)
                // Unlike the fields above, valueFormatMethodId is passed to the STRING adapter
                // without a check, so a non-null empty string still counts as present and costs 2
                // bytes: its tag and a zero length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.valueFormatMethodId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ZPSliderLabel) {
                // Each guard here matches the one in encodedSize, so the bytes written agree with
                // the size reported.
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                if (value.style != null) ZPStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
                if (value.size != null) ZPItemSize.ADAPTER.encodeWithTag(writer, 3, value.size)
                if (value.property_ != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
                if (value.showOnlyOnValueChange != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.showOnlyOnValueChange)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.valueFormatMethodId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the back, so it runs in the opposite order: unknown
            // bytes first and key last. The output then starts with tag 1 and matches the forward
            // encoder's layout.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPSliderLabel) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.valueFormatMethodId)
                if (value.showOnlyOnValueChange != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.showOnlyOnValueChange)
                if (value.property_ != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
                if (value.size != null) ZPItemSize.ADAPTER.encodeWithTag(writer, 3, value.size)
                if (value.style != null) ZPStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            // Each local starts at the default the constructor would use, so absent tags give an
            // empty key and null for the rest; a repeated tag keeps its last value.
            override fun decode(reader: ProtoReader): ZPSliderLabel {
                var key: String = ""
                var style: ZPStyle? = null
                var size: ZPItemSize? = null
                var property_: ZPTextProperty? = null
                var showOnlyOnValueChange: ZPInputParam? = null
                var valueFormatMethodId: String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes.
                    if (tag == -1) break
                    when (tag) {
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> style = ZPStyle.ADAPTER.decode(reader)
                        3 -> size = ZPItemSize.ADAPTER.decode(reader)
                        4 -> property_ = ZPTextProperty.ADAPTER.decode(reader)
                        5 -> showOnlyOnValueChange = ZPInputParam.ADAPTER.decode(reader)
                        // A tag-6 entry with an empty payload yields "" rather than null, which
                        // keeps an empty id apart from a missing one.
                        6 -> valueFormatMethodId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags skipped by readUnknownField are collected here and kept on the result, so
                // they survive re-encoding.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPSliderLabel(
                        key = key,
                        style = style,
                        size = size,
                        property_ = property_,
                        showOnlyOnValueChange = showOnlyOnValueChange,
                        valueFormatMethodId = valueFormatMethodId,
                        unknownFields = unknownFields
                )
            }

            // key and valueFormatMethodId are kept unchanged. Each nested message is replaced by
            // its own adapter's redacted form, and the unknown bytes are cleared.
            override fun redact(`value`: ZPSliderLabel): ZPSliderLabel = value.copy(
                    style = value.style?.let(ZPStyle.ADAPTER::redact),
                    size = value.size?.let(ZPItemSize.ADAPTER::redact),
                    property_ = value.property_?.let(ZPTextProperty.ADAPTER::redact),
                    showOnlyOnValueChange = value.showOnlyOnValueChange?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version id kept in the companion next to the adapter.
         */
        private const val serialVersionUID: Long = 0L
    }
}
