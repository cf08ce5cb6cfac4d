/*
 * Converts ToggleBoolean messages, which carry one optional ZPInputParam at tag 1, to and from
 * protobuf bytes with Wire. Decoding keeps any other tag as unknown bytes. Both encoders write the
 * input only when it is present, and encodedSize counts exactly that. Redact passes the input
 * through ZPInputParam's redactor and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToggleBoolean
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ToggleBooleanAdapter(encoding: FieldEncoding, kc: KClass<*>, typeUrl: String, syntax: Syntax,identity: ToggleBoolean?,sourceFile: String) : ProtoAdapter<ToggleBoolean>(encoding, kc, typeUrl, syntax, identity,sourceFile) {
    override fun decode(reader: ProtoReader): ToggleBoolean {
        var token=reader.beginMessage()
        var input:ZPInputParam?=null
        while(true){
            var nextTag=reader.nextTag()
            // -1 marks the end of this message; if tag 1 repeats, the last decoded input wins.
            if(nextTag == -1) break
          when(nextTag){
              1->input=ZPInputParam.ADAPTER.decode(reader)
              else->reader.readUnknownField(nextTag)
          }
        }
        return ToggleBoolean(input,reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: ToggleBoolean) {
        if (value.input != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1,value.input)
        }
        writer.writeBytes(value.unknownFields)

    }

    override fun encodedSize(value: ToggleBoolean): Int {
        var result = value.unknownFields.size
        if (value.input != null) {
            result += ZPInputParam.ADAPTER.encodedSizeWithTag(1,value.input)
        }
        return result
    }

    override fun redact(value: ToggleBoolean): ToggleBoolean {
        val input = value.input?.let { ZPInputParam.ADAPTER.redact(it) }
        return value.copy(input = input, unknownFields = ByteString.EMPTY)
    }

    /**
     * The reverse writer prepends, so the unknown bytes are written first. In the final output
     * they then follow the input field, just as in the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: ToggleBoolean){
        writer.writeBytes(value.unknownFields)
        if (value.input != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer,1,value.input)
        }
    }
}
