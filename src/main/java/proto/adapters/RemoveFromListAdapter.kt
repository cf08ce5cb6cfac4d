/*
 * Converts RemoveFromList messages to and from the protobuf wire format through Wire's
 * ProtoAdapter contract. The list field is field 1 and value_ is field 2, and both are nested
 * ZPInputParam messages handled by ZPInputParam.ADAPTER. encodedSize and the forward encode skip
 * the same null fields, so the size Wire computes for a length prefix matches the bytes actually
 * written. decode rebuilds the message and keeps tags it does not recognise as unknown fields,
 * which both encoders write back out, while redact drops them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.RemoveFromList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class RemoveFromListAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: RemoveFromList?, sourceFile: String?) : ProtoAdapter<RemoveFromList>(encoding, type, typeUrl, syntax, identity, sourceFile) {

    /**
     * Sums each present field's tag key, length prefix and nested body, plus the raw unknown
     * bytes. For example, a list whose nested message is 3 bytes adds 1 key byte, 1 length byte
     * and 3, giving 5.
     */
    override fun encodedSize(value: RemoveFromList): Int = value.run {
        var size = unknownFields.size
        if (list != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, list)
        if (value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value_)
        return size
    }

    override fun encode(writer: ProtoWriter, value: RemoveFromList) {
        if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): RemoveFromList {
        var list: ZPInputParam? = null
        var value: ZPInputParam? = null

        // The token from beginMessage must be passed to endMessageAndGetUnknownFields so the
        // reader closes this nested message and returns the unknown bytes it gathered.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If tag 1 appears more than once, the later decoded value replaces the earlier
                // one instead of merging with it.
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                2 -> value = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RemoveFromList(
                list = list,
                value_ = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun redact(value: RemoveFromList): RemoveFromList = value.copy(
            list = value.list?.let { ZPInputParam.ADAPTER.redact(it) },
            value_ = value.value_?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes unknown fields first, then the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: RemoveFromList) {
        // The reverse writer fills output from the end backwards, so writing unknown fields first
        // puts them last, which matches the byte order of the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
        if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    }
}
