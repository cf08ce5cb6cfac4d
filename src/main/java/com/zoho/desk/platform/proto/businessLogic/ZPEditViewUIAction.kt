/*
 * Describes one focus action as the oneof actionType: either setFocusItemKey, a ZPInputParam, or
 * clearFocus, an empty ClearFocus marker message. The init block lets at most one be set, so every
 * construction path, copy included, fails on a message holding both. Both classes encode through
 * ADAPTER fields built from ZPEditViewUIActionAdapter and ClearFocusAdapter. Each class is
 * immutable with value equality.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Action to manipulate focus.
 * At most one of the fields will be set at a time.
 */
public class ZPEditViewUIAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "actionType",
    schemaIndex = 0,
  )
  public val setFocusItemKey: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPEditViewUIAction${'$'}ClearFocus#ADAPTER",
    oneofName = "actionType",
    schemaIndex = 1,
  )
  public val clearFocus: ClearFocus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPEditViewUIAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws IllegalArgumentException when both are non-null; having neither is allowed.
   */
  init {
    require(countNonNull(setFocusItemKey, clearFocus) <= 1) {
      "At most one of setFocusItemKey, clearFocus may be non-null"
    }
  }

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPEditViewUIAction) return false
    if (unknownFields != other.unknownFields) return false
    if (setFocusItemKey != other.setFocusItemKey) return false
    if (clearFocus != other.clearFocus) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (setFocusItemKey?.hashCode() ?: 0)
      result = result * 37 + (clearFocus?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Because of the oneof rule at most one entry appears, and an instance with neither prints
    // ZPEditViewUIAction{}.
    if (setFocusItemKey != null) result += """setFocusItemKey=$setFocusItemKey"""
    if (clearFocus != null) result += """clearFocus=$clearFocus"""
    return result.joinToString(prefix = "ZPEditViewUIAction{", separator = ", ", postfix = "}")
  }

  /**
   * copy runs the same init check, so copy(setFocusItemKey = key) on an instance whose clearFocus
   * is set throws; the other field must be cleared in the same call, e.g. copy(setFocusItemKey =
   * key, clearFocus = null).
   */
  public fun copy(
    setFocusItemKey: ZPInputParam? = this.setFocusItemKey,
    clearFocus: ClearFocus? = this.clearFocus,
    unknownFields: ByteString = this.unknownFields,
  ): ZPEditViewUIAction = ZPEditViewUIAction(setFocusItemKey, clearFocus, unknownFields)

  /**
   * Carries no fields of its own: being set in clearFocus is the whole signal, and only
   * unknownFields can tell two instances apart.
   */
  public class ClearFocus(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ClearFocus, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ClearFocus) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    // Computed directly on each call from unknownFields, without the super.hashCode cache the
    // other messages use.
    override fun hashCode(): Int = unknownFields.hashCode()

    // Always the fixed text ClearFocus{}, even when unknownFields is not empty.
    override fun toString(): String = "ClearFocus{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): ClearFocus = ClearFocus(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ClearFocus> = ClearFocusAdapter(FieldEncoding.LENGTH_DELIMITED,
          ClearFocus::class, Syntax.PROTO_3)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Unlike the other adapters in this package, this adapter and the ClearFocus one are given only
   * the encoding, the class and the syntax, with no type URL or schema file name.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPEditViewUIAction> = ZPEditViewUIActionAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPEditViewUIAction::class, Syntax.PROTO_3)

    private const val serialVersionUID: Long = 0L
  }
}
