/*
 * Holds one optional ZPInputParam, inputValue, as a proto3 message under tag 1 and keeps the bytes
 * of unrecognized tags alongside it. The companion ADAPTER is handed to the Message base class and
 * handles the wire format, while this class supplies value equality, a lazily cached hash, a
 * readable string and copy. Instances are never modified; copy builds a new one.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.RoundAdapter
import kotlin.jvm.JvmField
import okio.ByteString

public class Round(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val inputValue: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Round, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and calling it always throws AssertionError; copy is the way to change a
   * field.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Round) return false
    // Leftover unknown bytes must match too, not only inputValue.
    if (unknownFields != other.unknownFields) return false
    if (inputValue != other.inputValue) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is computed on first use and stored; a stored 0 cannot be told apart from
    // not-yet-computed, so it is recomputed.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: unknown-field hash 3 and inputValue hash 4 give 3 * 37 + 4 = 115; Int overflow
      // simply wraps.
      result = result * 37 + (inputValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With a null inputValue the output is just "Round{}".
    if (inputValue != null) result += """inputValue=$inputValue"""
    return result.joinToString(prefix = "Round{", separator = ", ", postfix = "}")
  }

  public fun copy(
    inputValue: ZPInputParam? = this.inputValue,
    unknownFields: ByteString = this.unknownFields,
  ): Round = Round(inputValue, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Round> = RoundAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Round::class,
      "type.googleapis.com/Round",
      PROTO_3,
      null,
      "SystemMethods.proto",
    ) as ProtoAdapter<Round>

    private const val serialVersionUID: Long = 0L
  }
}
