/*
 * Converts Transaction messages for Wire: an optional string cud at tag 1 and an optional
 * ReadTransaction at tag 2, plus unknown fields. Encode and encodedSize pass the nullable values
 * straight to the adapters, whose tag helpers write and count nothing for null. Decode starts both
 * fields at null and sets them from the tags it reads.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.database.Transaction
import okio.ByteString
import kotlin.reflect.KClass

class TransactionAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Transaction?, sourceLocation: String?) : ProtoAdapter<Transaction>(fieldEncoding, type, typeUrl, syntax, identity, sourceLocation) {
    override fun encode(writer: ProtoWriter, value: Transaction) {
        // There is no empty-string check here, so an empty cud is still written as a tag-1 record
        // of length zero, two bytes in all; only null is omitted.
        STRING.encodeWithTag(writer, 1, value.cud)
        ReadTransaction.ADAPTER.encodeWithTag(writer, 2, value.read)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills the buffer back to front, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: Transaction) {
        writer.writeBytes(value.unknownFields)
        ReadTransaction.ADAPTER.encodeWithTag(writer, 2, value.read)
        STRING.encodeWithTag(writer, 1, value.cud)
    }

    override fun encodedSize(value: Transaction): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.cud)
        size += ReadTransaction.ADAPTER.encodedSizeWithTag(2, value.read)
        return size
    }

    override fun decode(reader: ProtoReader): Transaction {
        var cud: String? = null
        var read: ReadTransaction? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> cud = STRING.decode(reader)
                2 -> read = ReadTransaction.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Transaction(
            cud = cud,
            read = read,
            unknownFields = unknownFields
        )
    }

    /**
     * Only read is redacted through its adapter; copy keeps cud as it is, and unknown fields are
     * cleared.
     */
    override fun redact(value: Transaction): Transaction = value.copy(
        read = value.read?.let { ReadTransaction.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
