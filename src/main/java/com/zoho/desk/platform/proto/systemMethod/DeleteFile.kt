/*
 * Describes a file-deletion system method as an immutable proto3 message whose one operand,
 * filePath, is a ZPInputParam. The class itself deletes nothing; it only carries the operand.
 * ADAPTER, given to the Message base, encodes and decodes the message. Equality, hashing and copy
 * also take unknownFields into account.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.DeleteFileAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * filePath defaults to null and is left out of the encoded bytes when null.
 */
class DeleteFile(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val filePath: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteFile, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError, and copy is the way to change a field.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteFile) return false
    // Differing unknown bytes make instances unequal even when filePath matches.
    if (unknownFields != other.unknownFields) return false
    if (filePath != other.filePath) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null filePath adds 0, so an empty message hashes to 37 times the unknownFields hash.
      result = result * 37 + filePath.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
	  val result = ArrayList<String>()
    // Without a filePath the string is DeleteFile{}.
    if (filePath != null) result += """filePath=$filePath"""
    return result.joinToString(prefix = "DeleteFile{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults reuse the current filePath and unknownFields, so copy() alone yields an equal
   * message.
   */
  fun copy(filePath: ZPInputParam? = this.filePath, unknownFields: ByteString =
      this.unknownFields): DeleteFile = DeleteFile(filePath, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteFile> = DeleteFileAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteFile::class,
      "type.googleapis.com/DeleteFile",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    // Serialization version for Java serialization of these messages.
    private const val serialVersionUID: Long = 0L
  }
}
