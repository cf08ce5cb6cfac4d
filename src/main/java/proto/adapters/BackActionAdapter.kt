/*
 * Converts ZPBackAction messages to and from protobuf bytes through Wire's ProtoAdapter hooks,
 * with one string field, navigationId, under tag 1. Fields with other tags are kept as raw
 * unknown-field bytes when decoding and written back when encoding. The two encode methods and
 * encodedSize must agree byte for byte, because a length prefix taken from encodedSize has to
 * match what encode produces.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPBackAction
import kotlin.reflect.KClass
import okio.ByteString

/**
 * emptyValue is cast to ZPBackAction?, so passing a non-null value of any other type throws
 * ClassCastException when the adapter is built.
 */
class BackActionAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax,
                                 emptyValue: Any?, name: String?) :
    ProtoAdapter<ZPBackAction>(encoding, type, typeUrl, syntax, emptyValue as ZPBackAction?, name) {
    override fun decode(reader: ProtoReader): ZPBackAction {  var navigationId: String? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            // nextTag returns -1 once the message ends. If tag 1 appears twice, the later string
            // overwrites the earlier one.
            if (tag == -1) break
            when (tag) {
              1 -> navigationId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
        }
        return ZPBackAction(navigationId = navigationId, unknownFields = reader.endMessageAndGetUnknownFields(token))
    }
    override fun encode(writer: ProtoWriter, value: ZPBackAction) {
        // A null navigationId writes nothing. The value "ab" writes a key byte, a length byte and
        // two payload bytes, which is the same 4 bytes that encodedSize counts.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.navigationId)
        writer.writeBytes(value.unknownFields)
    }
    override fun encodedSize(value: ZPBackAction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.navigationId)
        return size
    }
    /**
     * Only the unknown fields are dropped; navigationId is returned unchanged.
     */
    override fun redact(value: ZPBackAction): ZPBackAction {
        return value.copy(
          unknownFields = ByteString.EMPTY
        )
    }
    /**
     * ReverseProtoWriter fills its output from the end, so writing the unknown fields first places
     * them after tag 1, as in the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPBackAction) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.navigationId)
    }
}
