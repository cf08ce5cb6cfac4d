/*
 * Converts ShuffleList messages to and from protobuf bytes with Wire. A message holds one optional
 * nested ZPInputParam under field 1, and any unknown fields are kept as raw bytes. encodedSize
 * counts exactly what both encoders write. decode rebuilds the message tag by tag. redact sends
 * the nested value through its own adapter and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ShuffleList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ShuffleListAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ShuffleList>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ShuffleList?,
    sourceFileName: String?
) : ProtoAdapter<ShuffleList>(fieldEncoding, type, typeUrl, syntax, identity, sourceFileName) {

    override fun encodedSize(value: ShuffleList) = run {
        // Unknown fields are copied out byte for byte, so their length is also their encoded size.
        // A null list adds nothing, so an empty message with no unknown bytes sizes to 0.
        var result = value.unknownFields.size
        if (value.list != null) {
            result += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
        }
        return@run result
    }

    override fun encode(writer: ReverseProtoWriter, value: ShuffleList) {
        // The reverse writer builds its output back to front. Writing the unknown bytes first
        // therefore places them after field 1, which matches the byte order of the forward encode
        // below.
        writer.writeBytes(value.unknownFields)
        if (value.list != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        }
    }

    override fun encode(writer: ProtoWriter, value: ShuffleList) {
        if (value.list != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): ShuffleList {
        var list: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If tag 1 appears more than once, the later value replaces the earlier one.
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ShuffleList(
            list = list,
            unknownFields = unknownFields
        )
    }

    override fun redact(value: ShuffleList) = value.copy(
        list = value.list?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
