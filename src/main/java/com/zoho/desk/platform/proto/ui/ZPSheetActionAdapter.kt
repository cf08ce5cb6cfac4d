/*
 * Serialises ZPBottomSheet.ZPSheetAction, which carries a single optional ZPAction at tag 1, and
 * hands the nested bytes to ZPAction's adapter. encodedSize and both encoders must count and write
 * the same fields, and decode keeps unrecognised tags so they survive a round trip.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.item.ZPAction
import okio.ByteString
import kotlin.reflect.KClass

class ZPSheetActionAdapter(encoding: FieldEncoding, kc: KClass<ZPBottomSheet.ZPSheetAction>, s: Syntax) : ProtoAdapter<ZPBottomSheet.ZPSheetAction>(encoding, kc, "type.googleapis.com/ZPBottomSheet.ZPSheetAction", s, null, "UIBuilder.proto") {
    public override fun encodedSize(value: ZPBottomSheet.ZPSheetAction): Int {
        // With no action and no unknown fields the message measures 0 bytes and encodes to
        // nothing.
        var size = value.onSheetStateChange?.let {ZPAction.Companion.ADAPTER.encodedSizeWithTag(1, it)}?:0

        size += value.unknownFields.size
        return size
    }

    public override fun encode(writer: ProtoWriter, value: ZPBottomSheet.ZPSheetAction) {
        value.onSheetStateChange?.let{ZPAction.Companion.ADAPTER.encodeWithTag(writer, 1, it);}
        writer.writeBytes(value.unknownFields)
    }

    public override fun encode(writer: ReverseProtoWriter, value: ZPBottomSheet.ZPSheetAction) {
        // Unknown fields go first because the reverse writer builds the output from the end, which
        // places them after tag 1 in the final bytes.
        writer.writeBytes(value.unknownFields)
        value.onSheetStateChange?.let{ZPAction.Companion.ADAPTER.encodeWithTag(writer, 1, it);}
    }

    public override fun decode(reader: ProtoReader): ZPBottomSheet.ZPSheetAction {
        var onSheetStateChange: ZPAction? = null
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    // A repeated tag 1 overwrites the earlier action rather than merging with it.
                    onSheetStateChange = ZPAction.Companion.ADAPTER.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPBottomSheet.ZPSheetAction(onSheetStateChange, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Only the nested action is redacted recursively, and unknown fields are dropped.
     */
    public override fun redact(value: ZPBottomSheet.ZPSheetAction): ZPBottomSheet.ZPSheetAction = value.copy(onSheetStateChange = value.onSheetStateChange?.let(ZPAction.Companion.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
