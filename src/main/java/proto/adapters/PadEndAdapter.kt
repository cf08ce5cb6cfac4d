/*
 * Serialises PadEnd, whose three optional ZPInputParam fields inputString, length and padString
 * sit on tags 1, 2 and 3. Null fields are skipped in sizing and encoding, and present ones are
 * delegated to ZPInputParam.ADAPTER. Forward encoding goes tag 1, 2, 3 and then the unknown
 * fields. The reverse encoder walks the same list backwards, so both produce the same bytes.
 * Decode starts every field at null and fills it in as its tag appears.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.PadEnd
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class PadEndAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:PadEnd? , sourceFile:String?):ProtoAdapter<PadEnd>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: PadEnd): Int {
     // Example: with only inputString (5-byte body) and padString (3-byte body) set and no unknown
     // fields, the size is (1+1+5) + (1+1+3) = 12.
     var size = value.unknownFields.size
    if ( value.inputString != null) {
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    }
    if ( value.length != null) {
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.length)
    }
    if ( value.padString != null) {
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.padString)
    }
    return size
}

override fun encode(writer: ProtoWriter, value: PadEnd): Unit {
    if ( value.inputString != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
    if ( value.length != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.length)
    }
    if ( value.padString != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.padString)
    }
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: PadEnd): Unit {
    writer.writeBytes(value.unknownFields)
    if ( value.padString != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.padString)
    }
    if ( value.length != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.length)
    }
    if ( value.inputString != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
}

override fun decode(reader: ProtoReader): PadEnd {
    var inputString : ZPInputParam?=null
    var length : ZPInputParam?=null
    var padString : ZPInputParam?=null
    // Tags arrive in whatever order the stream holds them. Any tag other than 1 to 3 is kept as an
    // unknown field, and a repeated tag keeps its last value.
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            1 ->  inputString = ZPInputParam.ADAPTER.decode(reader)
            2 ->  length = ZPInputParam.ADAPTER.decode(reader)
            3 ->  padString = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
    }
}
    return PadEnd(inputString,length,padString,unknownFields)
}

/**
 * Each present param is redacted by its own adapter, nulls stay null, and unknown fields are
 * emptied.
 */
override fun redact(value: PadEnd): PadEnd = value.copy(inputString = value.inputString?.let{ ZPInputParam.ADAPTER.redact(it) },length = value.length?.let{ ZPInputParam.ADAPTER.redact(it) },padString = value.padString?.let{ ZPInputParam.ADAPTER.redact(it) },unknownFields = ByteString.EMPTY)
}
