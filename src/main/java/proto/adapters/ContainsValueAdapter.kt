/*
 * Converts a ContainsValue message, made of two optional ZPInputParam parts named jsonObject and
 * value_, between Kotlin objects and protobuf bytes. decode reads tag 1 into jsonObject, tag 2
 * into value_, and stores any other tag as unknown fields. Forward encode, reverse encode and
 * encodedSize all cover tags 1 and 2 and then those unknown bytes, and they must agree byte for
 * byte.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.ContainsValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * The constructor only forwards its arguments to ProtoAdapter.
 */
class ContainsValueAdapter(
    encoding: FieldEncoding,
    kc: kotlin.reflect.KClass<*>?,
    s1: String?,
    syntax: com.squareup.wire.Syntax,
    o: ContainsValue?,
    s2: String?
) :
    com.squareup.wire.ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.ContainsValue>(
      encoding,
      kc,
      s1,
      syntax,
      o,
      s2
    ) {
  override fun decode(reader: ProtoReader):
      com.zoho.desk.platform.proto.systemMethod.ContainsValue {
    var jsonObject: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var value_: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // beginMessage and the endMessageAndGetUnknownFields call at the end bracket this message; the
    // token ties the two together.
    val token = reader.beginMessage()
    while (true) {
      // A -1 tag ends the loop; any tag other than 1 or 2 is read and kept, not skipped, so it can
      // be written back later.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> jsonObject =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        2 -> value_ =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // An absent tag leaves its part null, so a message with neither tag decodes to null jsonObject
    // and null value_.
    return com.zoho.desk.platform.proto.systemMethod.ContainsValue(
        jsonObject,
        value_,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter,
      value: com.zoho.desk.platform.proto.systemMethod.ContainsValue) {
    value.jsonObject?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer,
        1, it) }
    value.value_?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it)
        }
    // Unknown fields come after tags 1 and 2, matching the order the reverse encode produces.
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.ContainsValue):
      Int {
    // Starts from the unknown-field byte count and adds each non-null part with its tag and length
    // prefix, mirroring what encode writes.
    var size = value.unknownFields.size
    if (value.jsonObject != null)
        size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1,
            value.jsonObject!!)
    if (value.value_ != null) size +=
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(2,
            value.value_!!)
    return size
  }

  /**
   * Redaction recurses into both parts via ZPInputParam.ADAPTER and clears unknownFields to an
   * empty ByteString.
   */
  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.ContainsValue):
      com.zoho.desk.platform.proto.systemMethod.ContainsValue = value.copy(
    jsonObject = value.jsonObject?.let { ZPInputParam.ADAPTER.redact(it) },
    value_ = value.value_?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter,
      value: com.zoho.desk.platform.proto.systemMethod.ContainsValue) {
    // Because the reverse writer builds output back to front, unknown fields are written first and
    // jsonObject last.
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_!!)
    if (value.jsonObject != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject!!)
  }
}
