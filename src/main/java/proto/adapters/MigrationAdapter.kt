/*
 * Converts a Migration message to and from the wire format. The message holds two int32 values
 * under tags 1 and 2 and a repeated string list of queries under tag 3. An int32 equal to 0 is
 * never written, and decoding defaults it back to 0. Each query is a separate tag 3 entry, kept in
 * order. encodedSize must stay in step with both encode overloads.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.database.Migration
import kotlin.reflect.KClass
import okio.ByteString

class MigrationAdapter(
  fieldEncoding: FieldEncoding,
  kClass: KClass<Migration>, typeUrl: String, syntax: Syntax, identity: Any?, name: String
) : ProtoAdapter<Migration>(fieldEncoding, kClass, typeUrl, syntax, identity as Migration?, name) {

  override fun decode(reader: ProtoReader): Migration {
    // Every tag 3 occurrence appends to this list, so queries keep their wire order, and
    // duplicates are preserved.
    val queries: MutableList<String> = mutableListOf()
    val token = reader.beginMessage()
    var from = 0
    var to = 0
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        // Missing tags leave these values at 0. Because of that, from = 0, to = 2 encodes only tag
        // 2 and still decodes to the same pair.
        1 -> from = ProtoAdapter.INT32.decode(reader)
        2 -> to = ProtoAdapter.INT32.decode(reader)
        3 -> queries.add(ProtoAdapter.STRING.decode(reader))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return Migration(from, to, queries, reader.endMessageAndGetUnknownFields(token))
  }

  override fun encode(writer: ProtoWriter, value: Migration) {
    if (value.from != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.from)
    if (value.to != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.to)
    // Each list element becomes its own tag 3 string field. An empty list adds no bytes.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.queries)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: Migration): Int {
    var size = value.unknownFields.size
    if (value.from != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.from)
    if (value.to != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.to)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.queries)
    return size
  }

  /**
   * Only unknown bytes are cleared. The two numbers and the query strings are copied as they are.
   */
  override fun redact(value: Migration): Migration = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The writer prepends, so fields are written in descending tag order and read back ascending,
   * matching the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: Migration) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.queries)
    if (value.to != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.to)
    if (value.from != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.from)
  }
}
