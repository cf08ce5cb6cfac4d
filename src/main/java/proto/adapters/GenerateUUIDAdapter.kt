/*
 * Handles GenerateUUID, which declares no fields. decode passes every tag into the unknown-field
 * buffer. Both encode overloads write only those kept bytes, and encodedSize returns their length,
 * so any input content round-trips unchanged.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GenerateUUID
import kotlin.reflect.KClass
import okio.ByteString

class GenerateUUIDAdapter(
  fieldEncoding: FieldEncoding, kClass: KClass<GenerateUUID>, typeUrl: String, syntax: Syntax, identity: Any?, name: String
) : ProtoAdapter<GenerateUUID>(fieldEncoding, kClass, typeUrl, syntax, identity as GenerateUUID?, name) {

  override fun decode(reader: ProtoReader): GenerateUUID {
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      // -1 marks the end of the message. Every other tag is unrecognized here and is stored by
      // readUnknownField.
      if (tag == -1) break
      reader.readUnknownField(tag)
    }
    return GenerateUUID(reader.endMessageAndGetUnknownFields(token))
  }

  override fun encode(writer: ProtoWriter, value: GenerateUUID) {
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: GenerateUUID): Int {
    return value.unknownFields.size
  }

  /**
   * Since unknown fields are the message's only content, redaction always yields an empty message.
   */
  override fun redact(value: GenerateUUID): GenerateUUID = value.copy(unknownFields = ByteString.EMPTY)

  override fun encode(writer: ReverseProtoWriter, value: GenerateUUID) {
    writer.writeBytes(value.unknownFields)
  }
}
