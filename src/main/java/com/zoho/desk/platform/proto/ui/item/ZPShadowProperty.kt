/*
 * Holds an immutable proto3 message for a shadow: color, radius and opacity as ZPInputParam values
 * and an offset as ZPOffset, each optional and independent of the others. The companion ADAPTER
 * sizes, encodes (forward and reverse), decodes and redacts these four tags. Every encode path
 * checks each field for null and writes only those that are set, so an empty instance encodes to
 * just its unknown bytes. Decoding copies back whatever tags appear and buffers any unknown tag
 * into unknownFields.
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
 * Unlike a oneof, any mix of the four fields may be set, including none, so no init check exists.
 */
class ZPShadowProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val color: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val radius: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val opacity: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val shadowOffset: ZPOffset? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPShadowProperty, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed values must be made with copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknown bytes first, then all four fields, so stored unrecognised data alone can make
   * two shadows unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPShadowProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (color != other.color) return false
    if (radius != other.radius) return false
    if (opacity != other.opacity) return false
    if (shadowOffset != other.shadowOffset) return false
    return true
  }

  /**
   * Cached through the superclass field, where zero means not yet computed; each field adds to
   * result*37, with null counting as zero.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (color?.hashCode() ?: 0)
      result = result * 37 + (radius?.hashCode() ?: 0)
      result = result * 37 + (opacity?.hashCode() ?: 0)
      result = result * 37 + (shadowOffset?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty shadow prints as ZPShadowProperty{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (color != null) result += """color=$color"""
    if (radius != null) result += """radius=$radius"""
    if (opacity != null) result += """opacity=$opacity"""
    if (shadowOffset != null) result += """shadowOffset=$shadowOffset"""
    return result.joinToString(prefix = "ZPShadowProperty{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value; passing null clears that field.
   */
  fun copy(
    color: ZPInputParam? = this.color,
    radius: ZPInputParam? = this.radius,
    opacity: ZPInputParam? = this.opacity,
    shadowOffset: ZPOffset? = this.shadowOffset,
    unknownFields: ByteString = this.unknownFields,
  ): ZPShadowProperty = ZPShadowProperty(color, radius, opacity, shadowOffset, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPShadowProperty> = object : ProtoAdapter<ZPShadowProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPShadowProperty::class, 
      "type.googleapis.com/ZPShadowProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The null checks mirror the ones in both encode methods, so the size always matches the
      // written bytes.
      override fun encodedSize(`value`: ZPShadowProperty): Int {
        var size = value.unknownFields.size
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
        if (value.radius != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.radius)
        if (value.opacity != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.opacity)
        if (value.shadowOffset != null) size += ZPOffset.ADAPTER.encodedSizeWithTag(4,
            value.shadowOffset)
        return size
      }

      // Writes tags in ascending order and appends the unknown bytes after them.
      override fun encode(writer: ProtoWriter, `value`: ZPShadowProperty) {
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
        if (value.radius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.radius)
        if (value.opacity != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.opacity)
        if (value.shadowOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 4, value.shadowOffset)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the calls run in the opposite order: unknowns, 4, 3, 2, 1
      // come out as 1, 2, 3, 4, unknowns.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPShadowProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.shadowOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 4, value.shadowOffset)
        if (value.opacity != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.opacity)
        if (value.radius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.radius)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
      }

      // Every field starts as null, so a tag that is absent from the input stays unset.
      override fun decode(reader: ProtoReader): ZPShadowProperty {
        var color: ZPInputParam? = null
        var radius: ZPInputParam? = null
        var opacity: ZPInputParam? = null
        var shadowOffset: ZPOffset? = null
        // Pairs with endMessageAndGetUnknownFields below, which turns the skipped tags into the
        // message's unknownFields.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag repeats, the later nested message replaces the earlier one instead of
            // merging with it.
            1 -> color = ZPInputParam.ADAPTER.decode(reader)
            2 -> radius = ZPInputParam.ADAPTER.decode(reader)
            3 -> opacity = ZPInputParam.ADAPTER.decode(reader)
            4 -> shadowOffset = ZPOffset.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPShadowProperty(
          color = color,
          radius = radius,
          opacity = opacity,
          shadowOffset = shadowOffset,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each set nested message is passed through its own adapter's redact, and all unknown bytes
      // are dropped.
      override fun redact(`value`: ZPShadowProperty): ZPShadowProperty = value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        radius = value.radius?.let(ZPInputParam.ADAPTER::redact),
        opacity = value.opacity?.let(ZPInputParam.ADAPTER::redact),
        shadowOffset = value.shadowOffset?.let(ZPOffset.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
