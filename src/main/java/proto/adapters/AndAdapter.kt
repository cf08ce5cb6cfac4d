/*
 * Converts an And message, which holds two optional ZPInputParam operands, to and from protobuf
 * wire bytes through Wire's ProtoAdapter hooks. decode fills tags 1 and 2 and keeps every other
 * tag as raw unknown-field bytes. Both encode methods and encodedSize then write or count those
 * same two tags plus the kept bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.And
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * All six constructor arguments go unchanged to the ProtoAdapter base constructor.
 */
class AndAdapter(
    encoding: FieldEncoding,
    kc: kotlin.reflect.KClass<*>?,
    s1: String?,
    syntax: com.squareup.wire.Syntax,
    o: And?,
    s2: String?
) :
    com.squareup.wire.ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.And>(
      encoding,
      kc,
      s1,
      syntax,
      o,
      s2
    ) {
  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.systemMethod.And {
    var first: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var second: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // The token must be handed back to endMessageAndGetUnknownFields below, which closes this
    // nested message and returns whatever readUnknownField stored.
    val token = reader.beginMessage()
    while (true) {
      // nextTag yields -1 at the end of the message; if tag 1 appears twice, the later decoded
      // value replaces the earlier one.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> first =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        2 -> second =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return com.zoho.desk.platform.proto.systemMethod.And(
        first,
        second,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter,
      value: com.zoho.desk.platform.proto.systemMethod.And) {
    value.first?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.second?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    // Unknown bytes follow the known tags, so a decode-then-encode round trip keeps fields this
    // adapter does not read.
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.And): Int {
    // Must equal the bytes encode writes, since it sizes the length prefix; an And with both
    // operands null and no unknown fields sizes to 0.
    var size = value.unknownFields.size
    if (value.first != null)
        size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1,
            value.first!!)
    if (value.second != null) size +=
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(2,
            value.second!!)
    return size
  }

  /**
   * Each operand is redacted through its own adapter, and unknown fields become empty so no
   * unparsed bytes survive.
   */
  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.And):
      com.zoho.desk.platform.proto.systemMethod.And = value.copy(
    first = value.first?.let { ZPInputParam.ADAPTER.redact(it) },
    second = value.second?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter,
      value: com.zoho.desk.platform.proto.systemMethod.And) {
    // The reverse writer prepends each write, so writing unknown fields first and tag 1 last
    // yields the same byte order as the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.second != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.second!!)
    if (value.first != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.first!!)
  }
}
