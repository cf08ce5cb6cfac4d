/*
 * Serialises ListSize, which holds one optional ZPInputParam named list on tag 1. A null list
 * means the field is absent, and it is neither counted nor written. Unknown fields are measured,
 * written and read back verbatim, so data this schema does not declare is not lost.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ListSize
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ListSizeAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:ListSize? , sourceFile:String?):ProtoAdapter<ListSize>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: ListSize): Int {
     var size = value.unknownFields.size
    // This sum must stay equal to the bytes either encode produces, because Wire relies on it for
    // length prefixes.
    if ( value.list != null) {
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
    }
    return size
}

override fun encode(writer: ProtoWriter, value: ListSize): Unit {
    if ( value.list != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    }
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: ListSize): Unit {
    // Unknown fields are written before field 1 because the reverse writer prepends, so the final
    // bytes match the forward encoder's order.
    writer.writeBytes(value.unknownFields)
    if ( value.list != null) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    }
}

override fun decode(reader: ProtoReader): ListSize {
    var list : ZPInputParam?=null
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            1 ->  list = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
    }
}
    return ListSize(list,unknownFields)
}

override fun redact(value: ListSize): ListSize = value.copy(list = value.list?.let{ ZPInputParam.ADAPTER.redact(it) },unknownFields = ByteString.EMPTY)
}
