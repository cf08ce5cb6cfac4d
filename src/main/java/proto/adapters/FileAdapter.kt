/*
 * Serialises File messages: raw bytes under tag 1, fileName under tag 2 and an optional filePath
 * under tag 3. decode starts value_ and fileName at their empty defaults, so fields missing from
 * the input read back as empty, while filePath stays null when absent. Both encode methods skip
 * value_ and fileName when they equal those defaults, so an empty name is never written and comes
 * back through the default. encodedSize follows the same skip rules, so its count matches the
 * bytes written.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.File
import kotlin.reflect.KClass
import okio.ByteString

class FileAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: File?,
  sourceFileName: String?,
) : ProtoAdapter<File>(encoding, kc, typeUrl, syntax, emptyValue, sourceFileName) {
  override fun decode(reader: ProtoReader): File {
    var value: ByteString = ByteString.EMPTY
    var fileName: String = ""
    var filePath: String? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> value = ProtoAdapter.BYTES.decode(reader)
        2 -> fileName = ProtoAdapter.STRING.decode(reader)
        3 -> filePath = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return File(
      value_ = value,
      fileName = fileName,
      filePath = filePath,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: File) {
    if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value_)
    if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
    // filePath goes to encodeWithTag with no presence check, unlike the two fields above;
    // encodedSize at tag 3 and the reverse encode do the same, which keeps the three methods
    // consistent.
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: File): Int {
    var size = value.unknownFields.size
    if (value.value_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.value_)
    if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileName)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.filePath)
    return size
  }

  /**
   * Only the unknown bytes are cleared; the file bytes, name and path are kept as they are.
   */
  override fun redact(value: File): File = value.copy(
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, value: File) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
    if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
    if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value_)
  }
}
