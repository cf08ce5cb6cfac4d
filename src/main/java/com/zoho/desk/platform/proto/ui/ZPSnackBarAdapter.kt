/*
 * Serialises ZPSnackBar, pairing an optional ZPItem at tag 1 with an optional ZPSnackBarProperty
 * at tag 2, and gives each nested message to its own adapter. Sizing, both encoders, decoding and
 * redaction all treat the two fields alike, so a new field must be added to each of them.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString
import kotlin.reflect.KClass

class ZPSnackBarAdapter(encoding: FieldEncoding, kc: KClass<ZPSnackBar>, s: Syntax) : ProtoAdapter<ZPSnackBar>(encoding, kc, "type.googleapis.com/ZPSnackBar", s, null, "UIBuilder.proto") {
    public override fun encodedSize(value: ZPSnackBar): Int {
        var size = value.item?.let {ZPItem.ADAPTER.encodedSizeWithTag(1, it)}?:0
        // property_ is summed like item, so a snack bar with only an item measures that item's
        // tagged size plus the unknown bytes.
        size += value.property_?.let {ZPSnackBar.ZPSnackBarProperty.ADAPTER.encodedSizeWithTag(2, it)}?:0

        size += value.unknownFields.size
        return size
    }

    public override fun encode(writer: ProtoWriter, value: ZPSnackBar) {
        value.item?.let{ZPItem.ADAPTER.encodeWithTag(writer, 1, it);}
        value.property_?.let{ZPSnackBar.ZPSnackBarProperty.ADAPTER.encodeWithTag(writer, 2, it);}
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Written back to front as unknown fields, tag 2, then tag 1, which reads forward as the same
     * layout the ProtoWriter overload produces.
     */
    public override fun encode(writer: ReverseProtoWriter, value: ZPSnackBar) {
        writer.writeBytes(value.unknownFields)
        value.property_?.let{ZPSnackBar.ZPSnackBarProperty.ADAPTER.encodeWithTag(writer, 2, it);}
        value.item?.let{ZPItem.ADAPTER.encodeWithTag(writer, 1, it);}
    }

    public override fun decode(reader: ProtoReader): ZPSnackBar {
        var item: ZPItem? = null
        var property_: ZPSnackBar.ZPSnackBarProperty? = null
        val unknownFields = reader.beginMessage()
        while (true) {
            // Tags 1 and 2 each decode a whole nested message; any other tag is stored as an
            // unknown field.
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    item = ZPItem.ADAPTER.decode(reader)
                }
                2 -> {
                    property_ = ZPSnackBar.ZPSnackBarProperty.ADAPTER.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // Fields that never appeared in the input stay null.
        return ZPSnackBar(item, property_, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Both nested values are redacted through their own adapters, and unknown fields are cleared.
     */
    public override fun redact(value: ZPSnackBar): ZPSnackBar = value.copy(item = value.item?.let(ZPItem.ADAPTER::redact), property_ = value.property_?.let(ZPSnackBar.ZPSnackBarProperty.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
