/*
 * Converts a ToUpperCase message, whose only field is an optional ZPInputParam under tag 1, to and
 * from the wire format. decode keeps any other tag as unknown bytes. Encoding writes tag 1 only
 * when it is set, followed by the unknown bytes. encodedSize counts those same parts. redact
 * redacts the field and drops unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ToUpperCaseAdapter(
  fieldEncoding: FieldEncoding,
  kClass: KClass<ToUpperCase>, typeUrl: String, syntax: Syntax, identity: Any?, name: String
) :
  ProtoAdapter<ToUpperCase>(fieldEncoding, kClass, typeUrl, syntax, identity as ToUpperCase?, name) {

  override fun decode(reader: ProtoReader): ToUpperCase {
    // The token must reach endMessageAndGetUnknownFields once nextTag returns -1. Without tag 1,
    // inputString stays null.
    val token = reader.beginMessage()
    var inputString: ZPInputParam? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        // Assignment means a repeated tag 1 keeps only its last value.
        1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return ToUpperCase(inputString, reader.endMessageAndGetUnknownFields(token))
  }

  override fun encode(writer: ProtoWriter, value: ToUpperCase) {
    // A null inputString is skipped entirely, so it decodes back to null.
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ToUpperCase): Int {
    var size = value.unknownFields.size
    if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    return size
  }

  /**
   * The nested value is redacted by its own adapter, and unknown bytes are discarded because they
   * cannot be checked.
   */
  override fun redact(value: ToUpperCase): ToUpperCase = value.copy(inputString = value.inputString?.let(
    ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)

  /**
   * Because the reverse writer prepends, writing unknown bytes first places them after tag 1 in
   * the finished buffer.
   */
  override fun encode(writer: ReverseProtoWriter, value: ToUpperCase) {
    writer.writeBytes(value.unknownFields)
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
  }
}
