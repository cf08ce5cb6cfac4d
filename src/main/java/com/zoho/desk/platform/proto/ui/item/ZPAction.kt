/*
 * Holds one platform action as an immutable proto3 message and converts it to and from protobuf
 * bytes through the Wire library. The constructor keeps the action key, the method id and an
 * optional enabling ZPInputParam, and passes the argument list through immutableCopyOf. The
 * companion ADAPTER does all size calculation, encoding, decoding and redaction, and the Message
 * base class relies on it for serialization. Decoding collects fields into locals and builds one
 * instance at the end, while copy and redact return new instances. Bytes under tags the adapter
 * does not know are kept in unknownFields and written back out on encode.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * An action to be performed by the platform.
 *
 * @param actionKey key of the action
 * @param methodId id of the method to call
 * @param isEnabled input param that enables or disables the action
 * @param arguments arguments of the action
 */
public class ZPAction(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val actionKey: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val methodId: String = "",
  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val isEnabled: ZPInputParam? = null,
  arguments: List<ZPArgument> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field 4 is declared in the class body rather than as a constructor property, so the
   * incoming list goes through immutableCopyOf before it is stored.
   */
  @WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

  /**
   * Always throws AssertionError; use copy to derive a changed message instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any parameter left out keeps this instance's value, and the receiver itself is never changed.
   */
  public fun copy(
    actionKey: String = this.actionKey,
    methodId: String = this.methodId,
    isEnabled: ZPInputParam? = this.isEnabled,
    arguments: List<ZPArgument> = this.arguments,
    unknownFields: ByteString = this.unknownFields,
  ): ZPAction = ZPAction(actionKey, methodId, isEnabled, arguments, unknownFields)

  /**
   * Two messages with equal known fields but different unknownFields bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAction) return false
    if (unknownFields != other.unknownFields) return false
    if (actionKey != other.actionKey) return false
    if (methodId != other.methodId) return false
    if (isEnabled != other.isEnabled) return false
    if (arguments != other.arguments) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means not yet computed, so a
   * message whose combined hash is exactly 0 is recomputed on every call; fields are folded with
   * multiplier 37 in the same order equals checks them.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + actionKey.hashCode()
      result = result * 37 + methodId.hashCode()
      result = result * 37 + (isEnabled?.hashCode() ?: 0)
      result = result * 37 + arguments.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The two strings always appear and go through sanitize, while isEnabled and arguments appear
   * only when set, so a default message prints as ZPAction{actionKey=, methodId=}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """actionKey=${sanitize(actionKey)}"""
    result += """methodId=${sanitize(methodId)}"""
    if (isEnabled != null) result += """isEnabled=$isEnabled"""
    if (arguments.isNotEmpty()) result += """arguments=$arguments"""
    return result.joinToString(prefix = "ZPAction{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Proto3, length-delimited adapter for the message declared in UIItem.proto.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAction> = object : ProtoAdapter<ZPAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPAction::class, 
      "type.googleapis.com/ZPAction", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Must stay in step with encode: an empty string or a null isEnabled adds nothing, because
      // proto3 leaves default values off the wire, and an empty argument list also adds 0.
      public override fun encodedSize(`value`: ZPAction): Int {
        var size = value.unknownFields.size
        if (value.actionKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.actionKey)
        if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.methodId)
        if (value.isEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.isEnabled)
        size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(4, value.arguments)
        return size
      }

      // Writes known fields in ascending tag order, then appends the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: ZPAction) {
        if (value.actionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionKey)
        if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
        if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isEnabled)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arguments)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPAction) {
        writer.writeBytes(value.unknownFields)
        ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arguments)
        if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isEnabled)
        if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
        if (value.actionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionKey)
      }

      // The starting values match the constructor defaults, so an absent field decodes as "", null
      // or an empty list; if tag 1, 2 or 3 appears more than once the last value wins, while each
      // tag 4 entry is appended.
      public override fun decode(reader: ProtoReader): ZPAction {
        var actionKey: String = ""
        var methodId: String = ""
        var isEnabled: ZPInputParam? = null
        val arguments = mutableListOf<ZPArgument>()
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields, which also
        // returns the bytes gathered by readUnknownField.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> actionKey = ProtoAdapter.STRING.decode(reader)
            2 -> methodId = ProtoAdapter.STRING.decode(reader)
            3 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
            4 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPAction(
          actionKey = actionKey,
          methodId = methodId,
          isEnabled = isEnabled,
          arguments = arguments,
          unknownFields = unknownFields
        )
      }

      // The two strings are kept as they are; the nested input param and each argument are
      // redacted by their own adapters, and unknown bytes are dropped.
      public override fun redact(`value`: ZPAction): ZPAction = value.copy(
        isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
        arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
