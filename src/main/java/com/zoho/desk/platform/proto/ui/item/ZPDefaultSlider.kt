/*
 * Holds a slider item as a protobuf message: a current, a minimum and a maximum value as input
 * parameters, plus optional property, label and action sub-messages. The companion ADAPTER
 * converts it to and from proto3 wire bytes under tags 1 to 6, passing each field to the adapter
 * of that field's type. On decode, fields that are absent stay null, and unrecognised tags are
 * kept in unknownFields, so a decode followed by an encode writes them back. Instances are
 * immutable, and copy makes changed variants. encodedSize and both encode overloads must skip the
 * same null fields so that the computed size matches the bytes written.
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
 * Kotlin names value_ and property_ end in an underscore, while declaredName keeps the schema
 * names value and property. OMIT_IDENTITY means a null field is not written at all.
 */
class ZPDefaultSlider(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val value_: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val minValue: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val maxValue: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSliderProperty#ADAPTER",
    declaredName = "property",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val property_: ZPSliderProperty? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSliderLabel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val sliderLabel: ZPSliderLabel? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSliderAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val action: ZPSliderAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDefaultSlider, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so callers must build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so callers name only what changes.
   * unknownFields carries over unless it is passed explicitly.
   */
  fun copy(
    value_: ZPInputParam? = this.value_,
    minValue: ZPInputParam? = this.minValue,
    maxValue: ZPInputParam? = this.maxValue,
    property_: ZPSliderProperty? = this.property_,
    sliderLabel: ZPSliderLabel? = this.sliderLabel,
    action: ZPSliderAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ZPDefaultSlider = ZPDefaultSlider(value_, minValue, maxValue, property_, sliderLabel, action, unknownFields)

  /**
   * unknownFields takes part in equality, so two sliders with equal known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPDefaultSlider) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (minValue != other.minValue) return false
    if (maxValue != other.maxValue) return false
    if (property_ != other.property_) return false
    if (sliderLabel != other.sliderLabel) return false
    if (action != other.action) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash works out to exactly 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // unknown-field hash u and only value_ set (hash v), the result is u*37^6 + v*37^5, wrapping
      // on Int overflow.
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + (minValue?.hashCode() ?: 0)
      result = result * 37 + (maxValue?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      result = result * 37 + (sliderLabel?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty message prints ZPDefaultSlider{}. unknownFields is never
   * printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    value_?.let { result += """value_=$it""" }
    minValue?.let { result += """minValue=$it""" }
    maxValue?.let { result += """maxValue=$it""" }
    property_?.let { result += """property_=$it""" }
    sliderLabel?.let { result += """sliderLabel=$it""" }
    action?.let { result += """action=$it""" }
    return result.joinToString(prefix = "ZPDefaultSlider{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The adapter is length-delimited because the message is embedded as bytes inside a parent.
     * The type URL and UIItem.proto identify its schema.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ZPDefaultSlider> = object : ProtoAdapter<ZPDefaultSlider>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDefaultSlider::class, 
      "type.googleapis.com/ZPDefaultSlider", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The total is the raw unknownFields length plus the tagged size of each non-null field, and
      // it must agree with what encode writes.
      override fun encodedSize(`value`: ZPDefaultSlider): Int {
        var size = value.unknownFields.size
        if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_)
        if (value.minValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.minValue)
        if (value.maxValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.maxValue)
        if (value.property_ != null) size += ZPSliderProperty.ADAPTER.encodedSizeWithTag(4, value.property_)
        if (value.sliderLabel != null) size += ZPSliderLabel.ADAPTER.encodedSizeWithTag(5, value.sliderLabel)
        if (value.action != null) size += ZPSliderAction.ADAPTER.encodedSizeWithTag(6, value.action)
        return size
      }

      // Fields are written in ascending tag order, and unrecognised bytes are appended after all
      // known fields.
      override fun encode(writer: ProtoWriter, `value`: ZPDefaultSlider) {
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
        if (value.minValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.minValue)
        if (value.maxValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.maxValue)
        if (value.property_ != null) ZPSliderProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
        if (value.sliderLabel != null) ZPSliderLabel.ADAPTER.encodeWithTag(writer, 5, value.sliderLabel)
        if (value.action != null) ZPSliderAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields last-to-first.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPDefaultSlider) {
        // Unknown bytes go first here so that they end up last in the output, which matches the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.action != null) ZPSliderAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        if (value.sliderLabel != null) ZPSliderLabel.ADAPTER.encodeWithTag(writer, 5, value.sliderLabel)
        if (value.property_ != null) ZPSliderProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
        if (value.maxValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.maxValue)
        if (value.minValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.minValue)
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): ZPDefaultSlider {
        var value_: ZPInputParam? = null
        var minValue: ZPInputParam? = null
        var maxValue: ZPInputParam? = null
        var property_: ZPSliderProperty? = null
        var sliderLabel: ZPSliderLabel? = null
        var action: ZPSliderAction? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once all
        // tags are consumed.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 means the message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            // If the same tag appears twice, the later decoded value replaces the earlier one.
            1 -> value_ = ZPInputParam.ADAPTER.decode(reader)
            2 -> minValue = ZPInputParam.ADAPTER.decode(reader)
            3 -> maxValue = ZPInputParam.ADAPTER.decode(reader)
            4 -> property_ = ZPSliderProperty.ADAPTER.decode(reader)
            5 -> sliderLabel = ZPSliderLabel.ADAPTER.decode(reader)
            6 -> action = ZPSliderAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This collects the bytes of every tag routed to readUnknownField, so they survive a
        // re-encode.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPDefaultSlider(
          value_ = value_,
          minValue = minValue,
          maxValue = maxValue,
          property_ = property_,
          sliderLabel = sliderLabel,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Each nested message goes through its own adapter's redact, and unrecognised bytes are
      // dropped entirely.
      override fun redact(`value`: ZPDefaultSlider): ZPDefaultSlider = value.copy(
        value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
        minValue = value.minValue?.let(ZPInputParam.ADAPTER::redact),
        maxValue = value.maxValue?.let(ZPInputParam.ADAPTER::redact),
        property_ = value.property_?.let(ZPSliderProperty.ADAPTER::redact),
        sliderLabel = value.sliderLabel?.let(ZPSliderLabel.ADAPTER::redact),
        action = value.action?.let(ZPSliderAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
