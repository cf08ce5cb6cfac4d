/*
 * Serialises GetMimeTypeFromExtension messages, whose only known field is an optional nested
 * parameter at tag 1. The size, forward-encode and reverse-encode paths each skip the field when
 * extension is null, which keeps the computed size equal to the written length. Decoding walks
 * tags until nextTag returns -1 and keeps unrecognised fields as raw bytes. Redaction drops those
 * bytes and redacts the nested parameter.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetMimeTypeFromExtension
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [GetMimeTypeFromExtension]; field 1 holds the extension parameter.
 */
class GetMimeTypeFromExtensionAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: GetMimeTypeFromExtension?,
    sourceFile: String?
) : ProtoAdapter<GetMimeTypeFromExtension>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: GetMimeTypeFromExtension): Int {
    var size = value.unknownFields.size
    // The sum starts from the raw unknown-field bytes, so an empty message with no extension
    // measures 0.
    size += if (value.extension != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.extension)
    else 0
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: GetMimeTypeFromExtension) {
    if (value.extension != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.extension)
    // Unknown fields follow the known field, which is the same position the reverse overload
    // reaches by writing them first.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: GetMimeTypeFromExtension) {
    writer.writeBytes(value.unknownFields)
    if (value.extension != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.extension)
  }

  override fun decode(reader: ProtoReader): GetMimeTypeFromExtension {
    var extension: ZPInputParam? = null
    // beginMessage returns a token that must be passed to endMessageAndGetUnknownFields once the
    // loop has consumed every tag.
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> extension = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GetMimeTypeFromExtension(
        extension = extension,
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * A null extension stays null rather than becoming a redacted default.
   */
  override fun redact(`value`: GetMimeTypeFromExtension): GetMimeTypeFromExtension =
      value.copy(
      extension = value.extension?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
