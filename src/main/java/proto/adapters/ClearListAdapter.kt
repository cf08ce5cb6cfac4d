/*
 * Translates ClearList messages to and from protobuf bytes with the Wire library, holding one
 * optional nested message at tag 1 plus any unknown fields. Decoding reads tags until the message
 * ends. The forward encoder, the reverse encoder and encodedSize must agree on which fields are
 * present, so that the computed length matches the bytes actually written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ClearList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ClearListAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: ClearList?,
    sourceFile: String,
) : ProtoAdapter<ClearList>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    /**
     * A later tag 1 replaces an earlier one. Any other tag is kept as an unknown field, so it
     * survives a decode-encode round trip.
     */
    override fun decode(reader: ProtoReader): ClearList {
        var list: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> list =
                    ZPInputParam.ADAPTER.decode(reader)

                else -> reader.readUnknownField(tag)
            }
        }
        return ClearList(list, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: ClearList) {
        if(value.list != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ClearList): Int {
        var size = value.unknownFields.size
        if(value.list != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
        return size
    }

    /**
     * Redacting drops all unknown fields and redacts the nested list param only when it is
     * present.
     */
    override fun redact(value: ClearList) = value.copy(
        list = value.list?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    /**
     * The reverse writer prepends, so unknown fields are written first here to land after tag 1.
     * This gives the same byte order as the forward encoder.
     */
    override fun encode(writer: ReverseProtoWriter, value: ClearList) {
        writer.writeBytes(value.unknownFields)
        if(value.list != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    }
}
