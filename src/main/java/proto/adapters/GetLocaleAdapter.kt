/*
 * Handles GetLocale, a message with no declared fields. Its encoded size is just the length of its
 * unknown fields, both encoders copy those bytes out unchanged, and decoding gathers every tag
 * into them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetLocale
import kotlin.reflect.KClass
import okio.ByteString

public class GetLocaleAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:GetLocale? , sourceFile:String?):ProtoAdapter<GetLocale>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: GetLocale): Int {
     var size = value.unknownFields.size
    return size
}

override fun encode(writer: ProtoWriter, value: GetLocale): Unit {
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: GetLocale): Unit {
    writer.writeBytes(value.unknownFields)
}

override fun decode(reader: ProtoReader): GetLocale {
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            else -> reader.readUnknownField(tag)
    }
}
    return GetLocale(unknownFields)
}

/**
 * With no declared fields, redaction yields a value whose unknown fields are empty, and that value
 * encodes to zero bytes.
 */
override fun redact(value: GetLocale): GetLocale = value.copy(unknownFields = ByteString.EMPTY)
}
