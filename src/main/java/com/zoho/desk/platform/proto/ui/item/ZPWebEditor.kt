/*
 * Describes a web editor item as six optional parts: html, CSS style, script and hint inputs of
 * type ZPInputParam, a ZPTextProperty for the hint text and a ZPWebEditorProperty. The companion
 * ADAPTER serialises it. Each part is a nested message whose own adapter handles sizing, writing,
 * reading and redaction, so this class only fixes tag numbers and their order. Unknown tags are
 * kept as raw bytes in unknownFields and written back after the known fields. equals and hashCode
 * cover all six parts plus those bytes, and hashCode caches its value in state inherited from
 * Message.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * No rule ties the fields together, so any mix of nulls is valid, and a null field is left out of
 * the output. The WireField annotation gives property_ the declared name property, while copy,
 * toString and Kotlin callers use property_.
 */
class ZPWebEditor(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val html: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val cssStyle: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val jsScript: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val hint: ZPInputParam? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val hintTextProperty: ZPTextProperty? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPWebEditorProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "property",
    schemaIndex = 5,
  )
  val property_: ZPWebEditorProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPWebEditor, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance and leaves this one unchanged. Any argument left out keeps the current
   * value, including unknownFields.
   */
  fun copy(
    html: ZPInputParam? = this.html,
    cssStyle: ZPInputParam? = this.cssStyle,
    jsScript: ZPInputParam? = this.jsScript,
    hint: ZPInputParam? = this.hint,
    hintTextProperty: ZPTextProperty? = this.hintTextProperty,
    property_: ZPWebEditorProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields,
  ): ZPWebEditor = ZPWebEditor(html, cssStyle, jsScript, hint, hintTextProperty,
      property_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPWebEditor) return false
    // Unknown bytes take part in equality, so two editors with identical parts but different
    // unrecognised data compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (html != other.html) return false
    if (cssStyle != other.cssStyle) return false
    if (jsScript != other.jsScript) return false
    if (hint != other.hint) return false
    if (hintTextProperty != other.hintTextProperty) return false
    if (property_ != other.property_) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cache as empty, and each null part adds 0. For example, with unknown-field
    // hash h and only cssStyle set to a part with hash c, the result is (h*37*37 + c)*37*37*37*37,
    // with Int overflow wrapping silently.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + html.hashCode()
    result = result * 37 + cssStyle.hashCode()
    result = result * 37 + jsScript.hashCode()
    result = result * 37 + hint.hashCode()
    result = result * 37 + hintTextProperty.hashCode()
    result = result * 37 + property_.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (html != null) result += """html=$html"""
    if (cssStyle != null) result += """cssStyle=$cssStyle"""
    if (jsScript != null) result += """jsScript=$jsScript"""
    if (hint != null) result += """hint=$hint"""
    if (hintTextProperty != null) result += """hintTextProperty=$hintTextProperty"""
    if (property_ != null) result += """property_=$property_"""
    return result.joinToString(prefix = "ZPWebEditor{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and throws AssertionError whenever it is reached; copy is the way to derive
   * a changed editor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPWebEditor> = object : ProtoAdapter<ZPWebEditor>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPWebEditor::class, 
      "type.googleapis.com/ZPWebEditor", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPWebEditor): Int {
        // Each encodedSizeWithTag result already includes the tag and length prefix. The null
        // checks keep absent parts out of the total, which must match exactly what encode writes.
        var size = value.unknownFields.size
        if (value.html != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.html)
        if (value.cssStyle != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.cssStyle)
        if (value.jsScript != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.jsScript)
        if (value.hint != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.hint)
        if (value.hintTextProperty != null) size += ZPTextProperty.ADAPTER.encodedSizeWithTag(5, value.hintTextProperty)
        if (value.property_ != null) size += ZPWebEditorProperty.ADAPTER.encodedSizeWithTag(6, value.property_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPWebEditor) {
        // Parts are written in tag order 1 to 6 and the unknown bytes come last, the same layout
        // that encodedSize measures.
        if (value.html != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.html)
        if (value.cssStyle != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.cssStyle)
        if (value.jsScript != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.jsScript)
        if (value.hint != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.hint)
        if (value.hintTextProperty != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 5, value.hintTextProperty)
        if (value.property_ != null) ZPWebEditorProperty.ADAPTER.encodeWithTag(writer, 6, value.property_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ZPWebEditor) {
        // The reverse writer builds output from the end, so unknown bytes come first and then tags
        // 6 down to 1. This yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.property_ != null) ZPWebEditorProperty.ADAPTER.encodeWithTag(writer, 6, value.property_)
        if (value.hintTextProperty != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 5, value.hintTextProperty)
        if (value.hint != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.hint)
        if (value.jsScript != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.jsScript)
        if (value.cssStyle != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.cssStyle)
        if (value.html != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.html)
      }

      override fun decode(reader: ProtoReader): ZPWebEditor {
        var html: ZPInputParam? = null
        var cssStyle: ZPInputParam? = null
        var jsScript: ZPInputParam? = null
        var hint: ZPInputParam? = null
        var hintTextProperty: ZPTextProperty? = null
        var property_: ZPWebEditorProperty? = null
        // forEachTag walks every field in this message and returns the bytes of tags it did not
        // match. A tag seen twice replaces the earlier value, because each branch assigns a fresh
        // decode and does not merge with the old one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> html = ZPInputParam.ADAPTER.decode(reader)
            2 -> cssStyle = ZPInputParam.ADAPTER.decode(reader)
            3 -> jsScript = ZPInputParam.ADAPTER.decode(reader)
            4 -> hint = ZPInputParam.ADAPTER.decode(reader)
            5 -> hintTextProperty = ZPTextProperty.ADAPTER.decode(reader)
            6 -> property_ = ZPWebEditorProperty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A tag that never appears leaves its local null, so an empty input yields an editor with
        // every part null and empty unknownFields.
        return ZPWebEditor(
          html = html,
          cssStyle = cssStyle,
          jsScript = jsScript,
          hint = hint,
          hintTextProperty = hintTextProperty,
          property_ = property_,
          unknownFields = unknownFields
        )
      }

      // Each present part is passed to its own adapter's redact, so redaction reaches into nested
      // messages. Null parts stay null, and unknown bytes are always dropped.
      override fun redact(value: ZPWebEditor): ZPWebEditor = value.copy(
        html = value.html?.let(ZPInputParam.ADAPTER::redact),
        cssStyle = value.cssStyle?.let(ZPInputParam.ADAPTER::redact),
        jsScript = value.jsScript?.let(ZPInputParam.ADAPTER::redact),
        hint = value.hint?.let(ZPInputParam.ADAPTER::redact),
        hintTextProperty = value.hintTextProperty?.let(ZPTextProperty.ADAPTER::redact),
        property_ = value.property_?.let(ZPWebEditorProperty.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
