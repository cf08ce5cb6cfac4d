/*
 * Models a proto3 oneof named layoutType, in which at most one of four layout messages (scale,
 * stack, curved, parallax) may be set. The constructor's init check enforces this for every path
 * that builds an instance, including decode and copy. The companion ADAPTER sizes, writes, reads
 * and redacts the message, keeping unrecognised tags as unknown bytes that are written after the
 * known fields. Each member is sized, encoded, decoded and redacted by its own type's adapter, so
 * nested content is handled by those types.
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

public class ZPCardViewLayoutType(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardViewScaleLayout#ADAPTER",
    oneofName = "layoutType",
    schemaIndex = 0,
  )
  public val scale: ZPCardViewScaleLayout? = null,
  stack: ZPCardStackLayout? = null,
  curved: ZPCurvedCardLayout? = null,
  parallax: ZPParallaxEffect? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCardViewLayoutType, Nothing>(ADAPTER, unknownFields) {
  /**
   * The check reads the constructor parameters, which shadow the stack, curved and parallax
   * properties declared below; those properties are not yet assigned when this block runs. Passing
   * two members, such as scale and stack, throws IllegalArgumentException.
   */
  init {
    require(countNonNull(scale, stack, curved, parallax) <= 1) {
      "At most one of scale, stack, curved, parallax may be non-null"
    }
  }

  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCardStackLayout#ADAPTER",
    oneofName = "layoutType",
    schemaIndex = 1,
  )
  public val stack: ZPCardStackLayout? = stack

  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCurvedCardLayout#ADAPTER",
    oneofName = "layoutType",
    schemaIndex = 2,
  )
  public val curved: ZPCurvedCardLayout? = curved

  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPParallaxEffect#ADAPTER",
    oneofName = "layoutType",
    schemaIndex = 3,
  )
  public val parallax: ZPParallaxEffect? = parallax

  @Deprecated("Use copy() instead")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCardViewLayoutType) return false
    // Since at most one member is non-null, two instances are equal only when the same member is
    // set to equal values and their unknown bytes also match.
    if (unknownFields != other.unknownFields) return false
    if (scale != other.scale) return false
    if (stack != other.stack) return false
    if (curved != other.curved) return false
    if (parallax != other.parallax) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed, so a result of 0 is
    // recomputed on each call. Each member folds in as result * 37 plus its hash, or plus 0 when
    // it is null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scale?.hashCode() ?: 0)
      result = result * 37 + (stack?.hashCode() ?: 0)
      result = result * 37 + (curved?.hashCode() ?: 0)
      result = result * 37 + (parallax?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (scale != null) result += """scale=$scale"""
    if (stack != null) result += """stack=$stack"""
    if (curved != null) result += """curved=$curved"""
    if (parallax != null) result += """parallax=$parallax"""
    return result.joinToString(prefix = "ZPCardViewLayoutType{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so replacing the member without clearing the current one
   * fails. On an instance with scale set, copy(stack = s) throws unless scale = null is also
   * passed.
   */
  public fun copy(
    scale: ZPCardViewScaleLayout? = this.scale,
    stack: ZPCardStackLayout? = this.stack,
    curved: ZPCurvedCardLayout? = this.curved,
    parallax: ZPParallaxEffect? = this.parallax,
    unknownFields: ByteString = this.unknownFields,
  ): ZPCardViewLayoutType = ZPCardViewLayoutType(scale, stack, curved, parallax, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPCardViewLayoutType> = object : ProtoAdapter<ZPCardViewLayoutType>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPCardViewLayoutType::class, 
      "type.googleapis.com/ZPCardViewLayoutType",
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      public override fun encodedSize(`value`: ZPCardViewLayoutType): Int {
        var size = value.unknownFields.size
        // Every member goes to encodedSizeWithTag whether null or not, unlike the explicit null
        // checks in ZPCardViewAction, so null handling rests on each adapter. The total must match
        // what encode writes.
        size += ZPCardViewScaleLayout.ADAPTER.encodedSizeWithTag(1, value.scale)
        size += ZPCardStackLayout.ADAPTER.encodedSizeWithTag(2, value.stack)
        size += ZPCurvedCardLayout.ADAPTER.encodedSizeWithTag(3, value.curved)
        size += ZPParallaxEffect.ADAPTER.encodedSizeWithTag(4, value.parallax)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPCardViewLayoutType) {
        ZPCardViewScaleLayout.ADAPTER.encodeWithTag(writer, 1, value.scale)
        ZPCardStackLayout.ADAPTER.encodeWithTag(writer, 2, value.stack)
        ZPCurvedCardLayout.ADAPTER.encodeWithTag(writer, 3, value.curved)
        ZPParallaxEffect.ADAPTER.encodeWithTag(writer, 4, value.parallax)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so the unknown bytes go first and tags
      // run 4 down to 1. This gives the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPCardViewLayoutType) {
        writer.writeBytes(value.unknownFields)
        ZPParallaxEffect.ADAPTER.encodeWithTag(writer, 4, value.parallax)
        ZPCurvedCardLayout.ADAPTER.encodeWithTag(writer, 3, value.curved)
        ZPCardStackLayout.ADAPTER.encodeWithTag(writer, 2, value.stack)
        ZPCardViewScaleLayout.ADAPTER.encodeWithTag(writer, 1, value.scale)
      }

      public override fun decode(reader: ProtoReader): ZPCardViewLayoutType {
        var scale: ZPCardViewScaleLayout? = null
        var stack: ZPCardStackLayout? = null
        var curved: ZPCurvedCardLayout? = null
        var parallax: ZPParallaxEffect? = null
        // A stream carrying two different member tags sets both variables, and the constructor
        // check then throws. A repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scale = ZPCardViewScaleLayout.ADAPTER.decode(reader)
            2 -> stack = ZPCardStackLayout.ADAPTER.decode(reader)
            3 -> curved = ZPCurvedCardLayout.ADAPTER.decode(reader)
            4 -> parallax = ZPParallaxEffect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPCardViewLayoutType(
          scale = scale,
          stack = stack,
          curved = curved,
          parallax = parallax,
          unknownFields = unknownFields
        )
      }

      // Only the member that is set is redacted, through its own adapter, and unknown bytes are
      // dropped.
      public override fun redact(`value`: ZPCardViewLayoutType): ZPCardViewLayoutType =
          value.copy(
        scale = value.scale?.let(ZPCardViewScaleLayout.ADAPTER::redact),
        stack = value.stack?.let(ZPCardStackLayout.ADAPTER::redact),
        curved = value.curved?.let(ZPCurvedCardLayout.ADAPTER::redact),
        parallax = value.parallax?.let(ZPParallaxEffect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
