/*
 * Converts DBResultStructType to and from the protobuf wire format, holding a string-keyed map of
 * DBResultType values in field 2. Decoding merges each map entry into a mutable map, encoding
 * writes the map and then any unknown fields, and encodedSize adds the same two parts so length
 * prefixes match the bytes written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.database.DBResultStructType
import com.zoho.desk.platform.proto.database.DBResultType
import okio.ByteString
import kotlin.reflect.KClass

class DBResultStructAdapter(encoding: FieldEncoding, kc: KClass<DBResultStructType>, syntax: Syntax) : ProtoAdapter<DBResultStructType>(encoding, kc, "type.googleapis.com/DBResultStructType", syntax, null, "Database.proto") {
    /**
     * Built on first use; each map entry goes on the wire as its own tag-2 record.
     */
    private val fieldsAdapter =  lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, DBResultType.ADAPTER) }

    override fun decode(reader: ProtoReader): DBResultStructType {
        val fields = mutableMapOf<String, DBResultType>()
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                // Every tag-2 record decodes to a single entry; putAll gathers them, and a
                // repeated key keeps the last value read.
                2 ->  fields.putAll(fieldsAdapter.value.decode(reader))
                else ->  reader.readUnknownField(tag)
            }
        }
        return DBResultStructType(fields, reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: DBResultStructType) {
        fieldsAdapter.value.encodeWithTag(writer, 2, value.fields);
        writer.writeBytes(value.unknownFields);
    }

    override fun encodedSize(value: DBResultStructType): Int {
        var size = value.unknownFields.size;
        size += fieldsAdapter.value.encodedSizeWithTag(2, value.fields);
        return size;
    }

    public override fun redact(value: DBResultStructType) = value.copy(
            fields = value.fields.redactElements(DBResultType.ADAPTER),
            unknownFields = ByteString.EMPTY
            );

    /**
     * The reverse writer fills from the end, so unknown fields are written first to land after
     * field 2 in the output.
     */
    override fun encode(writer: ReverseProtoWriter, value: DBResultStructType) {
        writer.writeBytes(value.unknownFields);
        fieldsAdapter.value.encodeWithTag(writer, 2, value.fields);
    }
}
