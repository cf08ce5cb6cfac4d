/*
 * Serialises IsTrue, whose only declared field is an optional ZPInputParam called input on tag 1.
 * Encoding, decoding and redaction of the nested message are delegated to ZPInputParam.ADAPTER,
 * while this adapter adds the field key and keeps the unknown fields alongside it.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsTrue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class IsTrueAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:IsTrue? , sourceFile:String?):ProtoAdapter<IsTrue>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: IsTrue): Int {
     var size = value.unknownFields.size
    if ( value.input != null) {
        // encodedSizeWithTag includes the key byte and the length prefix, so a 4-byte nested
        // message adds 6 bytes here.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
    }
    return size
}

override fun encode(writer: ProtoWriter, value: IsTrue): Unit {
    if ( value.input != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: IsTrue): Unit {
    writer.writeBytes(value.unknownFields)
    if ( value.input != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    }
}

override fun decode(reader: ProtoReader): IsTrue {
    var input : ZPInputParam?=null
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            // Each occurrence of tag 1 replaces input, so the last one in the stream is kept.
            1 ->  input = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
    }
}
    return IsTrue(input,unknownFields)
}

override fun redact(value: IsTrue): IsTrue = value.copy(input = value.input?.let{ ZPInputParam.ADAPTER.redact(it) },unknownFields = ByteString.EMPTY)
}
