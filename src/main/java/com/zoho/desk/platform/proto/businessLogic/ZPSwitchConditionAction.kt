/*
 * A proto3 message pairing an optional ZPExpression with an action key string, plus the Wire
 * adapter that sizes, encodes, decodes and redacts it. Decoding collects each tag into locals and
 * then builds an immutable instance, while encoding skips identity values so defaults are not
 * written. Equality and the cached hash both include the retained unknown fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

public class ZPSwitchConditionAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPExpression#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val condition: ZPExpression? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val actionKey: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPSwitchConditionAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the HIDDEN level keeps Kotlin callers from seeing it, so instances are changed
   * through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPSwitchConditionAction) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognized bytes
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (condition != other.condition) return false
    if (actionKey != other.actionKey) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class; 0 means not yet computed, so a message whose real hash
    // is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null condition contributes 0 before the next multiply by 37.
      result = result * 37 + (condition?.hashCode() ?: 0)
      result = result * 37 + actionKey.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (condition != null) result += """condition=$condition"""
    // actionKey is printed even when empty, while condition appears only when non-null.
    result += """actionKey=${sanitize(actionKey)}"""
    return result.joinToString(prefix = "ZPSwitchConditionAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    condition: ZPExpression? = this.condition,
    actionKey: String = this.actionKey,
    unknownFields: ByteString = this.unknownFields,
  ): ZPSwitchConditionAction = ZPSwitchConditionAction(condition, actionKey, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ZPSwitchConditionAction> = object :
        ProtoAdapter<ZPSwitchConditionAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPSwitchConditionAction::class, 
      "type.googleapis.com/ZPSwitchConditionAction", 
      Syntax.PROTO_3, 
      null, 
      "BusinessLogic.proto"
    ) {
      override fun encodedSize(`value`: ZPSwitchConditionAction): Int {
        var size = value.unknownFields.size
        // Wire adds nothing for a null value here, so a missing condition costs no bytes.
        size += ZPExpression.ADAPTER.encodedSizeWithTag(1, value.condition)
        // An empty key is omitted to match the OMIT_IDENTITY label; decode defaults it back to "",
        // so round trips stay equal.
        if (value.actionKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.actionKey)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPSwitchConditionAction) {
        ZPExpression.ADAPTER.encodeWithTag(writer, 1, value.condition)
        if (value.actionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.actionKey)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written here in the
      // opposite order to the forward encode to produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPSwitchConditionAction) {
        writer.writeBytes(value.unknownFields)
        if (value.actionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.actionKey)
        ZPExpression.ADAPTER.encodeWithTag(writer, 1, value.condition)
      }

      override fun decode(reader: ProtoReader): ZPSwitchConditionAction {
        var condition: ZPExpression? = null
        var actionKey: String = ""
        // If a tag repeats, the later value overwrites the earlier one, and unrecognized tags are
        // kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> condition = ZPExpression.ADAPTER.decode(reader)
            2 -> actionKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPSwitchConditionAction(
          condition = condition,
          actionKey = actionKey,
          unknownFields = unknownFields
        )
      }

      // actionKey is kept as is, the nested condition is redacted by its own adapter, and unknown
      // fields are dropped.
      override fun redact(`value`: ZPSwitchConditionAction): ZPSwitchConditionAction =
          value.copy(
        condition = value.condition?.let(ZPExpression.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
