/*
 * Wire protocol-buffers message that holds up to eight optional ZPAction handlers for web view
 * events, stored under field tags 1 to 8. Instances are immutable: copy builds changed versions,
 * and equals and hashCode cover every handler plus unknownFields. The companion ADAPTER is the
 * codec for this type. It sizes, encodes in both directions, decodes and redacts, and hands each
 * nested handler to ZPAction.ADAPTER. Tags it does not recognise are kept in unknownFields on
 * decode and written back on encode, so a round trip keeps fields this class does not model.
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
 * Each handler is nullable, and null means absent. With OMIT_IDENTITY a null handler writes no
 * bytes. So a value with only onTap set encodes as a single tag-1 field, and decoding those bytes
 * gives null for the other seven. The tag numbers and schemaIndex values must stay in step with
 * the adapter code below.
 */
class ZPWebViewAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val onTap: ZPAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val onDoubleTap: ZPAction? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val onLongPress: ZPAction? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val onPageFinished: ZPAction? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val onContentLoaded: ZPAction? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val onContentChanged: ZPAction? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val onFocusChanged: ZPAction? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val onInvokeNative: ZPAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPWebViewAction, Nothing>(ADAPTER, unknownFields) {
  // Wire's deprecation marker keeps Java-style builder access compiling but flags it, because
  // newBuilder below cannot return a builder.
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING,
  )
  // newBuilder always throws AssertionError, so callers must use copy to derive modified
  // instances.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value. For example, copy(onTap = x) keeps the other
  // seven handlers and the preserved unknownFields unchanged.
  fun copy(
    onTap: ZPAction? = this.onTap,
    onDoubleTap: ZPAction? = this.onDoubleTap,
    onLongPress: ZPAction? = this.onLongPress,
    onPageFinished: ZPAction? = this.onPageFinished,
    onContentLoaded: ZPAction? = this.onContentLoaded,
    onContentChanged: ZPAction? = this.onContentChanged,
    onFocusChanged: ZPAction? = this.onFocusChanged,
    onInvokeNative: ZPAction? = this.onInvokeNative,
    unknownFields: ByteString = this.unknownFields,
  ): ZPWebViewAction = ZPWebViewAction(onTap, onDoubleTap, onLongPress, onPageFinished,
      onContentLoaded, onContentChanged, onFocusChanged, onInvokeNative, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPWebViewAction) return false
    // unknownFields is compared first. Two messages with identical handlers but different
    // preserved unknown bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (onTap != other.onTap) return false
    if (onDoubleTap != other.onDoubleTap) return false
    if (onLongPress != other.onLongPress) return false
    if (onPageFinished != other.onPageFinished) return false
    if (onContentLoaded != other.onContentLoaded) return false
    if (onContentChanged != other.onContentChanged) return false
    if (onFocusChanged != other.onFocusChanged) return false
    if (onInvokeNative != other.onInvokeNative) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed. If the computed hash happens to be 0, it is simply recomputed on every call, which
    // is still correct.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Kotlin's hashCode on a null reference returns 0. An absent handler therefore only multiplies
    // the running value by 37, and order matters: a handler under onTap hashes differently from
    // the same handler under onDoubleTap.
    result = result * 37 + onTap.hashCode()
    result = result * 37 + onDoubleTap.hashCode()
    result = result * 37 + onLongPress.hashCode()
    result = result * 37 + onPageFinished.hashCode()
    result = result * 37 + onContentLoaded.hashCode()
    result = result * 37 + onContentChanged.hashCode()
    result = result * 37 + onFocusChanged.hashCode()
    result = result * 37 + onInvokeNative.hashCode()
    hashCode = result
    return result
  }

  // Only non-null handlers appear, so a message with nothing set prints as ZPWebViewAction{}.
  // Unknown fields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (onTap != null) result += """onTap=$onTap"""
    if (onDoubleTap != null) result += """onDoubleTap=$onDoubleTap"""
    if (onLongPress != null) result += """onLongPress=$onLongPress"""
    if (onPageFinished != null) result += """onPageFinished=$onPageFinished"""
    if (onContentLoaded != null) result += """onContentLoaded=$onContentLoaded"""
    if (onContentChanged != null) result += """onContentChanged=$onContentChanged"""
    if (onFocusChanged != null) result += """onFocusChanged=$onFocusChanged"""
    if (onInvokeNative != null) result += """onInvokeNative=$onInvokeNative"""
    return result.joinToString(prefix = "ZPWebViewAction{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPWebViewAction> = object : ProtoAdapter<ZPWebViewAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPWebViewAction::class, 
      "type.googleapis.com/ZPWebViewAction", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The count starts from the raw size of the preserved unknown bytes. Each present handler
      // then adds its tag, length prefix and body through encodedSizeWithTag. The total must match
      // what both encode methods write, or length-delimited framing by an enclosing message
      // breaks.
      override fun encodedSize(value: ZPWebViewAction): Int {
        var size = value.unknownFields.size
        if (value.onTap != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onTap)
        if (value.onDoubleTap != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2,
            value.onDoubleTap)
        if (value.onLongPress != null) size += ZPAction.ADAPTER.encodedSizeWithTag(3,
            value.onLongPress)
        if (value.onPageFinished != null) size += ZPAction.ADAPTER.encodedSizeWithTag(4,
            value.onPageFinished)
        if (value.onContentLoaded != null) size += ZPAction.ADAPTER.encodedSizeWithTag(5,
            value.onContentLoaded)
        if (value.onContentChanged != null) size += ZPAction.ADAPTER.encodedSizeWithTag(6,
            value.onContentChanged)
        if (value.onFocusChanged != null) size += ZPAction.ADAPTER.encodedSizeWithTag(7,
            value.onFocusChanged)
        if (value.onInvokeNative != null) size += ZPAction.ADAPTER.encodedSizeWithTag(8,
            value.onInvokeNative)
        return size
      }

      // Handlers are written in ascending tag order. The preserved unknown bytes go last, so they
      // follow the known fields in the output.
      override fun encode(writer: ProtoWriter, value: ZPWebViewAction) {
        if (value.onTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onTap)
        if (value.onDoubleTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onDoubleTap)
        if (value.onLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onLongPress)
        if (value.onPageFinished != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onPageFinished)
        if (value.onContentLoaded != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onContentLoaded)
        if (value.onContentChanged != null) ZPAction.ADAPTER.encodeWithTag(writer, 6,
            value.onContentChanged)
        if (value.onFocusChanged != null) ZPAction.ADAPTER.encodeWithTag(writer, 7,
            value.onFocusChanged)
        if (value.onInvokeNative != null) ZPAction.ADAPTER.encodeWithTag(writer, 8,
            value.onInvokeNative)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so every step runs in
      // the opposite order to the forward encoder. unknownFields is written first and lands at the
      // end, and tag 8 comes before tag 1. The resulting bytes read 1 through 8 and then the
      // unknown data, the same layout the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: ZPWebViewAction) {
        writer.writeBytes(value.unknownFields)
        if (value.onInvokeNative != null) ZPAction.ADAPTER.encodeWithTag(writer, 8,
            value.onInvokeNative)
        if (value.onFocusChanged != null) ZPAction.ADAPTER.encodeWithTag(writer, 7,
            value.onFocusChanged)
        if (value.onContentChanged != null) ZPAction.ADAPTER.encodeWithTag(writer, 6,
            value.onContentChanged)
        if (value.onContentLoaded != null) ZPAction.ADAPTER.encodeWithTag(writer, 5,
            value.onContentLoaded)
        if (value.onPageFinished != null) ZPAction.ADAPTER.encodeWithTag(writer, 4,
            value.onPageFinished)
        if (value.onLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 3,
            value.onLongPress)
        if (value.onDoubleTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 2,
            value.onDoubleTap)
        if (value.onTap != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onTap)
      }

      // Every local starts as null, so a tag missing from the input leaves its handler absent.
      override fun decode(reader: ProtoReader): ZPWebViewAction {
        var onTap: ZPAction? = null
        var onDoubleTap: ZPAction? = null
        var onLongPress: ZPAction? = null
        var onPageFinished: ZPAction? = null
        var onContentLoaded: ZPAction? = null
        var onContentChanged: ZPAction? = null
        var onFocusChanged: ZPAction? = null
        var onInvokeNative: ZPAction? = null
        // forEachTag calls the lambda once per field in the input and returns the unknown bytes it
        // collected. If a tag occurs more than once, the later assignment replaces the earlier
        // value. The else branch passes unrecognised tags to readUnknownField, which is how they
        // reach the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> onTap = ZPAction.ADAPTER.decode(reader)
            2 -> onDoubleTap = ZPAction.ADAPTER.decode(reader)
            3 -> onLongPress = ZPAction.ADAPTER.decode(reader)
            4 -> onPageFinished = ZPAction.ADAPTER.decode(reader)
            5 -> onContentLoaded = ZPAction.ADAPTER.decode(reader)
            6 -> onContentChanged = ZPAction.ADAPTER.decode(reader)
            7 -> onFocusChanged = ZPAction.ADAPTER.decode(reader)
            8 -> onInvokeNative = ZPAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The named arguments map each local straight onto the constructor parameter of the same
        // name, together with the collected unknown bytes.
        return ZPWebViewAction(
          onTap = onTap,
          onDoubleTap = onDoubleTap,
          onLongPress = onLongPress,
          onPageFinished = onPageFinished,
          onContentLoaded = onContentLoaded,
          onContentChanged = onContentChanged,
          onFocusChanged = onFocusChanged,
          onInvokeNative = onInvokeNative,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present handler through ZPAction.ADAPTER.redact and leaves
      // null handlers null. It also replaces unknownFields with empty bytes, since this adapter
      // cannot inspect what those bytes contain.
      override fun redact(value: ZPWebViewAction): ZPWebViewAction = value.copy(
        onTap = value.onTap?.let(ZPAction.ADAPTER::redact),
        onDoubleTap = value.onDoubleTap?.let(ZPAction.ADAPTER::redact),
        onLongPress = value.onLongPress?.let(ZPAction.ADAPTER::redact),
        onPageFinished = value.onPageFinished?.let(ZPAction.ADAPTER::redact),
        onContentLoaded = value.onContentLoaded?.let(ZPAction.ADAPTER::redact),
        onContentChanged = value.onContentChanged?.let(ZPAction.ADAPTER::redact),
        onFocusChanged = value.onFocusChanged?.let(ZPAction.ADAPTER::redact),
        onInvokeNative = value.onInvokeNative?.let(ZPAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of this Message subclass.
     */
    private const val serialVersionUID: Long = 0L
  }
}
