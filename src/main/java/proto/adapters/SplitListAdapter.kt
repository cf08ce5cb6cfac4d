/*
 * Encodes and decodes SplitList for Wire: list at tag 1 and chunkSize at tag 2, both optional
 * ZPInputParam messages handled by the same nested adapter. Forward encoding goes tag 1, then tag
 * 2, then unknown bytes. The reverse encoder runs those steps in the opposite order to reach the
 * same layout, and encodedSize adds up the same pieces. Decode leaves absent fields null.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.SplitList
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class SplitListAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: SplitList?, sourceLocation: String?) : ProtoAdapter<SplitList>(fieldEncoding, type, typeUrl, syntax, identity, sourceLocation) {
    override fun encode(writer: ProtoWriter, value: SplitList) {
        // Each field is skipped when null, so a SplitList with only chunkSize set emits just the
        // tag-2 record (tag byte 18) and its unknown fields.
        value.list?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        value.chunkSize?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills the buffer back to front, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: SplitList) {
        writer.writeBytes(value.unknownFields)
        value.chunkSize?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        value.list?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }

    override fun encodedSize(value: SplitList): Int {
        var size = value.unknownFields.size
        if (value.list != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
        // Must agree with encode byte for byte, since a parent writing this message forward uses
        // it as the length prefix.
        if (value.chunkSize != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.chunkSize)
        return size
    }

    override fun decode(reader: ProtoReader): SplitList {
        var list: ZPInputParam? = null
        var chunkSize: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                2 -> chunkSize = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return SplitList(
            list = list,
            chunkSize = chunkSize,
            unknownFields = unknownFields
        )
    }

    /**
     * Both nested params are redacted independently; unknown fields are cleared.
     */
    override fun redact(value: SplitList): SplitList = value.copy(
        list = value.list?.let { ZPInputParam.ADAPTER.redact(it) },
        chunkSize = value.chunkSize?.let { ZPInputParam.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
