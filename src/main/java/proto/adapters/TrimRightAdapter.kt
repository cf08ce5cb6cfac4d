/*
 * Converts TrimRight messages to and from protobuf bytes. A message holds an optional
 * ZPInputParam, inputString, under tag 1 and a repeated ZPInputParam list, characters, under tag
 * 2, all delegated to ZPInputParam.ADAPTER. decode collects both from interleaved tags,
 * encodedSize sums the same fields that encode writes, and the reverse encoder writes them
 * backwards. A change to one of these paths must be made in all of them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.TrimRight
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class TrimRightAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
                                emptyValue: Any?, name: String?) :
    ProtoAdapter<TrimRight>(encoding, type, typeUrl, syntax, emptyValue as TrimRight?, name) {
    override fun decode(reader: ProtoReader): TrimRight {  var inputString: ZPInputParam? = null
        // characters starts empty, so a message without tag 2 decodes to an empty list.
        val characters = mutableListOf<ZPInputParam>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
              // Each tag 2 appends one element in wire order, while inputString keeps only its
              // last occurrence.
              2 -> characters.add(ZPInputParam.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
        }
        return TrimRight(inputString, characters, reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: TrimRight) {
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        // The list is always passed. asRepeated writes one tag-2 entry per element and nothing for
        // an empty list.
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.characters)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: TrimRight): Int {
        var size = value.unknownFields.size
        if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(2, value.characters)
        return size
    }
    override fun redact(value: TrimRight): TrimRight {
        // inputString and each entry of characters are redacted through ZPInputParam.ADAPTER,
        // keeping the list's length and order.
        return value.copy(
          inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
          characters = value.characters.redactElements(ZPInputParam.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
    }
    override fun encode(writer: ReverseProtoWriter, value: TrimRight) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer emits the last-written bytes first, so this order yields tag 1, then
        // characters, then the unknown fields.
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.characters)
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
}
