/*
 * Converts ClearImageCache messages to and from the protobuf wire format with Wire. The message
 * declares no fields, so every method deals only with its unknown fields: they are sized, written
 * back unchanged, collected while decoding, and dropped on redaction.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ClearImageCache
import kotlin.reflect.KClass
import okio.ByteString

public class ClearImageCacheAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:ClearImageCache? , sourceFile:String?):ProtoAdapter<ClearImageCache>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: ClearImageCache): Int {
     var size = value.unknownFields.size
    return size
}

override fun encode(writer: ProtoWriter, value: ClearImageCache): Unit {
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: ClearImageCache): Unit {
    writer.writeBytes(value.unknownFields)
}

override fun decode(reader: ProtoReader): ClearImageCache {
    // Every tag falls to readUnknownField, and forEachTag returns the bytes gathered that way, so
    // fields this schema does not declare survive a decode-then-encode round trip.
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            else -> reader.readUnknownField(tag)
    }
}
    return ClearImageCache(unknownFields)
}

override fun redact(value: ClearImageCache): ClearImageCache = value.copy(unknownFields = ByteString.EMPTY)
}
