/*
 * Carries the inputs of an ISO date-time string to milliseconds conversion as an immutable proto3
 * message: a date-time string operand and a timezone operand, both ZPInputParam. Instances come
 * from the constructor or copy. They are encoded and decoded by ADAPTER, which the Message base
 * holds. The equals and hashCode overrides include unknownFields, while toString prints only the
 * two operands.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ConvertIsoDateTimeStringToMillisecondsAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both operands default to null and are omitted from the encoding when null. Tags 1 and 2 fix each
 * field's wire identity, so renaming a property leaves the bytes unchanged, but changing a tag
 * does not.
 */
class ConvertIsoDateTimeStringToMilliseconds(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val dateTimeIsoString: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val timezone: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConvertIsoDateTimeStringToMilliseconds, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError, so derive changed instances with copy
   * instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConvertIsoDateTimeStringToMilliseconds) return false
    // Retained unknown bytes must match as well as both operands for two instances to be equal.
    if (unknownFields != other.unknownFields) return false
    if (dateTimeIsoString != other.dateTimeIsoString) return false
    if (timezone != other.timezone) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A zero cached value means not yet computed, so the hash is rebuilt on each call until it
    // comes out non-zero.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dateTimeIsoString.hashCode()
      // Each step multiplies by 37 before adding, so field order matters. Swapping the two
      // operands' values generally yields a different hash.
      result = result * 37 + timezone.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
	  val result = ArrayList<String>()
    if (dateTimeIsoString != null) result += """dateTimeIsoString=$dateTimeIsoString"""
    if (timezone != null) result += """timezone=$timezone"""
    // With only timezone set, the output has the form
    // ConvertIsoDateTimeStringToMilliseconds{timezone=...}, because null operands are dropped.
    return result.joinToString(prefix = "ConvertIsoDateTimeStringToMilliseconds{", separator =
        ", ", postfix = "}")
  }

  /**
   * Named arguments let a caller replace just the timezone and keep the date-time operand and
   * unknownFields.
   */
  fun copy(
    dateTimeIsoString: ZPInputParam? = this.dateTimeIsoString,
    timezone: ZPInputParam? = this.timezone,
    unknownFields: ByteString = this.unknownFields
  ): ConvertIsoDateTimeStringToMilliseconds = ConvertIsoDateTimeStringToMilliseconds(dateTimeIsoString, timezone, unknownFields)

  companion object {
    // Built with length-delimited encoding, a type URL ending in the class name, proto3 syntax and
    // SystemMethods.proto as its source file.
    @JvmField
    val ADAPTER: ProtoAdapter<ConvertIsoDateTimeStringToMilliseconds> =
        ConvertIsoDateTimeStringToMillisecondsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ConvertIsoDateTimeStringToMilliseconds::class,
      "type.googleapis.com/ConvertIsoDateTimeStringToMilliseconds",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    // Fixed version id used when instances go through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
