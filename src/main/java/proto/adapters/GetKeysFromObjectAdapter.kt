/*
 * Serialises GetKeysFromObject, a message with one optional ZPInputParam named input on tag 1, and
 * hands the nested bytes to ZPInputParam.ADAPTER. The size, both encoders, decode and redact each
 * handle that one field plus the preserved unknown fields. encodedSize has to equal what the
 * encoders emit, since an enclosing message writes it as this message's length.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetKeysFromObject
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class GetKeysFromObjectAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:GetKeysFromObject? , sourceFile:String?):ProtoAdapter<GetKeysFromObject>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: GetKeysFromObject): Int {
     var size = value.unknownFields.size
    if ( value.input != null) {
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
    }
    return size
}

override fun encode(writer: ProtoWriter, value: GetKeysFromObject): Unit {
    if ( value.input != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: GetKeysFromObject): Unit {
    // The reverse writer builds the buffer back to front, so writing the unknown fields first
    // places them after field 1 in the output, matching the forward encoder.
    writer.writeBytes(value.unknownFields)
    if ( value.input != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
}

override fun decode(reader: ProtoReader): GetKeysFromObject {
    var input : ZPInputParam?=null
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            1 ->  input = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
    }
}
    // A missing tag 1 leaves input null, and both encoders then skip it.
    return GetKeysFromObject(input,unknownFields)
}

override fun redact(value: GetKeysFromObject): GetKeysFromObject = value.copy(input = value.input?.let{ ZPInputParam.ADAPTER.redact(it) },unknownFields = ByteString.EMPTY)
}
