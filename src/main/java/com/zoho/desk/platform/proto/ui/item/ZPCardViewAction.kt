/*
 * Holds one optional onScrollEnd ZPAction as an immutable proto3 message, with a ProtoAdapter that
 * sizes, writes, reads and redacts it. Decoding fills tag 1 and keeps every other tag as raw
 * unknown bytes. Encode writes those bytes back after the known field, so unrecognised data
 * survives a round trip. equals, hashCode and copy all carry the unknown bytes along with the
 * field.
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

public class ZPCardViewAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val onScrollEnd: ZPAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCardViewAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Use copy() instead")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCardViewAction) return false
    // Unknown bytes are compared first, so two instances with the same onScrollEnd but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (onScrollEnd != other.onScrollEnd) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode starts at 0 and caches the first computed value; a computed hash that happens
    // to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (onScrollEnd?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as ZPCardViewAction{}.
    if (onScrollEnd != null) result += """onScrollEnd=$onScrollEnd"""
    return result.joinToString(prefix = "ZPCardViewAction{", separator = ", ", postfix = "}")
  }

  public fun copy(onScrollEnd: ZPAction? = this.onScrollEnd, unknownFields: ByteString =
      this.unknownFields): ZPCardViewAction = ZPCardViewAction(onScrollEnd, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPCardViewAction> = object : ProtoAdapter<ZPCardViewAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPCardViewAction::class, 
      "type.googleapis.com/ZPCardViewAction",
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      public override fun encodedSize(`value`: ZPCardViewAction): Int {
        var size = value.unknownFields.size
        if (value.onScrollEnd != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onScrollEnd)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPCardViewAction) {
        if (value.onScrollEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScrollEnd)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so writing the unknown bytes first and
      // field 1 last gives the same layout as the forward encode: field 1, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPCardViewAction) {
        writer.writeBytes(value.unknownFields)
        if (value.onScrollEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScrollEnd)
      }

      public override fun decode(reader: ProtoReader): ZPCardViewAction {
        var onScrollEnd: ZPAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one wins; other tags go
            // to readUnknownField and end up in the bytes that forEachTag returns.
            1 -> onScrollEnd = ZPAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPCardViewAction(
          onScrollEnd = onScrollEnd,
          unknownFields = unknownFields
        )
      }

      // The nested action is redacted by its own adapter, and all unknown bytes are dropped.
      public override fun redact(`value`: ZPCardViewAction): ZPCardViewAction = value.copy(
        onScrollEnd = value.onScrollEnd?.let(ZPAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
