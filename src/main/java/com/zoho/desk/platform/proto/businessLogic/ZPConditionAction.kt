/*
 * Holds one conditional rule: an optional ZPExpression plus two optional action strings, kept
 * immutable, with value equality, a cached hash and a readable toString. Encoding and decoding go
 * through ADAPTER, a ConditionActionAdapter that is also handed to the Message base class, so
 * every instance is tied to that adapter. newBuilder always throws, so copy is the way to derive
 * changed values.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import proto.adapters.ConditionActionAdapter

public class ZPConditionAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPExpression#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val condition: ZPExpression? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val trueAction: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val falseAction: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPConditionAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError; callers must use copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only if all three fields and the unknownFields bytes match, so a message carrying
   * unrecognised fields differs from one without them.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPConditionAction) return false
    if (unknownFields != other.unknownFields) return false
    if (condition != other.condition) return false
    if (trueAction != other.trueAction) return false
    if (falseAction != other.falseAction) return false
    return true
  }

  /**
   * super.hashCode caches the result, with 0 meaning not yet computed; e.g. all fields null gives
   * unknownFields.hashCode() * 37 * 37 * 37. A true hash of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (condition?.hashCode() ?: 0)
      result = result * 37 + (trueAction?.hashCode() ?: 0)
      result = result * 37 + (falseAction?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty message prints ZPConditionAction{}; strings go through
   * sanitize while condition uses its own toString, and an empty string still prints since only
   * null is skipped.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (condition != null) result += """condition=$condition"""
    if (trueAction != null) result += """trueAction=${sanitize(trueAction)}"""
    if (falseAction != null) result += """falseAction=${sanitize(falseAction)}"""
    return result.joinToString(prefix = "ZPConditionAction{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(trueAction = null) keeps condition and
   * falseAction and drops only trueAction.
   */
  public fun copy(
    condition: ZPExpression? = this.condition,
    trueAction: String? = this.trueAction,
    falseAction: String? = this.falseAction,
    unknownFields: ByteString = this.unknownFields,
  ): ZPConditionAction = ZPConditionAction(condition, trueAction, falseAction, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPConditionAction> = ConditionActionAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPConditionAction::class, "type.googleapis.com/ZPConditionAction", Syntax.PROTO_3, null,
            "BusinessLogic.proto")

    private const val serialVersionUID: Long = 0L
  }
}
