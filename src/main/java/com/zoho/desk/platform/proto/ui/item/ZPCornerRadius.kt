/*
 * Holds four optional corner values, each a ZPInputParam, as an immutable proto3 message and turns
 * it into protobuf bytes and back through ADAPTER. Decoding reads tags 1 to 4 into the corners and
 * keeps the bytes of any other tag in unknownFields, which encoding writes back out, so
 * unrecognised data survives a round trip. equals, hashCode and toString work from the corners and
 * the unknown bytes, copy builds changed instances, and redact strips the unknown bytes while
 * redacting each corner that is present.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The tag numbers fix the wire format, so changing one breaks reading data that is already
 * encoded; OMIT_IDENTITY means a null corner is not written at all.
 */
public class ZPCornerRadius(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val topLeft: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val topRight: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val bottomRight: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val bottomLeft: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCornerRadius, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who build instances with the constructor or with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so no builder can be obtained here.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in the comparison, so two messages with the same corners but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCornerRadius) return false
    if (unknownFields != other.unknownFields) return false
    if (topLeft != other.topLeft) return false
    if (topRight != other.topRight) return false
    if (bottomRight != other.bottomRight) return false
    if (bottomLeft != other.bottomLeft) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed; caching
   * holds because every field is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (topLeft?.hashCode() ?: 0)
      result = result * 37 + (topRight?.hashCode() ?: 0)
      result = result * 37 + (bottomRight?.hashCode() ?: 0)
      result = result * 37 + (bottomLeft?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null corners are listed and unknownFields are left out, so a message with no corners
   * prints as ZPCornerRadius{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (topLeft != null) result += """topLeft=$topLeft"""
    if (topRight != null) result += """topRight=$topRight"""
    if (bottomRight != null) result += """bottomRight=$bottomRight"""
    if (bottomLeft != null) result += """bottomLeft=$bottomLeft"""
    return result.joinToString(prefix = "ZPCornerRadius{", separator = ", ", postfix = "}")
  }

  public fun copy(
    topLeft: ZPInputParam? = this.topLeft,
    topRight: ZPInputParam? = this.topRight,
    bottomRight: ZPInputParam? = this.bottomRight,
    bottomLeft: ZPInputParam? = this.bottomLeft,
    unknownFields: ByteString = this.unknownFields,
  ): ZPCornerRadius = ZPCornerRadius(topLeft, topRight, bottomRight, bottomLeft, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPCornerRadius> = object : ProtoAdapter<ZPCornerRadius>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPCornerRadius::class,
      "type.googleapis.com/ZPCornerRadius",
      PROTO_3,
      null,
      "UIBuilder.proto"
    ) {
      // A null corner adds 0, so an empty message costs only the length of its unknown bytes.
      override fun encodedSize(`value`: ZPCornerRadius): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.topLeft)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.topRight)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.bottomRight)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.bottomLeft)
        return size
      }

      // The forward writer emits tags in ascending order and then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ZPCornerRadius) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.topLeft)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.topRight)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.bottomRight)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.bottomLeft)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the back, so writing in the opposite order
      // gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPCornerRadius) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.bottomLeft)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.bottomRight)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.topRight)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.topLeft)
      }

      // A tag that is missing leaves its corner null, and a tag that repeats keeps only the last
      // value read.
      override fun decode(reader: ProtoReader): ZPCornerRadius {
        var topLeft: ZPInputParam? = null
        var topRight: ZPInputParam? = null
        var bottomRight: ZPInputParam? = null
        var bottomLeft: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> topLeft = ZPInputParam.ADAPTER.decode(reader)
            2 -> topRight = ZPInputParam.ADAPTER.decode(reader)
            3 -> bottomRight = ZPInputParam.ADAPTER.decode(reader)
            4 -> bottomLeft = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPCornerRadius(
          topLeft = topLeft,
          topRight = topRight,
          bottomRight = bottomRight,
          bottomLeft = bottomLeft,
          unknownFields = unknownFields
        )
      }

      // Corners that are null stay null; every other corner goes through ZPInputParam's own
      // redact.
      override fun redact(`value`: ZPCornerRadius): ZPCornerRadius = value.copy(
        topLeft = value.topLeft?.let(ZPInputParam.ADAPTER::redact),
        topRight = value.topRight?.let(ZPInputParam.ADAPTER::redact),
        bottomRight = value.bottomRight?.let(ZPInputParam.ADAPTER::redact),
        bottomLeft = value.bottomLeft?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
