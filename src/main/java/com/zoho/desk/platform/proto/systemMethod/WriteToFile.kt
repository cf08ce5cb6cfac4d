/*
 * Models a proto3 message with two optional ZPInputParam fields, filePath and content, together
 * with its Wire adapter for protobuf bytes. WriteToFile is the immutable value, and
 * WriteToFileAdapter, exposed as the companion ADAPTER, computes encoded size, encodes in forward
 * or reverse order, decodes and redacts. A null field is written as nothing and comes back as
 * null, and unrecognised tags are kept in unknownFields across a decode and re-encode. Nothing
 * here reads or writes a file, since the class only carries the two parameters.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class WriteToFile(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val filePath: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val content: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WriteToFile, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when both fields and the retained unknownFields bytes all match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WriteToFile) return false
    if (unknownFields != other.unknownFields) return false
    if (filePath != other.filePath) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. With
    // both fields null the result is unknownFields.hashCode() * 37 * 37, which is the
    // unknownFields hash times 1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (filePath?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so an instance with both fields null prints WriteToFile{}.
    if (filePath != null) result += """filePath=$filePath"""
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "WriteToFile{", separator = ", ", postfix = "}")
  }

  fun copy(
    filePath: ZPInputParam? = this.filePath,
    content: ZPInputParam? = this.content,
    unknownFields: ByteString = this.unknownFields
  ): WriteToFile = WriteToFile(filePath, content, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WriteToFile> = WriteToFileAdapter()

    private const val serialVersionUID: Long = 0L
  }
}

private class WriteToFileAdapter : ProtoAdapter<WriteToFile>(
  FieldEncoding.LENGTH_DELIMITED, 
  WriteToFile::class, 
  "type.googleapis.com/WriteToFile",
  Syntax.PROTO_3,
  null,
  "SystemMethods.proto"
) {
  override fun encodedSize(value: WriteToFile): Int {
    var size = value.unknownFields.size
    // A null field adds zero bytes, which matches encode writing nothing for it, and this sum must
    // stay in step with both encode methods.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.filePath)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.content)
    return size
  }

  override fun encode(writer: ProtoWriter, value: WriteToFile) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.content)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: WriteToFile) {
    // Fields are written back to front (unknown fields, then tag 2, then tag 1), so the finished
    // bytes come out in the same order as the forward encoder.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.content)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.filePath)
  }

  override fun decode(reader: ProtoReader): WriteToFile {
    var filePath: ZPInputParam? = null
    var content: ZPInputParam? = null
    // A repeated tag replaces the earlier value rather than merging into it, and any other tag is
    // stored as an unknown field.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> filePath = ZPInputParam.ADAPTER.decode(reader)
        2 -> content = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return WriteToFile(
      filePath = filePath,
      content = content,
      unknownFields = unknownFields
    )
  }

  /**
   * Both parameters are redacted through ZPInputParam's adapter, a null field stays null, and
   * unknownFields is cleared.
   */
  override fun redact(`value`: WriteToFile): WriteToFile = value.copy(
    filePath = value.filePath?.let(ZPInputParam.ADAPTER::redact),
    content = value.content?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
