/*
 * Converts a ZPSegment, which holds one optional ZPItem under tag 1, to and from the protobuf wire
 * format. A null item is left out of both the size and the bytes, and decode gives null when tag 1
 * never appears.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlin.reflect.KClass
import okio.ByteString

class SegmentAdapter(encoding: FieldEncoding, kClass: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: ZPSegment?, sourceFile: String?) : ProtoAdapter<ZPSegment>(encoding, kClass, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ZPSegment): Int {
        var size = value.unknownFields.size
        if(value.item != null){
            size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.item)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPSegment) {
        if(value.item != null){
            ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
        }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: ZPSegment) {
        // With only one field, the reverse order matters just for unknownFields, which must be
        // written first to land after the item.
        writer.writeBytes(value.unknownFields)
        if(value.item != null){
            ZPItem.ADAPTER.encodeWithTag(writer, 1, value.item)
        }
    }

    override fun decode(reader: ProtoReader): ZPSegment {
        var item: ZPItem? = null
        val unknownFields = reader.beginMessage()
        while(true) {
            val tag = reader.nextTag()
            when(tag) {
                -1 -> break
                // If tag 1 repeats, the later item replaces the earlier one.
                1 -> item = ZPItem.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPSegment(item,reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * The item is redacted through ZPItem.ADAPTER and unknown fields are dropped.
     */
    override fun redact(value: ZPSegment): ZPSegment = value.copy(item = value.item?.let { ZPItem.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
}
