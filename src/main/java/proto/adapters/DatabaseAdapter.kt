/*
 * Reads and writes ZPDatabase messages with five fields: a name, a version, repeated table names,
 * a string-keyed transaction map and repeated migrations, under tags 1 to 5. Name and version
 * follow proto3 defaults, so an empty name or a zero version is not written and decodes back to
 * that same default. The map adapter is fetched lazily from TypeAdapterFactory and shared by
 * decode, both encode methods and encodedSize. encodedSize must stay in step with what encode
 * writes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.database.Migration
import com.zoho.desk.platform.proto.database.Transaction
import com.zoho.desk.platform.proto.database.ZPDatabase
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class DatabaseAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    syntax: Syntax,
) : ProtoAdapter<ZPDatabase>(
  fieldEncoding,
  type,
  "type.googleapis.com/ZPDatabase",
  syntax,
  null,
  "Database.proto"
) {
  /**
   * Created on first use and then reused. The factory result is cast to the map type, so the
   * factory has to produce an adapter for String keys and Transaction values.
   */
  private val transactionMapAdapter: ProtoAdapter<Map<String, Transaction>>
      by lazy { TypeAdapterFactory.TRANSACTION_MAP() as ProtoAdapter<Map<String, Transaction>> }
  override fun decode(reader: ProtoReader): ZPDatabase {
    var name: String = ""
    var version: Int = 0
    val tables = mutableListOf<String>()
    // Each tag-4 occurrence decodes to a map that is merged into this one. When a key is seen
    // twice, the later entry replaces the earlier one.
    val transactions = mutableMapOf<String, Transaction>()
    val migrations = mutableListOf<Migration>()
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> version = ProtoAdapter.INT32.decode(reader)
        // Tables arrive as one string per tag-3 occurrence and are appended in wire order.
        3 -> tables += ProtoAdapter.STRING.decode(reader)
        4 -> transactions += transactionMapAdapter.decode(reader)
        5 -> migrations += Migration.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ZPDatabase(
      name = name,
      version = version,
      tables = tables,
      transactions = transactions,
      migrations = migrations,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPDatabase) {
    // For example, a database with name "main", version 0 and empty lists and map writes only tag
    // 1, followed by any unknown fields.
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.tables)
    transactionMapAdapter.encodeWithTag(writer, 4, value.transactions)
    Migration.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.migrations)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written from tag 5 down to tag 1 because the reverse writer prepends. This gives
   * the same final order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPDatabase) {
    writer.writeBytes(value.unknownFields)
    Migration.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.migrations)
    transactionMapAdapter.encodeWithTag(writer, 4, value.transactions)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.tables)
    if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(value: ZPDatabase): Int {
    var size = value.unknownFields.size
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.tables)
    size += transactionMapAdapter.encodedSizeWithTag(4, value.transactions)
    size += Migration.ADAPTER.asRepeated().encodedSizeWithTag(5, value.migrations)
    return size
  }

  /**
   * Name, version and tables are kept. Transactions and migrations go through redactElements with their
   * element adapters, and unknown fields become ByteString.EMPTY.
   */
  override fun redact(value: ZPDatabase): ZPDatabase = value.copy(
    transactions = value.transactions.redactElements(Transaction.ADAPTER),
    migrations = value.migrations.redactElements(Migration.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
