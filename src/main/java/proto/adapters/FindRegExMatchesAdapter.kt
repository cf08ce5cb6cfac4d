/*
 * Converts the FindRegExMatches message to and from protobuf bytes through the Wire runtime, where
 * fields 1, 2 and 3 are each an optional nested ZPInputParam held as inputString, regEx and
 * ignoreCase. decode fills them in whatever order the tags arrive and keeps any other tag as
 * unknown bytes. Both encode methods produce the non-null fields in ascending tag order followed
 * by those bytes, and encodedSize has to agree with encode byte for byte because the runtime uses
 * it for length prefixes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.FindRegExMatches
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class FindRegExMatchesAdapter(
  fieldEncoding: FieldEncoding,
  kotlinType: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: FindRegExMatches?,
  sourceFile: String?
) : ProtoAdapter<FindRegExMatches>(
  fieldEncoding,
  kotlinType,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): FindRegExMatches {
    var inputString: ZPInputParam? = null
    var regEx: ZPInputParam? = null
    var ignoreCase: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      // -1 marks the end of the message, and each later occurrence of a tag replaces the value
      // decoded before it.
      if (tag == -1) break
      when (tag) {
        1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
        2 -> regEx = ZPInputParam.ADAPTER.decode(reader)
        3 -> ignoreCase = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // token must be the one returned by beginMessage, and this call also hands back the fields
    // skipped by readUnknownField.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return FindRegExMatches(
      inputString = inputString,
      regEx = regEx,
      ignoreCase = ignoreCase,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: FindRegExMatches) {
    value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.regEx?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.ignoreCase?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: FindRegExMatches): Int {
    var size = value.unknownFields.size
    // A null field adds nothing, so a message with all three fields null sizes to the length of
    // its unknown fields alone.
    if (value.inputString != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    if (value.regEx != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.regEx)
    if (value.ignoreCase != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.ignoreCase)
    return size
  }

  override fun redact(`value`: FindRegExMatches): FindRegExMatches = value.copy(
    inputString = value.inputString?.let { ZPInputParam.ADAPTER.redact(it) },
    regEx = value.regEx?.let { ZPInputParam.ADAPTER.redact(it) },
    ignoreCase = value.ignoreCase?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  /**
   * Fields go in descending order because the reverse writer prepends, which gives the same output
   * as the forward encode: 1, 2, 3, then the unknown fields.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: FindRegExMatches) {
    writer.writeBytes(value.unknownFields)
    value.ignoreCase?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
    value.regEx?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }
}
