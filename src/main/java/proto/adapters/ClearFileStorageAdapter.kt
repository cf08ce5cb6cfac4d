/*
 * Serializes ClearFileStorage, a message with no known fields. Decoding keeps every tag as an
 * unknown field, and encoding writes those bytes back unchanged, so a decode and encode round trip
 * preserves the input. The constructor arguments pass straight to ProtoAdapter.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ClearFileStorage
import okio.ByteString
import kotlin.reflect.KClass

class ClearFileStorageAdapter : ProtoAdapter<ClearFileStorage> {
    constructor(
        fieldEncoding: FieldEncoding,
        type: KClass<ClearFileStorage>,
        typeUrl: String?,
        syntax: Syntax,
        identity: ClearFileStorage?,
        sourceFile: String?
    ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

    override fun decode(reader: ProtoReader): ClearFileStorage {
        // Every tag is stored raw, whatever its number; empty input yields a message with empty
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            reader.readUnknownField(tag)
        }
        return ClearFileStorage(unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: ClearFileStorage) {
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ClearFileStorage): Int {
        // The size is just the length of the preserved bytes, which matches what both encode
        // methods write.
        var size = value.unknownFields.size
        return size
    }


    override fun redact(value: ClearFileStorage): ClearFileStorage {
        // Dropping the unknown bytes leaves an empty message.
        return value.copy(unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: ClearFileStorage) {
        writer.writeBytes(value.unknownFields)
    }
}
