/*
 * Converts ZPCommonFloatingActionButtonProperty to and from protobuf bytes through Wire, with an
 * optional nested ZPStyle at tag 1 and the button size enum at tag 2. encodedSize must agree byte
 * for byte with both encode overloads, because Wire uses it for the length prefix when this
 * message is nested. decode keeps tags it does not know in unknownFields, and both encoders write
 * them back out.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import okio.ByteString
import kotlin.reflect.KClass

class ZPFloatingActionButtonPropertyAdapter(encoding: FieldEncoding, kc: KClass<ZPCommonFloatingActionButtonProperty>, s: Syntax) : ProtoAdapter<ZPCommonFloatingActionButtonProperty>(encoding, kc, "type.googleapis.com/ZPCommonFloatingActionButtonProperty", s, null, "UIBuilder.proto") {
    public override fun encodedSize(value: ZPCommonFloatingActionButtonProperty): Int {
        // A missing style adds nothing, so a value with no style, size normal and no unknown
        // fields measures 0 bytes.
        var size = value.style?.let {ZPStyle.ADAPTER.encodedSizeWithTag(1, it)}?:0
        // normal is the default, so it is left off the wire, and decode restores it when tag 2 is
        // absent; this check must stay the same as the ones in both encode overloads.
        if(value.size !== ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.normal) {
            size += ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.ADAPTER.encodedSizeWithTag(2, value.size)
        }
        size += value.unknownFields.size
        return size
    }

    public override fun encode(writer: ProtoWriter, value: ZPCommonFloatingActionButtonProperty) {
        value.style?.let{ZPStyle.ADAPTER.encodeWithTag(writer, 1, it);}
        if(value.size !== ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.normal) {
            ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.ADAPTER.encodeWithTag(writer, 2, value.size)
        }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer fills its buffer from the end, so fields go in descending tag order to
     * come out as tag 1, tag 2, then unknown fields, matching the forward encoder.
     */
    public override fun encode(writer: ReverseProtoWriter, value: ZPCommonFloatingActionButtonProperty) {
        writer.writeBytes(value.unknownFields)
        if(value.size !== ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.normal) {
            ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.ADAPTER.encodeWithTag(writer, 2, value.size)
        }
        value.style?.let{ZPStyle.ADAPTER.encodeWithTag(writer, 1, it);}
    }

    public override fun decode(reader: ProtoReader): ZPCommonFloatingActionButtonProperty {
        var style: ZPStyle? = null
        var size: ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize = ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.normal
        val unknownFields = reader.beginMessage()
        while (true) {
            // nextTag returns -1 at the end of this message; if a tag repeats, the later value
            // replaces the earlier one.
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    style = ZPStyle.ADAPTER.decode(reader)
                }
                2 -> {
                    try {
                        size = ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.ADAPTER.decode(reader)
                    }
                    catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // An unrecognised enum value is kept as an unknown field
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                }
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPCommonFloatingActionButtonProperty(style, size, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Redaction recurses into style and clears unknown fields, while size is kept.
     */
    public override fun redact(value: ZPCommonFloatingActionButtonProperty): ZPCommonFloatingActionButtonProperty = value.copy(style = value.style?.let(ZPStyle.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
