/*
 * Serialises the ReadFile message, whose only known field is an optional filePath of type
 * ZPInputParam at tag 1, and parses it back. Other tags survive a round trip as unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ReadFile
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class ReadFileAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ReadFile?,
  sourceFile: String?,
) : ProtoAdapter<ReadFile>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): ReadFile {
    var filePath: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A later tag 1 replaces any filePath read earlier.
        1 -> filePath = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ReadFile(
      filePath = filePath,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ReadFile) {
    // The filePath is written only when it is present, and the unknown bytes are appended after
    // it.
    if (value.filePath != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ReadFile): Int {
    var size = value.unknownFields.size
    // This mirrors the null check in the encodes, so the size counts only bytes that are really
    // written.
    if (value.filePath != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.filePath)
    return size
  }

  /**
   * The filePath is redacted through its own adapter, and the unknown fields are emptied.
   */
  public override fun redact(`value`: ReadFile): ReadFile = value.copy(
    filePath = value.filePath?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ReadFile) {
    // The order here is the reverse of the forward encode because this writer builds output from
    // the end backwards.
    writer.writeBytes(value.unknownFields)
    if (value.filePath != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
  }
}
