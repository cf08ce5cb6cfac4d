/*
 * Converts ZPTopNavigationBar values to and from the protobuf wire format using two message
 * fields. A ZPSegment at tag 1 is stored as topNavigationSegment, and a ZPNativeTopSegment at tag
 * 2 is stored as nativeTopNavigationSegment. Decode reads both and keeps other tags as unknown
 * bytes. The encoders write tag 1, tag 2 and the unknown bytes, and encodedSize sums the same
 * three parts. Redact redacts whichever segments are present and clears the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPNativeTopSegment
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.ZPTopNavigationBar
import kotlin.reflect.KClass
import okio.ByteString

class TopNavigationBarAdapter(
    fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Any {
        // Both start as null and keep that value when their tag is missing from the input.
        var nativeSegment: ZPNativeTopSegment? = null
        var segment: ZPSegment? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // Tag 1 fills segment, the first constructor argument, and tag 2 fills the second,
                // even though the locals are declared in the other order.
                1 -> segment = ZPSegment.ADAPTER.decode(reader)
                2 -> nativeSegment = ZPNativeTopSegment.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPTopNavigationBar(segment, nativeSegment, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        val bar = value as ZPTopNavigationBar
        // Unlike the other adapters in this package, these calls pass the fields without a null
        // check of their own.
        ZPSegment.ADAPTER.encodeWithTag(writer, 1, bar.topNavigationSegment)
        ZPNativeTopSegment.ADAPTER.encodeWithTag(writer, 2, bar.nativeTopNavigationSegment)
        writer.writeBytes(bar.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        val bar = value as ZPTopNavigationBar
        var size = bar.unknownFields.size
        size += ZPSegment.ADAPTER.encodedSizeWithTag(1, bar.topNavigationSegment)
        // Mirrors encode field for field, so the size reported for this message matches the bytes
        // encode produces.
        size += ZPNativeTopSegment.ADAPTER.encodedSizeWithTag(2, bar.nativeTopNavigationSegment)
        return size
    }

    override fun redact(value: Any): Any {
        val bar = value as ZPTopNavigationBar
        val segment = bar.topNavigationSegment
        val nativeSegment = bar.nativeTopNavigationSegment
        // let skips redaction for a missing segment, so a null field stays null in the copy.
        return bar.copy(topNavigationSegment = segment?.let { ZPSegment.ADAPTER.redact(it) as ZPSegment }, nativeTopNavigationSegment = nativeSegment?.let { ZPNativeTopSegment.ADAPTER.redact(it) as ZPNativeTopSegment }, unknownFields = ByteString.EMPTY)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: Any) {
        val bar = value as ZPTopNavigationBar
        // Unknown bytes go first, then tag 2, then tag 1, so the finished output reads tag 1, tag
        // 2 and then the unknown bytes.
        writer.writeBytes(bar.unknownFields)
        ZPNativeTopSegment.ADAPTER.encodeWithTag(writer, 2, bar.nativeTopNavigationSegment)
        ZPSegment.ADAPTER.encodeWithTag(writer, 1, bar.topNavigationSegment)
    }
}
