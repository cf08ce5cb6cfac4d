/*
 * Reads and writes a ValidateEmail message whose single optional email is a ZPInputParam under tag
 * 1, alongside raw unknown fields. When email is null, nothing is written for it and encodedSize
 * adds nothing for it, so the two stay equal.
 */
package proto.adapters

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.ValidateEmail
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ValidateEmailAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: com.squareup.wire.Syntax,
    identity: ValidateEmail?,
    sourceFile: String?,
) : com.squareup.wire.ProtoAdapter<ValidateEmail>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): ValidateEmail {
    // If tag 1 appears more than once, only the last decoded value is kept.
    var email: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when(tag) {
        1 -> email = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Returns the bytes of every field skipped in the loop. Encode writes these bytes back out
    // unchanged.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ValidateEmail(
      email = email,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ValidateEmail) {
    if (value.email != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.email)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The order is reversed compared with the forward encode because this writer prepends, so the
   * final bytes are the same.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ValidateEmail) {
    writer.writeBytes(value.unknownFields)
    if (value.email != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.email)
  }

  override fun encodedSize(`value`: ValidateEmail): Int {
    var size = value.unknownFields.size
    // When email is present, this adds the tag, the length prefix and the nested message size, all
    // counted by encodedSizeWithTag.
    if (value.email != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.email)
    return size
  }

  /**
   * A present email is redacted through its own adapter. Unknown fields are replaced with ByteString.EMPTY.
   */
  override fun redact(`value`: ValidateEmail): ValidateEmail = value.copy(email =
      value.email?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)
}
