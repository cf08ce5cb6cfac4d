/*
 * Converts ReverseList values to and from the protobuf wire format. The message carries one
 * optional ZPInputParam at tag 1, held in list. The decode loop fills list, keeps other tags as
 * unknown bytes and closes the message. The encoders and encodedSize skip list when it is null and
 * always include the unknown bytes, so size and output stay in step. Redact returns a copy with
 * list redacted and the unknown bytes emptied.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ReverseList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ReverseListAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Any {
        var list: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // This is an assignment, not an append, so when two tag-1 fields arrive only the
                // second is kept.
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ReverseList(list, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        val reverseList = value as ReverseList
        if (reverseList.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, reverseList.list)
        writer.writeBytes(reverseList.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        val reverseList = value as ReverseList
        var size = reverseList.unknownFields.size
        // Uses the same null check as both encoders; if they differed, the computed size would
        // disagree with the bytes written.
        if (reverseList.list != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, reverseList.list)
        return size
    }

    override fun redact(value: Any): Any {
        val reverseList = value as ReverseList
        val list = reverseList.list
        // let keeps a null list null instead of passing it to the redactor.
        return reverseList.copy(list = list?.let { ZPInputParam.ADAPTER.redact(it) as ZPInputParam }, unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: Any) {
        val reverseList = value as ReverseList
        // Unknown bytes are written first so they end up after tag 1, as in the forward encode.
        writer.writeBytes(reverseList.unknownFields)
        if (reverseList.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, reverseList.list)
    }
}
