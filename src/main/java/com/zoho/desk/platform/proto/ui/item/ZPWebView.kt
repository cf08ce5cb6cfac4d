/*
 * Holds a proto3 message for a web item and converts it to and from protobuf bytes through the
 * companion ADAPTER. The message has an optional viewer or editor (at most one of the two), an
 * optional action, a cache provider string and an optional dropdown property. The constructor
 * rejects an instance with both viewer and editor set, and copy, decode and redact all build
 * through it. Instances are immutable, and unknown bytes read during decoding are kept with the
 * message. Encoding skips a null action and an empty cacheProvider, so default values take no
 * bytes.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

class ZPWebView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPWebViewer#ADAPTER",
    oneofName = "WebViewType",
    schemaIndex = 0,
  )
  val viewer: ZPWebViewer? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPWebEditor#ADAPTER",
    oneofName = "WebViewType",
    schemaIndex = 1,
  )
  val editor: ZPWebEditor? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPWebViewAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val action: ZPWebViewAction? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val cacheProvider: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
    schemaIndex = 4,
  )
  val dropdownProperty: ZPDropdownProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPWebView, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments, so a viewer and an editor that are both set give
    // 2 and throw IllegalArgumentException. This also happens when decoded input carries both tag
    // 1 and tag 2.
    require(countNonNull(viewer, editor) <= 1) { "At most one of viewer, editor may be non-null" }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and a Java caller gets an AssertionError, so copy is
   * the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(cacheProvider = "x") keeps everything
   * else, including unknownFields. Passing both a viewer and an editor still fails the init check.
   */
  fun copy(
    viewer: ZPWebViewer? = this.viewer,
    editor: ZPWebEditor? = this.editor,
    action: ZPWebViewAction? = this.action,
    cacheProvider: String = this.cacheProvider,
    dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
    unknownFields: ByteString = this.unknownFields,
  ): ZPWebView = ZPWebView(viewer, editor, action, cacheProvider, dropdownProperty, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPWebView) return false
    // Preserved unknown bytes count toward equality, so two messages with the same known fields
    // but different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (viewer != other.viewer) return false
    if (editor != other.editor) return false
    if (action != other.action) return false
    if (cacheProvider != other.cacheProvider) return false
    if (dropdownProperty != other.dropdownProperty) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base's hashCode field, where 0 means not yet computed. A
    // hash that really works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, using 0 for a null field, so
      // field order affects the result.
      result = result * 37 + (viewer?.hashCode() ?: 0)
      result = result * 37 + (editor?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + cacheProvider.hashCode()
      result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Absent fields are left out, but cacheProvider is always listed, even when empty, and its
    // value is passed through sanitize first.
    val result = mutableListOf<String>()
    if (viewer != null) result += """viewer=$viewer"""
    if (editor != null) result += """editor=$editor"""
    if (action != null) result += """action=$action"""
    // Appends the prefixed cacheProvider entry to the list
    result += """cacheProvider=${sanitize(cacheProvider)}"""
    if (dropdownProperty != null) result += """dropdownProperty=$dropdownProperty"""
    return result.joinToString(prefix = "ZPWebView{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPWebView> = object : ProtoAdapter<ZPWebView>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPWebView::class,
      "type.googleapis.com/ZPWebView",
      Syntax.PROTO_3,
      null,
      "UIItem.proto"
    ) {
      // The nested adapters add nothing for a null value. Action and cacheProvider are guarded
      // with the same conditions encode uses, so this size matches the bytes actually written.
      override fun encodedSize(`value`: ZPWebView): Int {
        var size = value.unknownFields.size
        size += ZPWebViewer.ADAPTER.encodedSizeWithTag(1, value.viewer)
        size += ZPWebEditor.ADAPTER.encodedSizeWithTag(2, value.editor)
        if (value.action != null) {
          size += ZPWebViewAction.ADAPTER.encodedSizeWithTag(3, value.action)
        }
        // An empty string is the proto3 default and is not written, and decode restores "" when
        // tag 4 is absent.
        if (value.cacheProvider != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cacheProvider)
        }
        size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(5, value.dropdownProperty)
        return size
      }

      // Oneof fields (viewer, editor) are written after the other fields
      override fun encode(writer: ProtoWriter, `value`: ZPWebView) {
        if (value.action != null) {
          ZPWebViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        }
        if (value.cacheProvider != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cacheProvider)
        }
        ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 5, value.dropdownProperty)
        ZPWebViewer.ADAPTER.encodeWithTag(writer, 1, value.viewer)
        ZPWebEditor.ADAPTER.encodeWithTag(writer, 2, value.editor)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse order
      // of the forward encode. The resulting bytes are the same: action, cacheProvider,
      // dropdownProperty, viewer, editor, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPWebView) {
        writer.writeBytes(value.unknownFields)
        ZPWebEditor.ADAPTER.encodeWithTag(writer, 2, value.editor)
        ZPWebViewer.ADAPTER.encodeWithTag(writer, 1, value.viewer)
        ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 5, value.dropdownProperty)
        if (value.cacheProvider != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cacheProvider)
        }
        if (value.action != null) {
          ZPWebViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        }
      }

      override fun decode(reader: ProtoReader): ZPWebView {
        var viewer: ZPWebViewer? = null
        var editor: ZPWebEditor? = null
        var action: ZPWebViewAction? = null
        var cacheProvider: String = ""
        var dropdownProperty: ZPDropdownProperty? = null
        // forEachTag visits each field in turn and returns the bytes of tags passed to
        // readUnknownField, which become unknownFields and are written back on encode. A tag that
        // appears twice overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> viewer = ZPWebViewer.ADAPTER.decode(reader)
            2 -> editor = ZPWebEditor.ADAPTER.decode(reader)
            3 -> action = ZPWebViewAction.ADAPTER.decode(reader)
            4 -> cacheProvider = ProtoAdapter.STRING.decode(reader)
            5 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPWebView(
          viewer = viewer,
          editor = editor,
          action = action,
          cacheProvider = cacheProvider,
          dropdownProperty = dropdownProperty,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message that is present and drops unknownFields, while
      // cacheProvider is kept unchanged.
      override fun redact(`value`: ZPWebView): ZPWebView = value.copy(
        viewer = value.viewer?.let(ZPWebViewer.ADAPTER::redact),
        editor = value.editor?.let(ZPWebEditor.ADAPTER::redact),
        action = value.action?.let(ZPWebViewAction.ADAPTER::redact),
        dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
