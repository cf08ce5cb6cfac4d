/*
 * Defines an immutable proto3 message with an optional ZPDateInput date, an optional ZPInputParam
 * outputFormat and a ZPDateInput.WeekDay weekStartDay that defaults to SUNDAY. Equality, hashing
 * and toString cover all three plus the unknown-field bytes, while reading and writing are
 * delegated to GetFirstDateOfWeekAdapter, whose tag handling has to match the WireField
 * annotations here.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A null date or outputFormat means the field is absent; weekStartDay is never null, so a message
 * built without it carries SUNDAY.
 */
public class GetFirstDateOfWeek(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val date: ZPDateInput? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val outputFormat: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput${'$'}WeekDay#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val weekStartDay: ZPDateInput.WeekDay = ZPDateInput.WeekDay.SUNDAY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFirstDateOfWeek, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFirstDateOfWeek) return false
    // Compared first, so messages with the same fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (date != other.date) return false
    if (outputFormat != other.outputFormat) return false
    if (weekStartDay != other.weekStartDay) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; null fields
    // contribute 0 to the 37-based sum.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (date?.hashCode() ?: 0)
      result = result * 37 + (outputFormat?.hashCode() ?: 0)
      result = result * 37 + weekStartDay.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (date != null) result += """date=$date"""
    if (outputFormat != null) result += """outputFormat=$outputFormat"""
    // weekStartDay is always printed because it cannot be null; the other two appear only when
    // set.
    result += """weekStartDay=$weekStartDay"""
    return result.joinToString(prefix = "GetFirstDateOfWeek{", separator = ", ", postfix = "}")
  }

  public fun copy(
    date: ZPDateInput? = this.date,
    outputFormat: ZPInputParam? = this.outputFormat,
    weekStartDay: ZPDateInput.WeekDay = this.weekStartDay,
    unknownFields: ByteString = this.unknownFields,
  ): GetFirstDateOfWeek = GetFirstDateOfWeek(date, outputFormat, weekStartDay, unknownFields)

  public companion object {
    // Built with only the field encoding, the class and the syntax; all wire reads and writes for
    // this type go through this instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFirstDateOfWeek> = GetFirstDateOfWeekAdapter(FieldEncoding.LENGTH_DELIMITED, GetFirstDateOfWeek::class, PROTO_3)

    private const val serialVersionUID: Long = 0L
  }
}
