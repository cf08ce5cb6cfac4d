/*
 * Holds one image item for the UI: at most one image source (url, image or rawData), plus an
 * optional tooltip, dropdown, image property and action, all in immutable fields. The companion
 * ADAPTER turns these objects into protobuf bytes and back. encodedSize sizes a value, and the two
 * encode overloads write the same fields in mirrored call order. decode gathers tags into locals
 * and then calls the constructor, so its one-source check applies to decoded input as well. copy
 * and redact both return new instances, and hashCode caches its result in the inherited hashCode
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
import com.squareup.wire.`internal`.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Image View UIItem
 * @param url Image Url
 * @param rawData Raw Data of the Image
 */
public class ZPImageView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPImageUrl#ADAPTER",
    oneofName = "ZPImage",
    schemaIndex = 0,
  )
  public val url: ZPImageUrl? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "ZPImage",
    schemaIndex = 1,
  )
  public val image: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "ZPImage",
    schemaIndex = 2,
  )
  public val rawData: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTooltipProperty#ADAPTER",
    schemaIndex = 3,
  )
  public val tooltipProperty: ZPTooltipProperty? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
    schemaIndex = 4,
  )
  public val dropdownProperty: ZPDropdownProperty? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPImageProperty#ADAPTER",
    declaredName = "property",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val property_: ZPImageProperty? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val action: ZPCommonAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPImageView, Nothing>(ADAPTER, unknownFields) {
  // Keeps the ZPImage oneof rule by counting how many of the three sources are set. For example,
  // url and rawData both set gives a count of 2, and require throws IllegalArgumentException.
  init {
    require(countNonNull(url, image, rawData) <= 1) {
      "At most one of url, image, rawData may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws AssertionError. Build changed values with copy
  // instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every argument defaults to the current value, so setting a second source needs the first one
  // passed as null. For example, copy(image = x) on an instance that already has url set fails the
  // init check.
  public fun copy(
    url: ZPImageUrl? = this.url,
    image: ZPInputParam? = this.image,
    rawData: ZPInputParam? = this.rawData,
    tooltipProperty: ZPTooltipProperty? = this.tooltipProperty,
    dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
    property_: ZPImageProperty? = this.property_,
    action: ZPCommonAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ZPImageView = ZPImageView(url, image,
      rawData, tooltipProperty, dropdownProperty, property_, action, unknownFields)

  // Checks unknownFields first and then each field by value. Two messages that differ only in the
  // unknown bytes they kept are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPImageView) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (image != other.image) return false
    if (rawData != other.rawData) return false
    if (tooltipProperty != other.tooltipProperty) return false
    if (dropdownProperty != other.dropdownProperty) return false
    if (property_ != other.property_) return false
    if (action != other.action) return false
    return true
  }

  // The hash is computed on first use and stored in the inherited hashCode field, where 0 means
  // not computed yet. A hash that really comes out as 0 is therefore worked out again on every
  // call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 plus the field's hash, and a null field adds 0. Field order
      // matters: the same values in different fields give different hashes.
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (rawData?.hashCode() ?: 0)
      result = result * 37 + (tooltipProperty?.hashCode() ?: 0)
      result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, and unknownFields never appears. An instance with every field
  // null prints as ZPImageView{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=$url"""
    if (image != null) result += """image=$image"""
    if (rawData != null) result += """rawData=$rawData"""
    if (tooltipProperty != null) result += """tooltipProperty=$tooltipProperty"""
    if (dropdownProperty != null) result += """dropdownProperty=$dropdownProperty"""
    if (property_ != null) result += """property_=$property_"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "ZPImageView{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The adapter uses length-delimited encoding with proto3 syntax, and its type URL is built
     * from the message name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPImageView> = object : ProtoAdapter<ZPImageView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPImageView::class, 
      "type.googleapis.com/ZPImageView", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Must stay in step with both encode overloads, field by field. property_ and action, which
      // are OMIT_IDENTITY fields, add size only when non-null, the same as their writes.
      override fun encodedSize(`value`: ZPImageView): Int {
        var size = value.unknownFields.size
        size += ZPImageUrl.ADAPTER.encodedSizeWithTag(1, value.url)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.image)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.rawData)
        size += ZPTooltipProperty.ADAPTER.encodedSizeWithTag(4, value.tooltipProperty)
        size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(5, value.dropdownProperty)
        if (value.property_ != null) size +=
            ZPImageProperty.ADAPTER.encodedSizeWithTag(6, value.property_)
        if (value.action != null) size += ZPCommonAction.ADAPTER.encodedSizeWithTag(7, value.action)
        return size
      }

      // Writes tags 4 to 7 first, then the oneof tags 1 to 3, and the unknown bytes go last. Tags
      // 6 and 7 are written only when non-null.
      override fun encode(writer: ProtoWriter, `value`: ZPImageView) {
        ZPTooltipProperty.ADAPTER.encodeWithTag(writer, 4, value.tooltipProperty)
        ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 5, value.dropdownProperty)
        if (value.property_ != null) ZPImageProperty.ADAPTER.encodeWithTag(writer, 6, value.property_)
        if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 7, value.action)
        ZPImageUrl.ADAPTER.encodeWithTag(writer, 1, value.url)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.image)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.rawData)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from back to front, so these calls run in exactly the
      // reverse order of the forward overload, and both give the same byte layout. unknownFields
      // is written first here so that it ends up last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPImageView) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.rawData)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.image)
        ZPImageUrl.ADAPTER.encodeWithTag(writer, 1, value.url)
        if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 7, value.action)
        if (value.property_ != null) ZPImageProperty.ADAPTER.encodeWithTag(writer, 6, value.property_)
        ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 5, value.dropdownProperty)
        ZPTooltipProperty.ADAPTER.encodeWithTag(writer, 4, value.tooltipProperty)
      }

      // Every field starts as null, so a tag missing from the input leaves that field null in the
      // result.
      override fun decode(reader: ProtoReader): ZPImageView {
        var url: ZPImageUrl? = null
        var image: ZPInputParam? = null
        var rawData: ZPInputParam? = null
        var tooltipProperty: ZPTooltipProperty? = null
        var dropdownProperty: ZPDropdownProperty? = null
        var property_: ZPImageProperty? = null
        var action: ZPCommonAction? = null
        // forEachTag passes each tag to this block and returns the bytes kept by readUnknownField
        // for tags it does not know. If a tag appears more than once, the later value replaces the
        // earlier one. No branch clears the other sources, so input that carries both tag 1 and
        // tag 2 makes the constructor throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ZPImageUrl.ADAPTER.decode(reader)
            2 -> image = ZPInputParam.ADAPTER.decode(reader)
            3 -> rawData = ZPInputParam.ADAPTER.decode(reader)
            4 -> tooltipProperty = ZPTooltipProperty.ADAPTER.decode(reader)
            5 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
            6 -> property_ = ZPImageProperty.ADAPTER.decode(reader)
            7 -> action = ZPCommonAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The init check runs during this construction.
        return ZPImageView(
          url = url,
          image = image,
          rawData = rawData,
          tooltipProperty = tooltipProperty,
          dropdownProperty = dropdownProperty,
          property_ = property_,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested value goes through its own adapter's redact, and the unknown bytes
      // are dropped. A null field stays null, so the one-source rule still holds in the result.
      override fun redact(`value`: ZPImageView): ZPImageView = value.copy(
        url = value.url?.let(ZPImageUrl.ADAPTER::redact),
        image = value.image?.let(ZPInputParam.ADAPTER::redact),
        rawData = value.rawData?.let(ZPInputParam.ADAPTER::redact),
        tooltipProperty = value.tooltipProperty?.let(ZPTooltipProperty.ADAPTER::redact),
        dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
        property_ = value.property_?.let(ZPImageProperty.ADAPTER::redact),
        action = value.action?.let(ZPCommonAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
