/*
 * Holds a scroll view's direction and an optional ZPScrollProperty as an immutable proto3 message,
 * with the companion ADAPTER turning it into protobuf bytes and back. The adapter's size, forward
 * encode, reverse encode and decode all handle tag 1 for direction and tag 2 for scrollProperty.
 * Any other tag is kept in unknownFields, so it survives re-encoding. Direction is an enum, and a
 * number the decoder cannot map is parked as an unknown varint instead of failing the whole
 * message.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class ZPScrollViewProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER",
    schemaIndex = 0,
  )
  public val direction: ZPDirection? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val scrollProperty: ZPScrollProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPScrollViewProperty, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed instances have to be derived with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    direction: ZPDirection? = this.direction,
    scrollProperty: ZPScrollProperty? = this.scrollProperty,
    unknownFields: ByteString = this.unknownFields,
  ): ZPScrollViewProperty = ZPScrollViewProperty(direction, scrollProperty, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same fields but different
   * unrecognized tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPScrollViewProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (direction != other.direction) return false
    if (scrollProperty != other.scrollProperty) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, and zero means not yet computed. Null fields
    // contribute zero, so an instance with neither field set hashes to the unknownFields hash
    // times 37 times 37, which is 1369, with Int overflow wrapping.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + direction.hashCode()
      result = result * 37 + scrollProperty.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (direction != null) result += """direction=$direction"""
    if (scrollProperty != null) result += """scrollProperty=$scrollProperty"""
    return result.joinToString(prefix = "ZPScrollViewProperty{", separator = ", ", postfix = "}")
  }


  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ZPScrollViewProperty> = object :
        ProtoAdapter<ZPScrollViewProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPScrollViewProperty::class, 
      "type.googleapis.com/ZPScrollViewProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      public override fun encodedSize(`value`: ZPScrollViewProperty): Int {
        var size = value.unknownFields.size
        // Unlike scrollProperty, this has no null check, because Wire's encodedSizeWithTag counts
        // a null value as zero bytes, so an unset direction adds nothing.
        size += ZPDirection.ADAPTER.encodedSizeWithTag(1, value.direction)
        if (value.scrollProperty != null) size += ZPScrollProperty.ADAPTER.encodedSizeWithTag(2, value.scrollProperty)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPScrollViewProperty) {
        ZPDirection.ADAPTER.encodeWithTag(writer, 1, value.direction)
        if (value.scrollProperty != null) ZPScrollProperty.ADAPTER.encodeWithTag(writer, 2, value.scrollProperty)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields last to first.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPScrollViewProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.scrollProperty != null) ZPScrollProperty.ADAPTER.encodeWithTag(writer, 2, value.scrollProperty)
        // Written last so that it lands first in the final bytes, mirroring the forward encode's
        // order: tag 1, then tag 2, then the unknown bytes.
        ZPDirection.ADAPTER.encodeWithTag(writer, 1, value.direction)
      }

      public override fun decode(reader: ProtoReader): ZPScrollViewProperty {
        var direction: ZPDirection? = null
        var scrollProperty: ZPScrollProperty? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // An unrecognized enum value is kept as an unknown field.
            1 -> try { direction = ZPDirection.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
              // The raw number is stored under tag 1 as a varint, so direction stays null but a
              // later encode writes the same number back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier ZPScrollProperty instead of merging into it.
            2 -> scrollProperty = ZPScrollProperty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields pairs with beginMessage above and returns the bytes
        // collected through readUnknownField and addUnknownField.
        return ZPScrollViewProperty(
          direction = direction,
          scrollProperty = scrollProperty,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // direction passes through unchanged because copy keeps its current value. Only
      // scrollProperty is redacted through its own adapter, and the unknown bytes are dropped.
      public override fun redact(`value`: ZPScrollViewProperty): ZPScrollViewProperty = 
          value.copy(
        scrollProperty = value.scrollProperty?.let(ZPScrollProperty.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
