/*
 * Carries a SheetState (show or hide) and an optional ZPInputParam uiKey as an immutable proto3
 * message. ToggleUIAdapter, held in ADAPTER, does the wire work, while SheetState's own adapter
 * maps enum numbers through fromValue. copy builds changed instances, and equals, hashCode and
 * toString read state, uiKey and the unknown fields kept from decoding.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

public class ToggleUI(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ToggleUI${'$'}SheetState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val state: SheetState = SheetState.show,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 1,
  )
  public val uiKey: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleUI, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; new values come from copy or the constructor, and the HIDDEN level hides this
   * from Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part, so two decoded messages with equal state and uiKey but different
   * unparsed bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleUI) return false
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    if (uiKey != other.uiKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed; the hash folds in unknownFields, then state, then uiKey (0 when
    // null), multiplying by 37 before each step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + state.hashCode()
      result = result * 37 + (uiKey?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """state=$state"""
    // uiKey is left out when null, so ToggleUI() prints as ToggleUI{state=show}.
    if (uiKey != null) {
      result += """uiKey=$uiKey"""
    }
    return result.joinToString(prefix = "ToggleUI{", separator = ", ", postfix = "}")
  }

  public fun copy(
    state: SheetState = this.state,
    uiKey: ZPInputParam? = this.uiKey,
    unknownFields: ByteString = this.unknownFields,
  ): ToggleUI = ToggleUI(state, uiKey, unknownFields)

  public enum class SheetState(
    override val `value`: Int,
  ) : WireEnum {
    show(0),
    hide(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SheetState> = object : EnumAdapter<SheetState>(
        SheetState::class,
        Syntax.PROTO_3,
        show
      ) {
        public override fun fromValue(`value`: Int): SheetState? = SheetState.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SheetState? = when (value) {
        0 -> show
        1 -> hide
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleUI> = ToggleUIAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToggleUI::class,
      Syntax.PROTO_3
    )
  }
}
