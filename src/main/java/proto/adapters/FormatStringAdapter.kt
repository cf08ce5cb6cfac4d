/*
 * Converts FormatString messages to and from protobuf bytes. A message holds an optional
 * ZPInputParam under tag 1 and a repeated list of ZPInputParam under tag 2, both delegated to
 * ZPInputParam.ADAPTER. The forward encoder writes tag 1, then the list, then the unknown fields.
 * encodedSize adds up the same pieces, and the reverse encoder writes them in the opposite order,
 * so all three paths describe the same bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.FormatString
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class FormatStringAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
                                   emptyValue: Any?, name: String?) :
    ProtoAdapter<FormatString>(encoding, type, typeUrl, syntax, emptyValue as FormatString?, name) {
    override fun decode(reader: ProtoReader): FormatString {  var inputString: ZPInputParam? = null
        val values = mutableListOf<ZPInputParam>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // Tags may arrive interleaved. Tag 1 keeps only its last occurrence, while each tag
              // 2 is appended. For example, tags 1,2,1,2 yield the second inputString and two
              // values.
              1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
              2 -> values.add(ZPInputParam.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
        }
        return FormatString(inputString, values, reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: FormatString) {
        // Skipping a null inputString keeps it absent on the wire, and decode then leaves it null.
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.values)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: FormatString): Int {
        var size = value.unknownFields.size
        if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(2, value.values)
        return size
    }
    override fun redact(value: FormatString): FormatString {
        // The single field and every list element are redacted through ZPInputParam.ADAPTER before
        // the unknown fields are cleared.
        return value.copy(
          inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
          values = value.values.redactElements(ZPInputParam.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
    }
    override fun encode(writer: ReverseProtoWriter, value: FormatString) {
        // The order here is unknown fields, list, then tag 1. The reverse writer turns this into
        // tag 1, list, unknown fields.
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.values)
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
}
