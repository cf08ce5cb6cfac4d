/*
 * Holds the look of a linear progress indicator as an immutable protobuf message. It has an
 * optional colour and track colour as ZPInputParam values, an optional ZPStrokeCap enum, and any
 * unrecognised wire bytes in unknownFields. The companion ADAPTER encodes these under tags 1, 2
 * and 3, and decode rebuilds an instance through the constructor. Enum numbers this code does not
 * recognise are moved into unknownFields, so a later encode writes them back. Changed instances
 * come from copy, since newBuilder always throws.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * All three fields default to null, which means absent on the wire.
 */
public class ZPLinearProgressProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val color: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val trackColor: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPStrokeCap#ADAPTER",
    schemaIndex = 2,
  )
  public val strokeCap: ZPStrokeCap? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLinearProgressProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPLinearProgressProperty) return false
    // Unrecognised bytes are part of equality, including enum numbers that decode could not map.
    if (unknownFields != other.unknownFields) return false
    if (color != other.color) return false
    if (trackColor != other.trackColor) return false
    if (strokeCap != other.strokeCap) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not computed. With unknown hash u
    // and only color set (hash k), it is ((u*37 + k)*37)*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (color?.hashCode() ?: 0)
      result = result * 37 + (trackColor?.hashCode() ?: 0)
      result = result * 37 + (strokeCap?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty property prints as ZPLinearProgressProperty{}.
    if (color != null) result.add("color=$color")
    if (trackColor != null) result.add("trackColor=$trackColor")
    if (strokeCap != null) result.add("strokeCap=$strokeCap")
    return result.joinToString(prefix = "ZPLinearProgressProperty{", separator = ", ", postfix = "}")
  }

  public fun copy(
    color: ZPInputParam? = this.color,
    trackColor: ZPInputParam? = this.trackColor,
    strokeCap: ZPStrokeCap? = this.strokeCap,
    unknownFields: ByteString = this.unknownFields,
  ): ZPLinearProgressProperty = ZPLinearProgressProperty(color, trackColor, strokeCap, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPLinearProgressProperty> =
        object : ProtoAdapter<ZPLinearProgressProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPLinearProgressProperty::class, 
      "type.googleapis.com/ZPLinearProgressProperty", 
      PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(`value`: ZPLinearProgressProperty): Int {
        var size = value.unknownFields.size
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
        if (value.trackColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.trackColor)
        // strokeCap is passed without a null check. Wire's encodedSizeWithTag returns 0 for a null
        // value, and encodeWithTag writes nothing for it, so an absent cap costs no bytes.
        size += ZPStrokeCap.ADAPTER.encodedSizeWithTag(3, value.strokeCap)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPLinearProgressProperty) {
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
        if (value.trackColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.trackColor)
        ZPStrokeCap.ADAPTER.encodeWithTag(writer, 3, value.strokeCap)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order because this writer builds from the end, giving
      // the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPLinearProgressProperty) {
        writer.writeBytes(value.unknownFields)
        ZPStrokeCap.ADAPTER.encodeWithTag(writer, 3, value.strokeCap)
        if (value.trackColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.trackColor)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
      }

      override fun decode(reader: ProtoReader): ZPLinearProgressProperty {
        var color: ZPInputParam? = null
        var trackColor: ZPInputParam? = null
        var strokeCap: ZPStrokeCap? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> color = ZPInputParam.ADAPTER.decode(reader)
            2 -> trackColor = ZPInputParam.ADAPTER.decode(reader)
            // A varint that matches no ZPStrokeCap constant throws EnumConstantNotFoundException.
            // The catch stores the raw number as a VARINT unknown field under tag 3. strokeCap
            // then keeps its prior value, null unless an earlier tag 3 decoded, and re-encoding
            // emits the number again.
            3 -> try {
              strokeCap = ZPStrokeCap.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognised enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // This closes the message opened by beginMessage and returns what readUnknownField and
        // addUnknownField gathered.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPLinearProgressProperty(
          color = color,
          trackColor = trackColor,
          strokeCap = strokeCap,
          unknownFields = unknownFields
        )
      }

      // Only the two colours are redacted. strokeCap is kept as it is, and unknown fields,
      // including any preserved enum numbers, are cleared.
      override fun redact(`value`: ZPLinearProgressProperty): ZPLinearProgressProperty = value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        trackColor = value.trackColor?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
