/*
 * Serialises DismissSnackBar, whose single field is a ZPSnackBarPosition enum on tag 3. The value
 * top_snack acts as the default: it is never written, and decode starts from it, so an absent
 * field reads back as top_snack. In forward encoding the unknown fields follow the field. The
 * reverse writer, which builds its output from the end, writes them first.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.DismissSnackBar
import com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition
import kotlin.reflect.KClass
import okio.ByteString

public class DismissSnackBarAdapter(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl:String? , syntax:Syntax , identity:DismissSnackBar? , sourceFile:String?):ProtoAdapter<DismissSnackBar>(fieldEncoding,type,typeUrl,syntax,identity,sourceFile){
override fun encodedSize(value: DismissSnackBar): Int {
     var size = value.unknownFields.size
    if ( value.position != ZPSnackBarPosition.top_snack) {
        // A non-default position costs one key byte (tag 3, varint wire type) plus the varint of
        // the enum constant's number.
        size += ZPSnackBarPosition.ADAPTER.encodedSizeWithTag(3, value.position)
    }
    return size
}

override fun encode(writer: ProtoWriter, value: DismissSnackBar): Unit {
    if ( value.position != ZPSnackBarPosition.top_snack) {
        ZPSnackBarPosition.ADAPTER.encodeWithTag(writer, 3, value.position)
    }
    writer.writeBytes(value.unknownFields)
}

override fun encode(writer: ReverseProtoWriter, value: DismissSnackBar): Unit {
    writer.writeBytes(value.unknownFields)
    if ( value.position != ZPSnackBarPosition.top_snack) {
        ZPSnackBarPosition.ADAPTER.encodeWithTag(writer, 3, value.position)
    }
}

override fun decode(reader: ProtoReader): DismissSnackBar {
    // Starting from the default means a message without tag 3 decodes to top_snack, which mirrors
    // the encoders skipping that value.
    var position : ZPSnackBarPosition=ZPSnackBarPosition.top_snack
    val unknownFields = reader.forEachTag { tag, ->
        when(tag) {
            3 ->try {  position = ZPSnackBarPosition.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
        // An unrecognised enum value is kept as an unknown varint field.
        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
   }
            else -> reader.readUnknownField(tag)
    }
}
    return DismissSnackBar(position,unknownFields)
}

/**
 * The enum holds no nested data, so position is kept as it is and only the unknown fields are
 * cleared.
 */
override fun redact(value: DismissSnackBar): DismissSnackBar = value.copy(position = value.position,unknownFields = ByteString.EMPTY)
}
