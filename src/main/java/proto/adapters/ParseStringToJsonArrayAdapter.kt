/*
 * Encodes and decodes the ParseStringToJsonArray message, which carries one optional ZPInputParam
 * at tag 1. decode loops over tags until the reader signals the end, keeping unrecognised tags as
 * unknown fields that are written back unchanged. An empty message decodes to an instance whose
 * input is null.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ParseStringToJsonArray
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class ParseStringToJsonArrayAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ParseStringToJsonArray?,
  sourceFile: String?,
) : ProtoAdapter<ParseStringToJsonArray>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): ParseStringToJsonArray {
    var input: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag 1 overwrites the earlier value instead of merging with it.
        1 -> input = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ParseStringToJsonArray(
      input = input,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ParseStringToJsonArray) {
    // A null input is skipped entirely, and that same condition must stay in encodedSize or the
    // two results would disagree.
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ParseStringToJsonArray): Int {
    var size = value.unknownFields.size
    // For example, with no input and 3 unknown bytes, this returns 3.
    if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input)
    return size
  }

  /**
   * Redaction passes the input through ZPInputParam's redaction and drops the unknown bytes.
   */
  public override fun redact(`value`: ParseStringToJsonArray): ParseStringToJsonArray = value.copy(
    input = value.input?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ParseStringToJsonArray) {
    // A reverse writer prepends, so the unknown bytes go first here to come out last.
    writer.writeBytes(value.unknownFields)
    if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input)
  }
}
