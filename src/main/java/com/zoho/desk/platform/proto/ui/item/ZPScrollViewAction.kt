/*
 * Holds two optional ZPAction handlers, one for scrolling and one for the end of a scroll, as an
 * immutable proto3 message. The companion ADAPTER converts it to and from protobuf bytes.
 * encodedSize, both encode overloads and decode all handle tags 1 and 2 in step, while equals,
 * hashCode and toString read the same two fields plus unknownFields. Tags the decoder does not
 * know are kept in unknownFields and written back after the known fields, so a round trip keeps
 * them.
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

public class ZPScrollViewAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val onScroll: ZPAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val onScrollEnd: ZPAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPScrollViewAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to come from copy or the constructor.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    onScroll: ZPAction? = this.onScroll,
    onScrollEnd: ZPAction? = this.onScrollEnd,
    unknownFields: ByteString = this.unknownFields,
  ): ZPScrollViewAction = ZPScrollViewAction(onScroll, onScrollEnd, unknownFields)

  /**
   * Two instances are equal only when their unknown bytes and both handlers match; a null handler
   * equals only another null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPScrollViewAction) return false
    if (unknownFields != other.unknownFields) return false
    if (onScroll != other.onScroll) return false
    if (onScrollEnd != other.onScrollEnd) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a message whose hash works out to zero
    // recomputes it on each call; a null handler adds zero to the sum.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + onScroll.hashCode()
      result = result * 37 + onScrollEnd.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // Null handlers are left out, so an instance with neither handler set prints as
    // ZPScrollViewAction{}.
    if (onScroll != null) result += """onScroll=$onScroll"""
    if (onScrollEnd != null) result += """onScrollEnd=$onScrollEnd"""
    return result.joinToString(prefix = "ZPScrollViewAction{", separator = ", ", postfix = "}")
  }


  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ZPScrollViewAction> = object :
        ProtoAdapter<ZPScrollViewAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPScrollViewAction::class, 
      "type.googleapis.com/ZPScrollViewAction", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      public override fun encodedSize(`value`: ZPScrollViewAction): Int {
        var size = value.unknownFields.size
        // The size has to match what encode writes byte for byte; a null handler adds nothing.
        if (value.onScroll != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onScroll)
        if (value.onScrollEnd != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onScrollEnd)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPScrollViewAction) {
        if (value.onScroll != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScroll)
        if (value.onScrollEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onScrollEnd)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields last to first.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPScrollViewAction) {
        // Unknown bytes go in first here so that, once the reversed output is read front to back,
        // they sit after tags 1 and 2, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.onScrollEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onScrollEnd)
        if (value.onScroll != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onScroll)
      }

      public override fun decode(reader: ProtoReader): ZPScrollViewAction {
        var onScroll: ZPAction? = null
        var onScrollEnd: ZPAction? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 means the message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            // If a tag repeats, the later value replaces the earlier one rather than merging with
            // it.
            1 -> onScroll = ZPAction.ADAPTER.decode(reader)
            2 -> onScrollEnd = ZPAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPScrollViewAction(
          onScroll = onScroll,
          onScrollEnd = onScrollEnd,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redacts each handler that is present through its own adapter and drops the unknown bytes;
      // handlers that are null stay null.
      public override fun redact(`value`: ZPScrollViewAction): ZPScrollViewAction = 
          value.copy(
        onScroll = value.onScroll?.let(ZPAction.ADAPTER::redact),
        onScrollEnd = value.onScrollEnd?.let(ZPAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
