/*
 * Converts Concat messages to and from protobuf bytes. Their only known field is a repeated list
 * of ZPInputParam under tag 3. decode appends each tag 3 occurrence in the order it arrives. The
 * encoders write the list back through ZPInputParam.ADAPTER.asRepeated(), so element order
 * survives a round trip, and unknown tags are carried through.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ConcatAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
                             emptyValue: Any?, name: String?) :
    ProtoAdapter<Concat>(encoding, type, typeUrl, syntax, emptyValue as Concat?, name) {
    override fun decode(reader: ProtoReader): Concat {
        val values = mutableListOf<ZPInputParam>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // Each tag 3 entry becomes a separate element. Three entries give a three-element
              // list in wire order, and none gives an empty list.
              3 -> values.add(ZPInputParam.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
        }
        return Concat(values, reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: Concat) {
       // asRepeated writes each element with its own tag 3. An empty list adds no bytes, and
       // encodedSize counts 0 for it.
       ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.values)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: Concat): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(3, value.values)
        return size
    }
    override fun redact(value: Concat): Concat {
        // redactElements redacts every element with ZPInputParam.ADAPTER and keeps the list's size
        // and order.
        return value.copy(
          values = value.values.redactElements(ZPInputParam.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }
    override fun encode(writer: ReverseProtoWriter, value: Concat) {
        // The unknown fields are written first because the reverse writer builds from the end,
        // which places them after the list.
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.values)
    }
}
