/*
 * Serialises ZPSnackBar.ZPSnackBarProperty, whose one optional ZPInputParam field, dismissOnSwipe,
 * sits at tag 1, and which ZPSnackBar nests at its tag 2. Size, both encoders and decode all skip
 * a null field and carry unknown bytes through unchanged.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class ZPSnackBarPropertyAdapter(encoding: FieldEncoding, kc: KClass<ZPSnackBar.ZPSnackBarProperty>, s: Syntax) : ProtoAdapter<ZPSnackBar.ZPSnackBarProperty>(encoding, kc, "type.googleapis.com/ZPSnackBar.ZPSnackBarProperty", s, null, "UIBuilder.proto") {
    public override fun encodedSize(value: ZPSnackBar.ZPSnackBarProperty): Int {
        // Null adds 0 bytes, so an empty property with no unknown fields measures 0, and a parent
        // holding it writes only its tag and a zero length.
        var size = value.dismissOnSwipe?.let {ZPInputParam.ADAPTER.encodedSizeWithTag(1, it)}?:0

        size += value.unknownFields.size
        return size
    }

    public override fun encode(writer: ProtoWriter, value: ZPSnackBar.ZPSnackBarProperty) {
        value.dismissOnSwipe?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it);}
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer prepends, so unknown fields are written first to end up after tag 1.
     */
    public override fun encode(writer: ReverseProtoWriter, value: ZPSnackBar.ZPSnackBarProperty) {
        writer.writeBytes(value.unknownFields)
        value.dismissOnSwipe?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it);}
    }

    public override fun decode(reader: ProtoReader): ZPSnackBar.ZPSnackBarProperty {
        var dismissOnSwipe: ZPInputParam? = null
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    // A later tag 1 replaces an earlier one.
                    dismissOnSwipe = ZPInputParam.ADAPTER.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // endMessageAndGetUnknownFields closes the message opened by beginMessage and returns the
        // bytes read from other tags.
        return ZPSnackBar.ZPSnackBarProperty(dismissOnSwipe, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Redaction clears unknown fields and passes dismissOnSwipe through ZPInputParam's redact.
     */
    public override fun redact(value: ZPSnackBar.ZPSnackBarProperty): ZPSnackBar.ZPSnackBarProperty = value.copy(dismissOnSwipe = value.dismissOnSwipe?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
