/*
 * Serialises ZPBottomSheet.ZPSheetProperty, three optional ZPInputParam values at tags 1 to 3, all
 * handled by the shared ZPInputParam adapter. Each field is sized, written, read and redacted on
 * its own, and a null field is skipped at every step. Bytes for any other tag are kept by decode
 * and written again by both encoders.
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

class ZPSheetPropertyAdapter(encoding: FieldEncoding, kc: KClass<ZPBottomSheet.ZPSheetProperty>, s: Syntax) : ProtoAdapter<ZPBottomSheet.ZPSheetProperty>(encoding, kc, "type.googleapis.com/ZPBottomSheet.ZPSheetProperty", s, null, "UIBuilder.proto") {
    public override fun encodedSize(value: ZPBottomSheet.ZPSheetProperty): Int {
        // Each present field adds its tag, length prefix and body, and absent ones add 0, so an
        // all-null value with no unknown fields measures 0.
        var size = value.cornerRadius?.let {ZPInputParam.ADAPTER.encodedSizeWithTag(1, it)}?:0
        size += value.dismissOnClickOutside?.let {ZPInputParam.ADAPTER.encodedSizeWithTag(2, it)}?:0
        size += value.dismissOnBackPress?.let {ZPInputParam.ADAPTER.encodedSizeWithTag(3, it)}?:0

        size += value.unknownFields.size
        return size
    }

    public override fun encode(writer: ProtoWriter, value: ZPBottomSheet.ZPSheetProperty) {
        value.cornerRadius?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it);}
        value.dismissOnClickOutside?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it);}
        value.dismissOnBackPress?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it);}
        // Unknown fields come after the known ones, so re-encoding a decoded value keeps bytes
        // from fields this adapter does not know.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Fields go in descending tag order because the reverse writer prepends, which yields the
     * forward encoder's byte order: tags 1, 2, 3, then unknown fields.
     */
    public override fun encode(writer: ReverseProtoWriter, value: ZPBottomSheet.ZPSheetProperty) {
        writer.writeBytes(value.unknownFields)
        value.dismissOnBackPress?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it);}
        value.dismissOnClickOutside?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it);}
        value.cornerRadius?.let{ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it);}
    }

    public override fun decode(reader: ProtoReader): ZPBottomSheet.ZPSheetProperty {
        // All three start null, so a tag missing from the input stays null in the result.
        var cornerRadius: ZPInputParam? = null
        var dismissOnClickOutside: ZPInputParam? = null
        var dismissOnBackPress: ZPInputParam? = null
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    cornerRadius = ZPInputParam.ADAPTER.decode(reader)
                }
                2 -> {
                    dismissOnClickOutside = ZPInputParam.ADAPTER.decode(reader)
                }
                3 -> {
                    dismissOnBackPress = ZPInputParam.ADAPTER.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPBottomSheet.ZPSheetProperty(cornerRadius, dismissOnClickOutside, dismissOnBackPress, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Each present field is redacted through ZPInputParam's adapter, and unknown fields are
     * cleared.
     */
    public override fun redact(value: ZPBottomSheet.ZPSheetProperty): ZPBottomSheet.ZPSheetProperty = value.copy(cornerRadius = value.cornerRadius?.let(ZPInputParam.ADAPTER::redact), dismissOnClickOutside = value.dismissOnClickOutside?.let(ZPInputParam.ADAPTER::redact), dismissOnBackPress = value.dismissOnBackPress?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
