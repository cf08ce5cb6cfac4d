/*
 * Serialises ConvertIsoDateTimeStringToMilliseconds, which carries two optional ZPInputParam
 * messages on tags 1 and 2, and hands their bytes to ZPInputParam.ADAPTER. encodedSize must match
 * what either encode writes, because Wire uses it for the length prefix when this message is
 * nested. The forward writer emits fields in rising tag order and then the unknown fields. The
 * reverse writer fills its buffer from the end, so it runs the same steps in the opposite order to
 * produce identical bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ConvertIsoDateTimeStringToMilliseconds
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ConvertIsoDateTimeStringToMillisecondsAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:ConvertIsoDateTimeStringToMilliseconds? , sourceFile:String?):ProtoAdapter<ConvertIsoDateTimeStringToMilliseconds>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: ConvertIsoDateTimeStringToMilliseconds): Int {
     var size = value.unknownFields.size
    if ( value.dateTimeIsoString != null) {
        // A null field adds nothing, and a set one adds its key, length and body. For example, a
        // 10-byte ZPInputParam on tag 1 adds 1 + 1 + 10 = 12.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.dateTimeIsoString)
    }
    if ( value.timezone != null) {
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.timezone)
    }
    return size
}

override fun encode(writer: ProtoWriter, value: ConvertIsoDateTimeStringToMilliseconds): Unit {
    if ( value.dateTimeIsoString != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTimeIsoString)
    }
    if ( value.timezone != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
    }
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: ConvertIsoDateTimeStringToMilliseconds): Unit {
    writer.writeBytes(value.unknownFields)
    if ( value.timezone != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.timezone)
    }
    if ( value.dateTimeIsoString != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTimeIsoString)
    }
}

override fun decode(reader: ProtoReader): ConvertIsoDateTimeStringToMilliseconds {
    var dateTimeIsoString : ZPInputParam?=null
    var timezone : ZPInputParam?=null
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            // If a tag repeats, the later value replaces the earlier one rather than being merged
            // with it.
            1 ->  dateTimeIsoString = ZPInputParam.ADAPTER.decode(reader)
            2 ->  timezone = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
    }
}
    return ConvertIsoDateTimeStringToMilliseconds(dateTimeIsoString,timezone,unknownFields)
}

/**
 * Each present param is redacted through its own adapter, nulls stay null, and unknown fields are
 * cleared.
 */
override fun redact(value: ConvertIsoDateTimeStringToMilliseconds): ConvertIsoDateTimeStringToMilliseconds = value.copy(dateTimeIsoString = value.dateTimeIsoString?.let{ ZPInputParam.ADAPTER.redact(it) },timezone = value.timezone?.let{ ZPInputParam.ADAPTER.redact(it) },unknownFields = ByteString.EMPTY)
}
