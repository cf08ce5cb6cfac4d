/*
 * Wraps a single optional ZPDateInput as an immutable proto3 message, encoded and decoded by the
 * GetDayOfWeekAdapter in ADAPTER. Equals, hashCode and toString all read date together with
 * unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import proto.adapters.GetDayOfWeekAdapter
import okio.ByteString

/**
 * Message holding the optional date input.
 */
class GetDayOfWeek(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput#ADAPTER",
    schemaIndex = 0,
  )
  val date: ZPDateInput? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) :
  Message<GetDayOfWeek, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so changed instances come from copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDayOfWeek) return false
    // Messages whose dates match but whose retained unknown bytes differ compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (date != other.date) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, and 0 marks it as unset, so a hash that
    // works out to 0 is recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null date adds 0, so an empty message hashes to 37 times the unknownFields hash.
      result = result * 37 + (date?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (date != null) result += """date=$date"""
    return result.joinToString(prefix = "GetDayOfWeek{", separator = ", ", postfix = "}")
  }

  fun copy(
    date: ZPDateInput? = this.date,
    unknownFields: ByteString = this.unknownFields,
  ): GetDayOfWeek = GetDayOfWeek(date, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetDayOfWeek> = GetDayOfWeekAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetDayOfWeek::class,
      "type.googleapis.com/GetDayOfWeek",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
