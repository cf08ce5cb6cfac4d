/*
 * Holds a loader's optional size and color as an immutable protocol-buffer message and converts it
 * to and from the wire format. The companion ADAPTER does that work: encodedSize and both encode
 * methods write size as field 1 and color as field 2, decode reads them back tag by tag, and
 * redact produces a stripped copy. Tags the reader does not recognize are kept as raw bytes in
 * unknownFields, so they survive a decode followed by an encode. Equality and the hash code both
 * include those bytes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPDefaultLoaderProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDefaultLoaderProperty${'$'}ZPLoaderSize#ADAPTER",
    schemaIndex = 0
  )
  public val size: ZPLoaderSize? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val color: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPDefaultLoaderProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Java-style builders cannot be used here; copy is the way to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing  = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    size: ZPLoaderSize? = this.size,
    color: ZPInputParam? = this.color,
    unknownFields: ByteString = this.unknownFields,
  ): ZPDefaultLoaderProperty = ZPDefaultLoaderProperty(size, color, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPDefaultLoaderProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (size != other.size) return false
    if (color != other.color) return false
    return true
  }

  override fun hashCode(): Int {
    // The parent's hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really comes out as 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (color?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (size != null) result += """size=$size"""
    if (color != null) result += """color=$color"""
    return result.joinToString(prefix = "ZPDefaultLoaderProperty{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant carries the number written on the wire; small is 0 and is the adapter's default.
   */
  public enum class ZPLoaderSize(
    override val `value`: Int,
  ) : WireEnum {
    small(0),
    medium(1),
    large(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPLoaderSize> = object : EnumAdapter<ZPLoaderSize>(
        ZPLoaderSize::class,
        Syntax.PROTO_3,
        small,
      ) {
        // Delegates to the companion lookup; a null result makes the enum adapter throw
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(`value`: Int): ZPLoaderSize? = ZPLoaderSize.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ZPLoaderSize? = when (value) {
        0 -> small
        1 -> medium
        2 -> large
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPDefaultLoaderProperty> = object :
        ProtoAdapter<ZPDefaultLoaderProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDefaultLoaderProperty::class, 
      "type.googleapis.com/ZPDefaultLoaderProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(`value`: ZPDefaultLoaderProperty): Int {
        var size = value.unknownFields.size
        // Size is passed even when null, because a ProtoAdapter returns 0 for a null value; color
        // is checked explicitly instead.
        size += ZPLoaderSize.ADAPTER.encodedSizeWithTag(1, value.size)
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.color)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPDefaultLoaderProperty) {
        ZPLoaderSize.ADAPTER.encodeWithTag(writer, 1, value.size)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so fields are written in the opposite
      // order (unknown bytes, then color, then size) to end up in the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPDefaultLoaderProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
        ZPLoaderSize.ADAPTER.encodeWithTag(writer, 1, value.size)
      }

      override fun decode(reader: ProtoReader): ZPDefaultLoaderProperty {
        var size: ZPDefaultLoaderProperty.ZPLoaderSize? = null
        var color: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized enum number, say 7, is not dropped; it is stored as a varint unknown
            // field under tag 1 and so is written out again.
            1 -> try {
              size = ZPDefaultLoaderProperty.ZPLoaderSize.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, each decode replaces the previous value, so the
            // last one wins.
            2 -> color = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields absent from the input stay null.
        return ZPDefaultLoaderProperty(
          size = size,
          color = color,
          unknownFields = unknownFields
        )
      }

      // Keeps size unchanged, passes color through its own adapter's redact, and drops all unknown
      // bytes.
      override fun redact(`value`: ZPDefaultLoaderProperty): ZPDefaultLoaderProperty =
          value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
