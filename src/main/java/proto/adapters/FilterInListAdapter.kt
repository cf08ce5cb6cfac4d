/*
 * Maps FilterInList, made of an input-parameter list, a ZPExpression condition and LoopVariables,
 * to and from the protobuf wire format, passing each nested message to that type's ADAPTER. All
 * three fields are optional: decode leaves unseen ones null, the encoders and encodedSize skip
 * null ones, and redact applies each nested adapter's redact and drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.FilterInList
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.systemMethod.LoopVariables
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class FilterInListAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: FilterInList?,
    sourceFile: String?
) : ProtoAdapter<FilterInList>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
    /**
     * A field that appears twice keeps only the last decoded message. Tags other than 1 to 3 are
     * stored as unknown fields and written back out by encode.
     */
    override fun decode(reader: ProtoReader): FilterInList {
        var list: ZPInputParam? = null
        var condition: ZPExpression? = null
        var variables: LoopVariables? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                2 -> condition = ZPExpression.ADAPTER.decode(reader)
                3 -> variables = LoopVariables.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return FilterInList(list, condition, variables, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: FilterInList) {
        if (value.list != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        if (value.condition != null)
            ZPExpression.ADAPTER.encodeWithTag(writer, 2, value.condition)
        // variables has no null check, but in Wire encodeWithTag writes nothing for null and
        // encodedSizeWithTag returns 0, so absent variables cost nothing in either method.
        LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: FilterInList): Int {
        var size = value.unknownFields.size
        if (value.list != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
        if (value.condition != null)
            size += ZPExpression.ADAPTER.encodedSizeWithTag(2, value.condition)
        // Example: a list that encodes to 10 bytes, with no condition, variables or unknown
        // fields, gives 1 + 1 + 10 = 12.
        size += LoopVariables.ADAPTER.encodedSizeWithTag(3, value.variables)
        return size
    }

    override fun redact(value: FilterInList): FilterInList {
        return value.copy(
            list = value.list?.let { ZPInputParam.ADAPTER.redact(it) },
            condition = value.condition?.let { ZPExpression.ADAPTER.redact(it) },
            variables = value.variables?.let { LoopVariables.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer takes the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: FilterInList) {
        // The fields are written in reverse tag order after the unknown fields, so the final bytes
        // read list, condition, variables, then unknown fields.
        writer.writeBytes(value.unknownFields)
        LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
        if (value.condition != null)
            ZPExpression.ADAPTER.encodeWithTag(writer, 2, value.condition)
        if (value.list != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)

    }

}
