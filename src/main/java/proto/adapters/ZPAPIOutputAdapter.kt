/*
 * Converts ZPAPIOutput messages to and from protobuf bytes with Wire: response, responseCode,
 * headers and errorMessage are each an optional ZPOutput under tags 1 to 4, and unrecognized
 * fields are kept as raw bytes. All four go through ZPOutput.ADAPTER, so responseCode and headers
 * are sized and written as that nested type rather than as scalar values. Sizing, both encoders,
 * decoding and redaction must use the same tag for each field, or a round trip moves values
 * between fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString

class ZPAPIOutputAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?
) : ProtoAdapter<com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput>(
  encoding,
  type,
  typeUrl,
  syntax,
  identity as ZPAPIOutput?,
  sourceFile
) {
  /**
   * Each present field adds its own key and length prefix; for example, a response of 10 bytes and
   * an errorMessage of 3 bytes give 12 + 5 = 17 before the unknown bytes.
   */
  override fun encodedSize(value: com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput): Int {
    var result = value.unknownFields.size
    result += if (value.response != null) ZPOutput.ADAPTER.encodedSizeWithTag(1, value.response) else 0
    result += if (value.responseCode != null) ZPOutput.ADAPTER.encodedSizeWithTag(2,
        value.responseCode) else 0
    result += if (value.headers != null) ZPOutput.ADAPTER.encodedSizeWithTag(3, value.headers) else 0
    result += if (value.errorMessage != null) ZPOutput.ADAPTER.encodedSizeWithTag(4,
        value.errorMessage) else 0
    return result
  }

  override fun encode(writer: ProtoWriter, value: com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput) {
    if (value.response != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.response)
    if (value.responseCode != null) ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.responseCode)
    if (value.headers != null) ZPOutput.ADAPTER.encodeWithTag(writer, 3, value.headers)
    if (value.errorMessage != null) ZPOutput.ADAPTER.encodeWithTag(writer, 4, value.errorMessage)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The order 4, 3, 2, 1 is needed so that the reverse writer produces the same layout as the
   * forward one.
   */
  override fun encode(writer: ReverseProtoWriter, value: com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput) {
    writer.writeBytes(value.unknownFields)
    if (value.errorMessage != null) ZPOutput.ADAPTER.encodeWithTag(writer, 4, value.errorMessage)
    if (value.headers != null) ZPOutput.ADAPTER.encodeWithTag(writer, 3, value.headers)
    if (value.responseCode != null) ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.responseCode)
    if (value.response != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.response)
  }

  override fun decode(reader: ProtoReader): com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput {
    var response: com.zoho.desk.platform.proto.type.ZPOutput? = null
    var responseCode: com.zoho.desk.platform.proto.type.ZPOutput? = null
    var headers: com.zoho.desk.platform.proto.type.ZPOutput? = null
    var errorMessage: com.zoho.desk.platform.proto.type.ZPOutput? = null
    // Values are held in locals and the message is built once, after forEachTag has consumed the
    // whole body.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> response = ZPOutput.ADAPTER.decode(reader)
        2 -> responseCode = ZPOutput.ADAPTER.decode(reader)
        3 -> headers = ZPOutput.ADAPTER.decode(reader)
        4 -> errorMessage = ZPOutput.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput(
      response = response,
      responseCode = responseCode,
      headers = headers,
      errorMessage = errorMessage,
      unknownFields = unknownFields
    )
  }

  /**
   * A redacted copy keeps all four presences but drops the unknown bytes, so encoding it can give
   * fewer bytes than the original.
   */
  override fun redact(value: com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput): com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput = value.copy(
    response = value.response?.let(ZPOutput.ADAPTER::redact),
    responseCode = value.responseCode?.let(ZPOutput.ADAPTER::redact),
    headers = value.headers?.let(ZPOutput.ADAPTER::redact),
    errorMessage = value.errorMessage?.let(ZPOutput.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
