/*
 * Describes a text input item as an immutable proto3 message whose six optional fields hold two
 * ZPInputParam values, input properties, a nested ZPItem toolbar, dropdown settings and a
 * ZPTextInputAction, all encoded through the companion ADAPTER. decode reads tags 1 to 6 into
 * locals, keeps any other tag as unknown bytes and constructs the message once at the end.
 * encodedSize and both encode methods must apply the same per-field rules so that the computed
 * size equals the bytes written. Five fields are skipped when null, while dropdownProperty (tag 5)
 * is handed to its adapter without that check. redact passes each nested message through its own
 * adapter and clears the unknown bytes.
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
 * text and placeholderText share the ZPInputParam adapter, so only their tags tell them apart on
 * the wire. property_ is declared as property in the schema, and dropdownProperty is the only
 * field without the OMIT_IDENTITY label.
 */
class ZPTextInputView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val text: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val placeholderText: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPInputProperty#ADAPTER",
    declaredName = "property",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val property_: ZPInputProperty? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val toolbarView: ZPItem? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
    schemaIndex = 4
  )
  val dropdownProperty: ZPDropdownProperty? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextInputAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val action: ZPTextInputAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPTextInputView, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so changed instances are derived with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the named arguments change; every other field, including each nested message reference
   * and the unknown bytes, is passed on from this instance.
   */
  fun copy(
    text: ZPInputParam? = this.text,
    placeholderText: ZPInputParam? = this.placeholderText,
    property_: ZPInputProperty? = this.property_,
    toolbarView: ZPItem? = this.toolbarView,
    dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
    action: ZPTextInputAction? = this.action,
    unknownFields: ByteString = this.unknownFields
  ): ZPTextInputView = ZPTextInputView(text, placeholderText, property_, toolbarView, dropdownProperty,
      action, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPTextInputView) return false
    // Unknown bytes take part in equality, so the same visible fields with different unread tags
    // compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (placeholderText != other.placeholderText) return false
    // This compares property_, the field the schema names property.
    if (property_ != other.property_) return false
    if (toolbarView != other.toolbarView) return false
    if (dropdownProperty != other.dropdownProperty) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet. The six fields are then folded
    // in declaration order, each as result * 37 plus its hash with null counting as 0, so swapping
    // the values of text and placeholderText changes the result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (placeholderText?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      result = result * 37 + (toolbarView?.hashCode() ?: 0)
      result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted from the output, and property_ is printed under its Kotlin name, not
    // the schema name.
    text?.let { result += """text=$it""" }
    placeholderText?.let { result += """placeholderText=$it""" }
    property_?.let { result += """property_=$it""" }
    toolbarView?.let { result += """toolbarView=$it""" }
    dropdownProperty?.let { result += """dropdownProperty=$it""" }
    action?.let { result += """action=$it""" }
    return result.joinToString(prefix = "ZPTextInputView{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPTextInputView> = object : ProtoAdapter<ZPTextInputView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPTextInputView::class, 
      "type.googleapis.com/ZPTextInputView", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPTextInputView): Int {
        // The size starts from the unknown bytes because both encode methods write them as well.
        var size = value.unknownFields.size
        if (value.text != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.text)
        if (value.placeholderText != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.placeholderText)
        if (value.property_ != null) size += ZPInputProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
        if (value.toolbarView != null) size += ZPItem.ADAPTER.encodedSizeWithTag(4, value.toolbarView)
        // Unlike the other fields, there is no null guard here; the tagged size call takes a
        // nullable value, and both encode methods pass dropdownProperty the same unguarded way,
        // which keeps the size and the bytes in step.
        size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(5, value.dropdownProperty)
        if (value.action != null) size += ZPTextInputAction.ADAPTER.encodedSizeWithTag(6, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPTextInputView) {
        if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
        if (value.placeholderText != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.placeholderText)
        if (value.property_ != null) ZPInputProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
        if (value.toolbarView != null) ZPItem.ADAPTER.encodeWithTag(writer, 4, value.toolbarView)
        ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 5, value.dropdownProperty)
        if (value.action != null) ZPTextInputAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        // Unknown bytes go after all six known tags.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in reverse order.
      override fun encode(writer: ReverseProtoWriter, value: ZPTextInputView) {
        // Writing the unknown bytes first and then tags 6 down to 1 makes the end-filling writer
        // produce the same field order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.action != null) ZPTextInputAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 5, value.dropdownProperty)
        if (value.toolbarView != null) ZPItem.ADAPTER.encodeWithTag(writer, 4, value.toolbarView)
        if (value.property_ != null) ZPInputProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
        if (value.placeholderText != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.placeholderText)
        if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): ZPTextInputView {
        var text: ZPInputParam? = null
        var placeholderText: ZPInputParam? = null
        // The local is named property, while the constructor parameter is property_.
        var property: ZPInputProperty? = null
        var toolbarView: ZPItem? = null
        var dropdownProperty: ZPDropdownProperty? = null
        var action: ZPTextInputAction? = null
        // Tags 1 to 6 overwrite their local on each occurrence, so a repeated tag keeps its last
        // value; any other tag is collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ZPInputParam.ADAPTER.decode(reader)
            2 -> placeholderText = ZPInputParam.ADAPTER.decode(reader)
            3 -> property = ZPInputProperty.ADAPTER.decode(reader)
            4 -> toolbarView = ZPItem.ADAPTER.decode(reader)
            5 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
            6 -> action = ZPTextInputAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPTextInputView(
          text = text,
          placeholderText = placeholderText,
          property_ = property,
          toolbarView = toolbarView,
          dropdownProperty = dropdownProperty,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Every non-null nested message is redacted by its own adapter, and the unknown bytes are
      // replaced with empty bytes.
      override fun redact(`value`: ZPTextInputView): ZPTextInputView = value.copy(
        text = value.text?.let(ZPInputParam.ADAPTER::redact),
        placeholderText = value.placeholderText?.let(ZPInputParam.ADAPTER::redact),
        property_ = value.property_?.let(ZPInputProperty.ADAPTER::redact),
        toolbarView = value.toolbarView?.let(ZPItem.ADAPTER::redact),
        dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
        action = value.action?.let(ZPTextInputAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
