/*
 * Converts ZPBottomBarProperty messages to and from protobuf bytes through Wire's ProtoAdapter
 * contract. There are six optional message fields: tags 1, 5 and 6 carry ZPInputParam values and
 * tags 2, 3 and 4 carry ZPBottomBarItemStyle values. encodedSize predicts the byte count, the two
 * encode methods write the fields, decode rebuilds a message and keeps unrecognised tags as
 * unknownFields, and redact blanks those unknown bytes. Each method hands nested values to
 * ZPInputParam.ADAPTER or ZPBottomBarItemStyle.ADAPTER, so the pairing of tag and adapter must
 * stay identical across all five methods.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The caller supplies the encoding, class and syntax, while the type URL and the source file name
 * "Screen.proto" are fixed here.
 */
internal class ZPBottomBarPropertyAdapter(
    encoding: FieldEncoding,
    kc: KClass<ZPBottomBarProperty>,
    syntax: Syntax,
) : ProtoAdapter<ZPBottomBarProperty>(
    encoding,
    kc,
    "type.googleapis.com/ZPBottomBarProperty",
    syntax,
    null,
    "Screen.proto"
) {
    /**
     * Wire uses this total to write the length prefix of an enclosing message, so it must equal
     * the bytes encode produces. It is the unknown bytes plus the tagged size of each non-null
     * field. A message with every field null and no unknown bytes measures zero.
     */
    override fun encodedSize(`value`: ZPBottomBarProperty): Int {
        var result = value.unknownFields.size
        if (value.bgColor != null) result += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.bgColor)
        if (value.selectedItemStyle != null) result +=
                ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodedSizeWithTag(2, value.selectedItemStyle)
        if (value.defaultItemStyle != null) result +=
                ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodedSizeWithTag(3, value.defaultItemStyle)
        if (value.disabledItemStyle != null) result +=
                ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodedSizeWithTag(4, value.disabledItemStyle)
        if (value.indicatorColor != null) result +=
                ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.indicatorColor)
        if (value.showLabelOnlyOnSelected != null) result +=
                ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.showLabelOnlyOnSelected)
        return result
    }

    /**
     * Fields are written in ascending tag order with the unknown bytes last. A null field writes
     * nothing, which matches its zero share in encodedSize.
     */
    override fun encode(writer: ProtoWriter, `value`: ZPBottomBarProperty) {
        if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.bgColor)
        if (value.selectedItemStyle != null) ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodeWithTag(writer,
                2, value.selectedItemStyle)
        if (value.defaultItemStyle != null) ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodeWithTag(writer,
                3, value.defaultItemStyle)
        if (value.disabledItemStyle != null) ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodeWithTag(writer,
                4, value.disabledItemStyle)
        if (value.indicatorColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
                value.indicatorColor)
        if (value.showLabelOnlyOnSelected != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6,
                value.showLabelOnlyOnSelected)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter fills its buffer from the end backwards. Calling the fields in descending
     * tag order with unknownFields first therefore yields the same byte order as the forward
     * encode.
     */
    override fun encode(writer: ReverseProtoWriter, `value`: ZPBottomBarProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.showLabelOnlyOnSelected != null) ZPInputParam.ADAPTER.encodeWithTag(writer,
                6, value.showLabelOnlyOnSelected)
        if (value.indicatorColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
                value.indicatorColor)
        if (value.disabledItemStyle != null) ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodeWithTag(writer,
                4, value.disabledItemStyle)
        if (value.defaultItemStyle != null) ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodeWithTag(writer,
                3, value.defaultItemStyle)
        if (value.selectedItemStyle != null) ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.encodeWithTag(writer,
                2, value.selectedItemStyle)
        if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.bgColor)
    }

    /**
     * Each local starts as null, so a tag that never appears leaves its field null in the result.
     */
    override fun decode(reader: ProtoReader): ZPBottomBarProperty {
        var bgColor: ZPInputParam? = null
        var selectedItemStyle: ZPBottomBarProperty.ZPBottomBarItemStyle? = null
        var defaultItemStyle: ZPBottomBarProperty.ZPBottomBarItemStyle? = null
        var disabledItemStyle: ZPBottomBarProperty.ZPBottomBarItemStyle? = null
        var indicatorColor: ZPInputParam? = null
        var showLabelOnlyOnSelected: ZPInputParam? = null
        // The token returned here must be passed back to endMessageAndGetUnknownFields so that
        // skipped fields are collected for this message only.
        val unknownFields = reader.beginMessage()
        while (true) {
            // nextTag returns -1 once this message's bytes are used up. If a tag repeats, the
            // later value replaces the earlier one. Any other tag number is preserved through
            // readUnknownField rather than dropped.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> bgColor = ZPInputParam.ADAPTER.decode(reader)
                2 -> selectedItemStyle = ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.decode(reader)
                3 -> defaultItemStyle = ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.decode(reader)
                4 -> disabledItemStyle = ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER.decode(reader)
                5 -> indicatorColor = ZPInputParam.ADAPTER.decode(reader)
                6 -> showLabelOnlyOnSelected = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPBottomBarProperty(
            bgColor = bgColor,
            selectedItemStyle = selectedItemStyle,
            defaultItemStyle = defaultItemStyle,
            disabledItemStyle = disabledItemStyle,
            indicatorColor = indicatorColor,
            showLabelOnlyOnSelected = showLabelOnlyOnSelected,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    /**
     * Each present nested value goes through its own adapter's redact and nulls stay null.
     * unknownFields is replaced with empty bytes, so nothing unrecognised survives.
     */
    override fun redact(`value`: ZPBottomBarProperty): ZPBottomBarProperty = value.copy(
        bgColor = value.bgColor?.let(ZPInputParam.ADAPTER::redact),
        selectedItemStyle = value.selectedItemStyle?.let(ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER::redact),
        defaultItemStyle = value.defaultItemStyle?.let(ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER::redact),
        disabledItemStyle = value.disabledItemStyle?.let(ZPBottomBarProperty.ZPBottomBarItemStyle.ADAPTER::redact),
        indicatorColor = value.indicatorColor?.let(ZPInputParam.ADAPTER::redact),
        showLabelOnlyOnSelected = value.showLabelOnlyOnSelected?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
