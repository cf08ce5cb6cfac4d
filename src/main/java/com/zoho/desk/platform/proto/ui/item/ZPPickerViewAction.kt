/*
 * Wraps an optional action to run when a picker's value changes, as a proto3 message that is
 * turned into bytes and back through the companion ADAPTER. Field 1 uses OMIT_IDENTITY, so a null
 * onValueChange is left out of the bytes entirely and decodes back to null. decode keeps
 * unrecognised tags in unknownFields so that encoding again writes them back out, while redact
 * drops them.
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
import okio.ByteString

public class ZPPickerViewAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val onValueChange: ZPAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPPickerViewAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
	  "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPPickerViewAction) return false
    if (unknownFields != other.unknownFields) return false
    if (onValueChange != other.onValueChange) return false
    return true
  }

  /**
   * Caches the hash in the base field, with 0 as the not-yet-computed marker; the hash is the hash
   * of unknownFields times 37, plus the action's hash, or plus 0 when there is no action.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (onValueChange?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints ZPPickerViewAction{} when no action is set.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (onValueChange != null) result += """onValueChange=$onValueChange"""
    return result.joinToString(prefix = "ZPPickerViewAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    onValueChange: ZPAction? = this.onValueChange,
    unknownFields: ByteString = this.unknownFields,
  ): ZPPickerViewAction = ZPPickerViewAction(onValueChange, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPPickerViewAction> = object :
        ProtoAdapter<ZPPickerViewAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPPickerViewAction::class, 
      "type.googleapis.com/ZPPickerViewAction", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The null check matches encode, so the reported size equals the bytes actually written;
      // with no action, that is only the unknown bytes.
      public override fun encodedSize(`value`: ZPPickerViewAction): Int {
        var size = value.unknownFields.size
        if (value.onValueChange != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1,
            value.onValueChange)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPPickerViewAction): Unit {
        if (value.onValueChange != null) ZPAction.ADAPTER.encodeWithTag(writer, 1,
            value.onValueChange)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends, which leaves the
      // action ahead of them in the final output, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPPickerViewAction): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.onValueChange != null) ZPAction.ADAPTER.encodeWithTag(writer, 1,
            value.onValueChange)
      }

      public override fun decode(reader: ProtoReader): ZPPickerViewAction {
        var onValueChange: ZPAction? = null
        // Every tag other than 1 is read as an unknown field and returned here; if tag 1 appears
        // more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> onValueChange = ZPAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPPickerViewAction(
          onValueChange = onValueChange,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested action through its own adapter and clears unknownFields.
      public override fun redact(`value`: ZPPickerViewAction): ZPPickerViewAction = value.copy(
        onValueChange = value.onValueChange?.let(ZPAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
