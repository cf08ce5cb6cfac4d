/*
 * Reads and writes a ClearStorage message that has no declared fields, so every tag read is kept
 * as an unknown field and written back unchanged. Decoding loops until nextTag reports -1 at the
 * end of the message, and the collected bytes become the message's only content.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ClearStorage
import okio.ByteString
import kotlin.reflect.KClass

class ClearStorageAdapter(encoding: FieldEncoding, kc: KClass<ClearStorage>, name: String?, syntax: Syntax, pdv: ClearStorage?, rf: String?) : ProtoAdapter<ClearStorage>(encoding, kc, name, syntax, pdv, rf) {
    override fun decode(reader: ProtoReader): ClearStorage {
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                else ->  reader.readUnknownField(tag)
            }
        }
        return ClearStorage(reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: ClearStorage) {
        writer.writeBytes(value.unknownFields);
    }

    /**
     * The size is just the raw unknown-field bytes, matching what both encode overloads write.
     */
    override fun encodedSize(value: ClearStorage) = value.unknownFields.size;

    public override fun redact(value: ClearStorage) = value.copy(
        unknownFields = ByteString.EMPTY
    );

    override fun encode(writer: ReverseProtoWriter, value: ClearStorage) {
        writer.writeBytes(value.unknownFields);
    }
}
