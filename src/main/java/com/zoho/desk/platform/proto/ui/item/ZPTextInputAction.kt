/*
 * Holds the two optional handlers of a text input, one for focus changes and one for debounced
 * text changes, as an immutable proto3 message that is read and written through the companion
 * ADAPTER. Decoding fills the fields from tags 1 and 2 and keeps any other tag as raw unknown
 * bytes. Encoding writes those bytes back after the known fields, so a decode and encode round
 * trip keeps them. equals, hashCode and toString all use the same two fields plus unknownFields,
 * and redact builds a copy by passing each nested message through its own adapter.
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

/**
 * Both fields use OMIT_IDENTITY, so a null field is left out of the encoded bytes entirely and is
 * not written as an empty message.
 */
class ZPTextInputAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val onFocusChange: ZPAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDebounceAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val onTextChange: ZPDebounceAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPTextInputAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so callers derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance in which any argument left out keeps this instance's value, including
   * the preserved unknown bytes.
   */
  fun copy(
    onFocusChange: ZPAction? = this.onFocusChange,
    onTextChange: ZPDebounceAction? = this.onTextChange,
    unknownFields: ByteString = this.unknownFields
  ): ZPTextInputAction = ZPTextInputAction(onFocusChange, onTextChange, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPTextInputAction) return false
    // Unknown bytes count toward equality, so two messages with equal handlers but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (onFocusChange != other.onFocusChange) return false
    if (onTextChange != other.onTextChange) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value from the base class starts at 0, which marks it as not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 plus its hash, with null counting as 0; for
      // example, a running value of 5 and a focus hash of 2 give 187.
      result = result * 37 + (onFocusChange?.hashCode() ?: 0)
      result = result * 37 + (onTextChange?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so a message with neither handler prints as ZPTextInputAction{}.
    onFocusChange?.let { result += """onFocusChange=$it""" }
    onTextChange?.let { result += """onTextChange=$it""" }
    return result.joinToString(prefix = "ZPTextInputAction{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPTextInputAction> = object : ProtoAdapter<ZPTextInputAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPTextInputAction::class, 
      "type.googleapis.com/ZPTextInputAction", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPTextInputAction): Int {
        // The size starts from the unknown bytes because encode writes them too, and this total
        // must match exactly what encode emits.
        var size = value.unknownFields.size
        if (value.onFocusChange != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onFocusChange)
        if (value.onTextChange != null) size += ZPDebounceAction.ADAPTER.encodedSizeWithTag(2, value.onTextChange)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPTextInputAction) {
        if (value.onFocusChange != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onFocusChange)
        if (value.onTextChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer, 2, value.onTextChange)
        // Unknown fields are written last, after tags 1 and 2.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in reverse order.
      override fun encode(writer: ReverseProtoWriter, value: ZPTextInputAction) {
        // The reverse writer fills from the end, so writing the unknown bytes first still places
        // them after the known fields in the final output.
        writer.writeBytes(value.unknownFields)
        if (value.onTextChange != null) ZPDebounceAction.ADAPTER.encodeWithTag(writer, 2, value.onTextChange)
        if (value.onFocusChange != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onFocusChange)
      }

      override fun decode(reader: ProtoReader): ZPTextInputAction {
        var onFocusChange: ZPAction? = null
        var onTextChange: ZPDebounceAction? = null
        // forEachTag loops until the message ends and returns the bytes of every tag the block
        // passed to readUnknownField; if a tag appears twice, the later value replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> onFocusChange = ZPAction.ADAPTER.decode(reader)
            2 -> onTextChange = ZPDebounceAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPTextInputAction(
          onFocusChange = onFocusChange,
          onTextChange = onTextChange,
          unknownFields = unknownFields
        )
      }

      // Each nested handler is redacted by its own adapter, and the unknown bytes are dropped.
      override fun redact(`value`: ZPTextInputAction): ZPTextInputAction = value.copy(
        onFocusChange = value.onFocusChange?.let(ZPAction.ADAPTER::redact),
        onTextChange = value.onTextChange?.let(ZPDebounceAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
