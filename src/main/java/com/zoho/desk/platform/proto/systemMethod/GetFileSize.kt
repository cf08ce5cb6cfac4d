/*
 * Carries a file input as a ZPInputParam and a FileSizeUnit as an immutable proto3 message, read
 * and written by the GetFileSizeAdapter in ADAPTER. Equality, hashing and the text form all use
 * file_, unit and unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.GetFileSizeAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Message holding the file input and the size unit.
 */
class GetFileSize(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "file",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val file_: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.systemMethod.FileSizeUnit#ADAPTER",
    schemaIndex = 1,
  )
  val unit: FileSizeUnit? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) :
  Message<GetFileSize, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws AssertionError on every call, so copy is the way to change a field.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFileSize) return false
    // Unknown bytes are compared first, so messages with different unknown fields are unequal even
    // when file_ and unit match.
    if (unknownFields != other.unknownFields) return false
    if (file_ != other.file_) return false
    if (unit != other.unit) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The computed hash is stored in the inherited hashCode field; because 0 means unset, a true
    // hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_?.hashCode() ?: 0)
      // Order matters because file_ is folded in before unit: with hashes 0, 1 and 2 for
      // unknownFields, file_ and unit the result is (0*37+1)*37+2 = 39, while swapping the two
      // field values gives 75.
      result = result * 37 + (unit?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // The label uses the Kotlin name file_, while the wire field is declared as file.
    if (file_ != null) result += """file_=$file_"""
    if (unit != null) result += """unit=$unit"""
    return result.joinToString(prefix = "GetFileSize{", separator = ", ", postfix = "}")
  }

  fun copy(
    file_: ZPInputParam? = this.file_,
    unit: FileSizeUnit? = this.unit,
    unknownFields: ByteString = this.unknownFields,
  ): GetFileSize = GetFileSize(file_, unit, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetFileSize> = GetFileSizeAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetFileSize::class,
      "type.googleapis.com/GetFileSize",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
