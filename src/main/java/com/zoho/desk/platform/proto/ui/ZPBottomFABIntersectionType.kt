/*
 * Models how a bottom FAB meets the bar as a proto3 oneof named ZPIntersectionType, which holds
 * either spaced, or notched with an optional notch gap, or neither. The init block enforces the
 * oneof rule at construction. Because copy builds a new instance, it is checked the same way. The
 * nested ZPNotched message has its own adapter, and each adapter is created in a companion object
 * and handed to the Message base for encoding.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.Spaced
import okio.ByteString
import com.squareup.wire.internal.countNonNull

class ZPBottomFABIntersectionType(
  @field:WireField(
    tag = 1,
    adapter = "proto.adapters.Spaced#ADAPTER",
    oneofName = "ZPIntersectionType",
    schemaIndex = 0,
  )
  public val spaced: Spaced? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType${'$'}ZPNotched#ADAPTER",
    oneofName = "ZPIntersectionType",
    schemaIndex = 1,
  )
  public val notched: ZPNotched? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPBottomFABIntersectionType, Nothing>(ADAPTER, unknownFields) {
  /**
   * Both arms set gives a count of 2 and throws IllegalArgumentException. Both null gives a count
   * of 0 and passes, which means no intersection type is chosen.
   */
  init {
    require(countNonNull(spaced, notched) <= 1) {
      "At most one of spaced, notched may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, because builders are hidden from Kotlin and copy is the way to
   * derive changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared first and then each oneof arm, so two instances with the same arm
   * but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPBottomFABIntersectionType) return false
    if (unknownFields != other.unknownFields) return false
    if (spaced != other.spaced) return false
    if (notched != other.notched) return false
    return true
  }

  /**
   * A result of 0 is treated as not yet cached, so a hash that really is 0 is computed again on
   * each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (spaced?.unknownFields?.hashCode() ?: 0)
      result = result * 37 + (notched?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the arm that is set is printed, so a notched instance with no gap shows
    // ZPBottomFABIntersectionType{notched=ZPNotched{}}.
    if (spaced != null) result += """spaced=$spaced"""
    if (notched != null) result += """notched=$notched"""
    return result.joinToString(prefix = "ZPBottomFABIntersectionType{", separator = ", ", postfix =
        "}")
  }

  /**
   * To switch arms you must pass null for the current one. For example, copy(notched = x) on a
   * spaced instance keeps spaced, and the init check then fails.
   */
  public fun copy(
    spaced: Spaced? = this.spaced,
    notched: ZPNotched? = this.notched,
    unknownFields: ByteString = this.unknownFields,
  ): ZPBottomFABIntersectionType = ZPBottomFABIntersectionType(spaced, notched, unknownFields)

  /**
   * The notched arm carries notchGap as a single optional message field marked OMIT_IDENTITY, so a
   * null gap is not written out.
   */
  public class ZPNotched(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val notchGap: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPNotched, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality needs matching unknownFields and an equal notchGap, and two null gaps count as
    // equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPNotched) return false
      if (unknownFields != other.unknownFields) return false
      if (notchGap != other.notchGap) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The hash is unknownFields hash times 37 plus the notchGap hash, and a null gap
        // contributes 0.
        result = result * 37 + (notchGap?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = arrayListOf<String>()
      // With no gap this prints ZPNotched{}.
      if (notchGap != null) result += """notchGap=$notchGap"""
      return result.joinToString(prefix = "ZPNotched{", separator = ", ", postfix = "}")
    }

    public fun copy(notchGap: ZPInputParam? = this.notchGap, unknownFields: ByteString =
        this.unknownFields): ZPNotched = ZPNotched(notchGap, unknownFields)

    public companion object {
      // Unlike the other adapters here, ZPNotchedAdapter is given only the encoding, the class and
      // the proto3 syntax.
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPNotched> = ZPNotchedAdapter(FieldEncoding.LENGTH_DELIMITED,
          ZPNotched::class, Syntax.PROTO_3)
    }
  }

  public companion object {
    /**
     * The oneof adapter is built from the encoding, the class and proto3 syntax, and it is exposed
     * as a static field through JvmField.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPBottomFABIntersectionType> =
        ZPBottomFABIntersectionTypeAdapter(FieldEncoding.LENGTH_DELIMITED,
        ZPBottomFABIntersectionType::class, Syntax.PROTO_3)
  }
}
