/*
 * Encodes and decodes PersistentStorageAction for Wire; its two nullable fields are a ZPInputParam
 * at tag 1 and a ClearStorage at tag 2. Both encoders and encodedSize rely on the nested adapters'
 * encodeWithTag and encodedSizeWithTag skipping null values, so no explicit null checks appear
 * here. Decode leaves either field null when its tag is absent and collects any other tags as
 * unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ClearStorage
import com.zoho.desk.platform.proto.businessLogic.PersistentStorageAction
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class PersistentStorageActionAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: PersistentStorageAction?, sourceLocation: String?) : ProtoAdapter<PersistentStorageAction>(fieldEncoding, type, typeUrl, syntax, identity, sourceLocation) {
    override fun encode(writer: ProtoWriter, value: PersistentStorageAction) {
        // Writes the tag, then the nested message's length from ZPInputParam's encodedSize, then
        // its body; for field 1 with length-delimited encoding the tag byte is (1 shl 3) or 2 =
        // 10.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.removeKey)
        ClearStorage.ADAPTER.encodeWithTag(writer, 2, value.clearStorage)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills the buffer back to front, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: PersistentStorageAction) {
        writer.writeBytes(value.unknownFields)
        ClearStorage.ADAPTER.encodeWithTag(writer, 2, value.clearStorage)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.removeKey)
    }

    override fun encodedSize(value: PersistentStorageAction): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.removeKey)
        // A null clearStorage adds zero, so when both fields are absent only the unknown-field
        // bytes are counted.
        size += ClearStorage.ADAPTER.encodedSizeWithTag(2, value.clearStorage)
        return size
    }

    override fun decode(reader: ProtoReader): PersistentStorageAction {
        var removeKey: ZPInputParam? = null
        var clearStorage: ClearStorage? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> removeKey = ZPInputParam.ADAPTER.decode(reader)
                // A repeated tag 2 replaces the earlier ClearStorage rather than merging into it.
                2 -> clearStorage = ClearStorage.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return PersistentStorageAction(
            removeKey = removeKey,
            clearStorage = clearStorage,
            unknownFields = unknownFields
        )
    }

    /**
     * Each present field is redacted through its own adapter and unknown fields are emptied; a
     * null field stays null.
     */
    override fun redact(value: PersistentStorageAction): PersistentStorageAction = value.copy(
        removeKey = value.removeKey?.let { ZPInputParam.ADAPTER.redact(it) },
        clearStorage = value.clearStorage?.let { ClearStorage.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
