/*
 * Defines the AddDays protobuf message, which holds two optional ZPInputParam values, date at tag
 * 1 and days at tag 2, plus unknown fields, with AddDaysAdapter as its ADAPTER. Instances are
 * immutable. equals and hashCode cover date, days and unknownFields, while toString shows only the
 * date and days values that are not null.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AddDaysAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class AddDays(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val date: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val days: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AddDays, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws AssertionError, so callers build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep this instance's values, including its unknown fields; passing null
   * clears a field.
   */
  fun copy(
    date: ZPInputParam? = this.date,
    days: ZPInputParam? = this.days,
    unknownFields: ByteString = this.unknownFields
  ): AddDays = AddDays(date, days, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddDays) return false
    if (unknownFields !=
        other.unknownFields) return false
    if (date != other.date) return false
    if (days != other.days) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached in super.hashCode. It starts from unknownFields, then
    // folds in date and then days, each step multiplying by 37 and adding the field's hash, or 0
    // when the field is null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (date?.hashCode() ?: 0)
      result = result * 37 + (days?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are not null are listed, for example AddDays{date=...} when days is null.
    if (date != null) result += """date=$date"""
    if (days != null) result += """days=$days"""
    return result.joinToString(prefix = "AddDays{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AddDays> = AddDaysAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      AddDays::class,
      "type.googleapis.com/AddDays",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
