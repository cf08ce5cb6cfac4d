/*
 * Encodes and decodes JsonObjectEntry, a pair of ZPInputParam values stored as key on tag 1 and
 * value_ on tag 2, handing each embedded message to ZPInputParam.ADAPTER. Decoding fills two
 * locals, result for the key and result_ for the value, then builds the entry once the message
 * ends. Tags other than 1 and 2 are kept as unknownFields. Forward encode, reverse encode and
 * encodedSize all skip null halves, so an entry with neither half set serializes to its unknown
 * bytes alone.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.JsonObjectEntry
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class JsonObjectEntryAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
  /**
   * Both halves are optional on the wire: bytes holding only tag 2 decode to an entry with a null
   * key, and a repeated tag keeps its last occurrence.
   */
  override fun decode(reader: ProtoReader): Any {
    val unknownFields = reader.beginMessage()
    var result:kotlin.Any? = null
    var result_ :kotlin.Any? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 ->
        result = ZPInputParam.ADAPTER.decode(reader)
        2 ->
        result_ = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return JsonObjectEntry(result as ZPInputParam?, result_ as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  /**
   * Fields go out in tag order, key then value_, with the unknown bytes last.
   */
  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as JsonObjectEntry
    if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.key)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: kotlin.Any): Int {
    value as JsonObjectEntry
    var size = value.unknownFields.size
    if (value.key != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.key)
    if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
    return size
  }

  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as JsonObjectEntry
    return value.copy(
      key = value.key?.let(ZPInputParam.ADAPTER::redact),
      value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as JsonObjectEntry
    // The reverse writer takes fields last to first.
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.key)
  }
}
