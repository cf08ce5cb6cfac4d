/*
 * Converts GetMimeTypeFromFile messages to and from protobuf bytes through Wire's ProtoAdapter.
 * Its single file_ field is an embedded ZPInputParam on tag 1, and ZPInputParam.ADAPTER handles
 * that payload. Bytes under any other tag survive a decode as unknownFields and are written back
 * after file_, so a round trip keeps them. encodedSize must agree byte for byte with what both
 * encode methods emit.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetMimeTypeFromFile
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class GetMimeTypeFromFileAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: kotlin.Any?,
  name: String?
) : ProtoAdapter<Any>(fieldEncoding, type, typeUrl, syntax, identity, name) {
  /**
   * Reads tags until nextTag returns -1. If tag 1 appears twice, the later value replaces the
   * earlier one, and a message without tag 1 yields a null file_.
   */
  override fun decode(reader: ProtoReader): Any {
    val unknownFields = reader.beginMessage()
    var result:kotlin.Any? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 -> result = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GetMimeTypeFromFile(result as ZPInputParam?, reader.endMessageAndGetUnknownFields(unknownFields))
  }

  override fun encode(writer: ProtoWriter, value: kotlin.Any) {
    value as GetMimeTypeFromFile
    if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: kotlin.Any): Int {
    value as GetMimeTypeFromFile
    var size = value.unknownFields.size
    if (value.file_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_)
    return size
  }

  override fun redact(`value`: kotlin.Any): kotlin.Any {
    value as GetMimeTypeFromFile
    return value.copy(
      file_ = value.file_?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  /**
   * Writing unknownFields before file_ puts them after it in the finished bytes, so the output
   * matches the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: kotlin.Any) {
    value as GetMimeTypeFromFile
    writer.writeBytes(value.unknownFields)
    if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
  }
}
