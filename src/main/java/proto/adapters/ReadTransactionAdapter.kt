/*
 * Converts ReadTransaction messages to and from protobuf bytes. The message has a query string
 * under tag 1 and an optional DBResultType under tag 2. The query is treated as absent when it
 * equals "": such a query is neither sized nor written, and decode restores "" when tag 1 is
 * missing. Other tags pass through as unknownFields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.database.DBResultType
import com.zoho.desk.platform.proto.database.ReadTransaction
import kotlin.reflect.KClass
import okio.ByteString

class ReadTransactionAdapter : ProtoAdapter<ReadTransaction> {
  public constructor(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ReadTransaction?,
    sourceFile: String?,
  ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

  public override fun encodedSize(`value`: ReadTransaction): Int {
    var size = value.unknownFields.size
    // Example: query "abc" adds 1 key byte + 1 length byte + 3 UTF-8 bytes = 5.
    if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
        value.query)
    if (value.resultType != null) size += DBResultType.ADAPTER.encodedSizeWithTag(2,
        value.resultType)
    return size
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: ReadTransaction): Unit {
    // The order is reversed because ReverseProtoWriter prepends, giving final bytes of tag 1, tag
    // 2, then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    value.resultType?.let { DBResultType.ADAPTER.encodeWithTag(writer, 2, it) }
    if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
        value.query)
  }

  public override fun encode(writer: ProtoWriter, `value`: ReadTransaction): Unit {
    if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
        value.query)
    value.resultType?.let { DBResultType.ADAPTER.encodeWithTag(writer, 2, it) }
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): ReadTransaction {
    // Starts at "" so a message without tag 1 decodes to the same value that the encoders skip.
    var query: kotlin.String = ""
    var resultType: DBResultType? = null
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> query = ProtoAdapter.STRING.decode(reader)
          2 -> resultType = DBResultType.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
    }
    return ReadTransaction(
      query = query,
      resultType = resultType,
      unknownFields = unknownFields
    )
  }

  /**
   * Only resultType is passed through a redact step; query is copied as is, and the unknown bytes
   * are dropped.
   */
  public override fun redact(`value`: ReadTransaction): ReadTransaction = value.copy(
    resultType = value.resultType?.let(DBResultType.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
