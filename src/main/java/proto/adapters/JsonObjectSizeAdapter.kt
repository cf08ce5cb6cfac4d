/*
 * Converts a JsonObjectSize message, whose only field is an optional ZPInputParam under tag 1, to
 * and from the wire format. decode keeps unrecognized tags as unknown bytes. Encoding writes tag 1
 * only when the field is set, followed by the unknown bytes. encodedSize adds up the same two
 * parts. redact clears the unknown bytes and redacts the field through ZPInputParam's adapter.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.JsonObjectSize
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class JsonObjectSizeAdapter(
  fieldEncoding: FieldEncoding, kClass: KClass<JsonObjectSize>, typeUrl: String, syntax: Syntax, identity: Any?, name: String
) : ProtoAdapter<JsonObjectSize>(fieldEncoding, kClass, typeUrl, syntax, identity as JsonObjectSize?, name) {

  override fun decode(reader: ProtoReader): JsonObjectSize {
    // Pairs with endMessageAndGetUnknownFields below. If tag 1 is absent, jsonObject stays null.
    val token = reader.beginMessage()
    var jsonObject: ZPInputParam? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        // A repeated tag 1 overwrites the earlier value rather than merging with it.
        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return JsonObjectSize(jsonObject, reader.endMessageAndGetUnknownFields(token))
  }

  override fun encode(writer: ProtoWriter, value: JsonObjectSize) {
    // A null field writes no bytes at all, so it decodes back as null.
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: JsonObjectSize): Int {
    var size = value.unknownFields.size
    if (value.jsonObject != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    return size
  }

  override fun redact(value: JsonObjectSize): JsonObjectSize = value.copy(
    jsonObject = value.jsonObject?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer prepends, so unknown bytes are written first and end up after tag 1 in the
   * output.
   */
  override fun encode(writer: ReverseProtoWriter, value: JsonObjectSize) {
    writer.writeBytes(value.unknownFields)
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
  }
}
