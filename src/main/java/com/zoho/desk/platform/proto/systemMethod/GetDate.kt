/*
 * Holds an optional date and timezone, each a ZPInputParam, as an immutable proto3 message. Wire
 * encodes and decodes it through the GetDateAdapter in ADAPTER. Equality, hashing and toString
 * read both fields plus unknownFields, and newBuilder always throws, so changed values come from
 * copy.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.GetDateAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Message holding the optional date and timezone inputs.
 */
class GetDate(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val date: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timezone: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) :
  Message<GetDate, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError, so build changed instances with the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDate) return false
    // Unknown field bytes take part in equality, so two messages with equal date and timezone but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (date != other.date) return false
    if (timezone != other.timezone) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that is really 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37, and null counts as 0; with hashes 1, 2 and 3
      // for unknownFields, date and timezone the result is (1*37+2)*37+3 = 1446.
      result = result * 37 + (date?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Null fields are left out, so a message with neither field set prints GetDate{}.
    if (date != null) result += """date=$date"""
    if (timezone != null) result += """timezone=$timezone"""
    return result.joinToString(prefix = "GetDate{", separator = ", ", postfix = "}")
  }

  fun copy(
    date: ZPInputParam? = this.date,
    timezone: ZPInputParam? = this.timezone,
    unknownFields: ByteString = this.unknownFields,
  ): GetDate = GetDate(date, timezone, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetDate> = GetDateAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetDate::class,
      "type.googleapis.com/GetDate",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
