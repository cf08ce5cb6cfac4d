/*
 * Holds six optional accessibility settings for a UI item, each a ZPInputParam, plus any
 * unrecognized wire bytes, as an immutable proto3 message. The companion ADAPTER does all the wire
 * work. encodedSize and the two encode overloads must agree on which fields are present. decode
 * rebuilds an instance tag by tag, and redact delegates each field to ZPInputParam's adapter.
 * Builders are unavailable, so copy is the way to derive a changed instance.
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
 * Properties map to tags 1 through 6 in declaration order. A null means the field is absent, so it
 * is neither sized nor written. unknownFields defaults to empty bytes and is handed to Message so
 * that tags this class does not recognize survive a decode followed by an encode.
 */
public class ZPAccessibilityProperty(
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val contentDescription: ZPInputParam? = null,
  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val valueDescription: ZPInputParam? = null,
  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val actionHint: ZPInputParam? = null,
  @WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val isAccessibilityElement: ZPInputParam? = null,
  @WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val accessibilityElementsHidden: ZPInputParam? = null,
  @WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val isHeading: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAccessibilityProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when the unknown bytes and all six fields match, so two messages that differ only
   * in unrecognized tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAccessibilityProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (contentDescription != other.contentDescription) return false
    if (valueDescription != other.valueDescription) return false
    if (actionHint != other.actionHint) return false
    if (isAccessibilityElement != other.isAccessibilityElement) return false
    if (accessibilityElementsHidden != other.accessibilityElementsHidden) return false
    if (isHeading != other.isHeading) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode slot, with zero meaning not yet
   * computed, so a hash that truly comes out as 0 is recomputed on each call. Each field folds in
   * as result * 37 + fieldHash, using 0 for null. With all six fields null and unknown-bytes hash
   * u, the result is u * 37^6, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (contentDescription?.hashCode() ?: 0)
      result = result * 37 + (valueDescription?.hashCode() ?: 0)
      result = result * 37 + (actionHint?.hashCode() ?: 0)
      result = result * 37 + (isAccessibilityElement?.hashCode() ?: 0)
      result = result * 37 + (accessibilityElementsHidden?.hashCode() ?: 0)
      result = result * 37 + (isHeading?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown bytes are never shown, so an instance with nothing
   * set prints as ZPAccessibilityProperty{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (contentDescription != null) result += """contentDescription=$contentDescription"""
    if (valueDescription != null) result += """valueDescription=$valueDescription"""
    if (actionHint != null) result += """actionHint=$actionHint"""
    if (isAccessibilityElement != null) result += """isAccessibilityElement=$isAccessibilityElement"""
    if (accessibilityElementsHidden != null) result += """accessibilityElementsHidden=$accessibilityElementsHidden"""
    if (isHeading != null) result += """isHeading=$isHeading"""
    return result.joinToString(prefix = "ZPAccessibilityProperty{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, including unknown bytes; passing null clears a
   * field.
   */
  public fun copy(
    contentDescription: ZPInputParam? = this.contentDescription,
    valueDescription: ZPInputParam? = this.valueDescription,
    actionHint: ZPInputParam? = this.actionHint,
    isAccessibilityElement: ZPInputParam? = this.isAccessibilityElement,
    accessibilityElementsHidden: ZPInputParam? = this.accessibilityElementsHidden,
    isHeading: ZPInputParam? = this.isHeading,
    unknownFields: ByteString = this.unknownFields,
  ): ZPAccessibilityProperty = ZPAccessibilityProperty(contentDescription, valueDescription,
      actionHint, isAccessibilityElement, accessibilityElementsHidden, isHeading, unknownFields)

  public companion object {
    // This is the adapter passed to Message in the constructor, so every serialization of this
    // type runs through these overrides.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAccessibilityProperty> = object :
        ProtoAdapter<ZPAccessibilityProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPAccessibilityProperty::class, 
      "type.googleapis.com/ZPAccessibilityProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Starts from the raw length of the unknown bytes and adds, for each present field, the tag,
      // length prefix and body reported by encodedSizeWithTag. It must count exactly the fields
      // the encode overloads write.
      public override fun encodedSize(`value`: ZPAccessibilityProperty): Int {
        var size = value.unknownFields.size
        if (value.contentDescription != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.contentDescription)
        if (value.valueDescription != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.valueDescription)
        if (value.actionHint != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.actionHint)
        if (value.isAccessibilityElement != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isAccessibilityElement)
        if (value.accessibilityElementsHidden != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.accessibilityElementsHidden)
        if (value.isHeading != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.isHeading)
        return size
      }

      // Writes present fields in ascending tag order, then appends the unknown bytes, so
      // re-encoded unrecognized tags follow the known ones.
      public override fun encode(writer: ProtoWriter, `value`: ZPAccessibilityProperty): Unit {
        if (value.contentDescription != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.contentDescription)
        if (value.valueDescription != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.valueDescription)
        if (value.actionHint != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.actionHint)
        if (value.isAccessibilityElement != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isAccessibilityElement)
        if (value.accessibilityElementsHidden != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.accessibilityElementsHidden)
        if (value.isHeading != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isHeading)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode: unknown bytes first, then tags 6 down to 1. This yields the same byte layout as
      // the forward overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPAccessibilityProperty): Unit
          {
        writer.writeBytes(value.unknownFields)
        if (value.isHeading != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.isHeading)
        if (value.accessibilityElementsHidden != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.accessibilityElementsHidden)
        if (value.isAccessibilityElement != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isAccessibilityElement)
        if (value.actionHint != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.actionHint)
        if (value.valueDescription != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.valueDescription)
        if (value.contentDescription != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.contentDescription)
      }

      // Every field starts as null, so a tag missing from the input leaves that property null.
      public override fun decode(reader: ProtoReader): ZPAccessibilityProperty {
        var contentDescription: ZPInputParam? = null
        var valueDescription: ZPInputParam? = null
        var actionHint: ZPInputParam? = null
        var isAccessibilityElement: ZPInputParam? = null
        var accessibilityElementsHidden: ZPInputParam? = null
        var isHeading: ZPInputParam? = null
        // forEachTag visits each tag and returns the bytes of those sent to readUnknownField. A
        // repeated tag replaces the earlier value rather than merging it: two tag 3 entries leave
        // only the second actionHint.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contentDescription = ZPInputParam.ADAPTER.decode(reader)
            2 -> valueDescription = ZPInputParam.ADAPTER.decode(reader)
            3 -> actionHint = ZPInputParam.ADAPTER.decode(reader)
            4 -> isAccessibilityElement = ZPInputParam.ADAPTER.decode(reader)
            5 -> accessibilityElementsHidden = ZPInputParam.ADAPTER.decode(reader)
            6 -> isHeading = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes collected above are attached here, so a later encode writes them back
        // out.
        return ZPAccessibilityProperty(
          contentDescription = contentDescription,
          valueDescription = valueDescription,
          actionHint = actionHint,
          isAccessibilityElement = isAccessibilityElement,
          accessibilityElementsHidden = accessibilityElementsHidden,
          isHeading = isHeading,
          unknownFields = unknownFields
        )
      }

      // Passes each present field through ZPInputParam's own redact and leaves null fields null.
      // Unknown bytes are always dropped.
      public override fun redact(`value`: ZPAccessibilityProperty): ZPAccessibilityProperty =
          value.copy(
        contentDescription = value.contentDescription?.let(ZPInputParam.ADAPTER::redact),
        valueDescription = value.valueDescription?.let(ZPInputParam.ADAPTER::redact),
        actionHint = value.actionHint?.let(ZPInputParam.ADAPTER::redact),
        isAccessibilityElement = value.isAccessibilityElement?.let(ZPInputParam.ADAPTER::redact),
        accessibilityElementsHidden =
            value.accessibilityElementsHidden?.let(ZPInputParam.ADAPTER::redact),
        isHeading = value.isHeading?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // An explicit value, so the Java serialization version id does not change when the class shape
    // does.
    private const val serialVersionUID: Long = 0L
  }
}
