/*
 * Converts Base64Encode messages to and from the wire format, and strips them for logging. The
 * single optional field, inputString, is a nested ZPInputParam at tag 1. The size, forward encode
 * and reverse encode must all agree byte for byte. decode keeps unrecognised tags so that
 * re-encoding preserves them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Base64Encode
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class Base64EncodeAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<Base64Encode>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Base64Encode?,
  sourceFile: String?
) : ProtoAdapter<Base64Encode>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * With inputString null, the size is just the length of the unknown fields, which is 0 for a
   * default message.
   */
  override fun encodedSize(`value`: Base64Encode): Int {
    var size = value.unknownFields.size
    if (value.inputString != null)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Base64Encode) {
    // Field 1 is written as key byte 0x0A (field 1, length-delimited), then its length, then its
    // body. The unknown fields follow after it.
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: Base64Encode) {
    writer.writeBytes(value.unknownFields)
    if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
  }

  override fun decode(reader: ProtoReader): Base64Encode {
    var inputString: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    // The loop runs until nextTag returns -1. A repeated tag 1 replaces the earlier input, so the
    // last one wins.
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Base64Encode(
      inputString = inputString,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * The nested input is replaced by its redacted form and unknown fields are dropped entirely.
   */
  override fun redact(`value`: Base64Encode): Base64Encode = value.copy(
    inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
