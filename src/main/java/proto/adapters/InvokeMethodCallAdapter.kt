/*
 * Converts InvokeMethodCall values to and from the protobuf wire format. It has three fields:
 * methodId as a string at tag 1, a repeated ZPArgument list at tag 2 and an optional ZPOutput at
 * tag 3. Decode starts from defaults, fills them from the tags it meets and keeps other tags as
 * unknown bytes. The forward encoder, the reverse encoder and encodedSize all skip the same cases,
 * an empty methodId and a null returnValue, so the reported size matches the bytes written. Redact
 * keeps methodId, redacts each argument and the output, and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.InvokeMethodCall
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class InvokeMethodCallAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): Any {
        // These defaults remain when a tag is absent, so a message with no tag 1 gives an empty
        // methodId and one with no tag 3 gives a null returnValue.
        var methodId:String = ""
        var arguments:MutableList<ZPArgument> = ArrayList<ZPArgument>()
        var returnValue:ZPOutput? = null
        val token:Long = reader.beginMessage()
        while (true) {
            val tag:Int = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // A repeated tag 1 or tag 3 replaces the value read before it, so the last one
                // wins; tag 2 instead appends each argument.
                1 -> methodId = ProtoAdapter.STRING.decode(reader)
                2 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                3 -> returnValue = ZPOutput.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields:ByteString = reader.endMessageAndGetUnknownFields(token)
        return InvokeMethodCall(methodId, arguments, returnValue, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        val call = value as InvokeMethodCall
        // An empty methodId is left out, which matches the default decode starts from, so the
        // round trip gives back the same value.
        if (call.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, call.methodId)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, call.arguments)
        if (call.returnValue != null) ZPOutput.ADAPTER.encodeWithTag(writer, 3, call.returnValue)
        // Unknown bytes go after the known fields, in the form they were read.
        writer.writeBytes(call.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        val call = value as InvokeMethodCall
        var size = call.unknownFields.size
        if (call.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, call.methodId)
        size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, call.arguments)
        if (call.returnValue != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(3, call.returnValue)
        return size
    }

    override fun redact(value: Any): Any {
        val call = value as InvokeMethodCall
        val arguments: List<ZPArgument> = call.arguments.redactElements(ZPArgument.ADAPTER)
        val returnValue = call.returnValue
        // The output is redacted only when present, and the cast turns the redacted result back
        // into a ZPOutput.
        return call.copy(arguments = arguments, returnValue = if (returnValue != null) ZPOutput.ADAPTER.redact(returnValue) as ZPOutput else null, unknownFields = ByteString.EMPTY)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: Any) {
        val call = value as InvokeMethodCall
        writer.writeBytes(call.unknownFields)
        if (call.returnValue != null) ZPOutput.ADAPTER.encodeWithTag(writer, 3, call.returnValue)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, call.arguments)
        // Written last so it lands first in the output, giving the same order as the forward
        // encoder.
        if (call.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, call.methodId)
    }
}
