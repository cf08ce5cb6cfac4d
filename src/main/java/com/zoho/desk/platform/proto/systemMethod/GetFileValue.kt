/*
 * Wraps one file input, a ZPInputParam stored as file_ and declared on the wire as file, in an
 * immutable proto3 message read and written by the GetFileValueAdapter in ADAPTER.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.GetFileValueAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Message holding the file input.
 */
class GetFileValue(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "file",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val file_: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) :
  Message<GetFileValue, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError, so use copy to vary file_ or unknownFields.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFileValue) return false
    // Unknown field bytes count toward equality, so messages are equal only when both file_ and
    // the unknown bytes match.
    if (unknownFields != other.unknownFields) return false
    if (file_ != other.file_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, where 0 means not computed, so a hash
    // equal to 0 is worked out again on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // With file_ unset this prints GetFileValue{}.
    if (file_ != null) result += """file_=$file_"""
    return result.joinToString(prefix = "GetFileValue{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out default to this message's values, so copy() with no arguments gives an
   * equal but separate instance.
   */
  fun copy(
    file_: ZPInputParam? = this.file_,
    unknownFields: ByteString = this.unknownFields,
  ): GetFileValue = GetFileValue(file_, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetFileValue> = GetFileValueAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetFileValue::class,
      "type.googleapis.com/GetFileValue",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
