/*
 * Reads and writes LoopVariables, which holds two optional strings: itemName under tag 1 and
 * indexName under tag 2. decode leaves each name null when its tag never appears, and a repeated
 * tag keeps the last string read. Unlike the adapters for message-valued fields, the encode
 * methods pass both names straight to ProtoAdapter.STRING without a null check. encodedSize does
 * the same, so the size describes the same set of writes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.LoopVariables
import kotlin.reflect.KClass
import okio.ByteString

class LoopVariablesAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: LoopVariables?,
  sourceFileName: String?,
) : ProtoAdapter<LoopVariables>(encoding, kc, typeUrl, syntax, emptyValue, sourceFileName) {
  override fun decode(reader: ProtoReader): LoopVariables {
    var itemName: String? = null
    var indexName: String? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> itemName = ProtoAdapter.STRING.decode(reader)
        2 -> indexName = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return LoopVariables(
      itemName = itemName,
      indexName = indexName,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: LoopVariables) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemName)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.indexName)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: LoopVariables): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.itemName)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.indexName)
    return size
  }

  override fun redact(value: LoopVariables): LoopVariables = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer fills its buffer from the end, so the unknown bytes go first and the tags
   * follow in descending order. The finished bytes then read tag 1, tag 2 and the unknown fields,
   * matching the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: LoopVariables) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.indexName)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemName)
  }
}
