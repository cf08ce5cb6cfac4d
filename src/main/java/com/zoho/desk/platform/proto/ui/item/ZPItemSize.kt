/*
 * Holds the size and layout settings of a UI item as an immutable protobuf message: width and
 * height, their minimum and maximum limits, a weight, padding, margin, hugging and resistance
 * priorities, a position and a size animation. ADAPTER turns instances into wire bytes and back.
 * Encoding writes each field under its tag. Decoding collects fields into locals and builds one
 * instance at the end, keeping unrecognised tags in unknownFields so that re-encoding does not
 * lose them. equals, hashCode and toString all cover the same thirteen fields plus unknownFields,
 * so values read from the wire compare by content.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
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

/**
 * Every field is optional and defaults to null. Tags 1 to 13 fix the wire identity of each field,
 * so renaming a property is harmless but changing a tag breaks existing data. Tags 1 to 9 and 13
 * hold nested values whose adapters live elsewhere. Tags 10 to 12 hold enums, and the decoder
 * treats those three specially when it meets numbers it does not recognise.
 */
class ZPItemSize(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val width: ZPSize? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val height: ZPSize? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val weight: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val padding: ZPSpacing? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val margin: ZPSpacing? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val minWidth: ZPSize? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val minHeight: ZPSize? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val maxWidth: ZPSize? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val maxHeight: ZPSize? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItemSize${'$'}ZPSizePriority#ADAPTER",
    schemaIndex = 9
  )
  val huggingPriority: ZPSizePriority? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItemSize${'$'}ZPSizePriority#ADAPTER",
    schemaIndex = 10
  )
  val resistantPriority: ZPSizePriority? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAlignment#ADAPTER",
    schemaIndex = 11
  )
  val position: ZPAlignment? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.zoho.desk.platform.proto.ui.item.SizeEffect#ADAPTER",
    schemaIndex = 12
  )
  val sizeAnimation: SizeEffect? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPItemSize, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  // This always throws, so callers must build new values with the constructor or copy instead of a
  // builder.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance and leaves this one unchanged. Each argument defaults to the current
  // value, so copy(height = h) changes only height and keeps the other fields, including
  // unknownFields.
  fun copy(
    width: ZPSize? = this.width,
    height: ZPSize? = this.height,
    weight: ZPInputParam? = this.weight,
    padding: ZPSpacing? = this.padding,
    margin: ZPSpacing? = this.margin,
    minWidth: ZPSize? = this.minWidth,
    minHeight: ZPSize? = this.minHeight,
    maxWidth: ZPSize? = this.maxWidth,
    maxHeight: ZPSize? = this.maxHeight,
    huggingPriority: ZPSizePriority? = this.huggingPriority,
    resistantPriority: ZPSizePriority? = this.resistantPriority,
    position: ZPAlignment? = this.position,
    sizeAnimation: SizeEffect? = this.sizeAnimation,
    unknownFields: ByteString = this.unknownFields
  ): ZPItemSize = ZPItemSize(width, height, weight, padding, margin, minWidth,
      minHeight, maxWidth, maxHeight, huggingPriority, resistantPriority, position, sizeAnimation,
      unknownFields)

  // Compares unknownFields first and then each field in tag order, returning false at the first
  // difference. Two messages that differ only in unrecognised tags are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPItemSize) return false
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (weight != other.weight) return false
    if (padding != other.padding) return false
    if (margin != other.margin) return false
    if (minWidth != other.minWidth) return false
    if (minHeight != other.minHeight) return false
    if (maxWidth != other.maxWidth) return false
    if (maxHeight != other.maxHeight) return false
    if (huggingPriority != other.huggingPriority) return false
    if (resistantPriority != other.resistantPriority) return false
    if (position != other.position) return false
    if (sizeAnimation != other.sizeAnimation) return false
    return true
  }

  // The result is cached in the inherited hashCode property, which is safe because every field is
  // a val. Zero means "not yet computed", so a message whose hash works out to exactly 0 is
  // recomputed on each call, with the same answer. Each step multiplies by 37 and adds the next
  // field's hash, counting a null field as 0. For example, if every field is null and
  // unknownFields hashes to h, the result is h times 37 thirteen times over.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (width?.hashCode() ?: 0)
      result = result * 37 + (height?.hashCode() ?: 0)
      result = result * 37 + (weight?.hashCode() ?: 0)
      result = result * 37 + (padding?.hashCode() ?: 0)
      result = result * 37 + (margin?.hashCode() ?: 0)
      result = result * 37 + (minWidth?.hashCode() ?: 0)
      result = result * 37 + (minHeight?.hashCode() ?: 0)
      result = result * 37 + (maxWidth?.hashCode() ?: 0)
      result = result * 37 + (maxHeight?.hashCode() ?: 0)
      result = result * 37 + (huggingPriority?.hashCode() ?: 0)
      result = result * 37 + (resistantPriority?.hashCode() ?: 0)
      result = result * 37 + (position?.hashCode() ?: 0)
      result = result * 37 + (sizeAnimation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields. A value with just width and position set prints as
  // ZPItemSize{width=..., position=...}, and an all-null value prints as ZPItemSize{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (width != null) result += """width=$width"""
    if (height != null) result += """height=$height"""
    if (weight != null) result += """weight=$weight"""
    if (padding != null) result += """padding=$padding"""
    if (margin != null) result += """margin=$margin"""
    if (minWidth != null) result += """minWidth=$minWidth"""
    if (minHeight != null) result += """minHeight=$minHeight"""
    if (maxWidth != null) result += """maxWidth=$maxWidth"""
    if (maxHeight != null) result += """maxHeight=$maxHeight"""
    if (huggingPriority != null) result += """huggingPriority=$huggingPriority"""
    if (resistantPriority != null) result += """resistantPriority=$resistantPriority"""
    if (position != null) result += """position=$position"""
    if (sizeAnimation != null) result += """sizeAnimation=$sizeAnimation"""
    return result.joinToString(prefix = "ZPItemSize{", separator = ", ", postfix = "}")
  }

  // Wire numbers for the two priority fields. Each constant's value is what goes on the wire, so
  // these numbers must stay fixed even if constants are renamed or reordered.
  enum class ZPSizePriority(
    override val value: Int
  ) : WireEnum {
    /**
     * none (0) is the identity value handed to the enum adapter below.
     */
    none(0),

    low(1),

    medium(2),

    high(3),
    ;

    companion object {
      /**
       * Built with proto3 rules and none as the identity value. It maps numbers through fromValue,
       * so its set of known numbers always matches that function.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ZPSizePriority> = object : EnumAdapter<ZPSizePriority>(
        ZPSizePriority::class,
        Syntax.PROTO_3,
        none
      ) {
        override fun fromValue(value: Int): ZPSizePriority? = ZPSizePriority.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ZPSizePriority? = when (value) {
        0 -> none
        1 -> low
        2 -> medium
        3 -> high
        else -> null
      }
    }
  }

  companion object {
    /**
     * Reads and writes the message as a length-delimited record. The type URL and the UIItem.proto
     * source name identify it to code that works with Any values or schema data.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ZPItemSize> = object : ProtoAdapter<ZPItemSize>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPItemSize::class, 
      "type.googleapis.com/ZPItemSize", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Must count exactly the bytes that encode writes, because an enclosing message uses this
      // size as the length prefix. It starts from the raw size of unknownFields and adds each
      // present field with its tag.
      override fun encodedSize(value: ZPItemSize): Int {
        var size = value.unknownFields.size
        if (value.width != null) size += ZPSize.ADAPTER.encodedSizeWithTag(1, value.width)
        if (value.height != null) size += ZPSize.ADAPTER.encodedSizeWithTag(2, value.height)
        if (value.weight != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, 
            value.weight)
        if (value.padding != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(4, value.padding)
        if (value.margin != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(5, value.margin)
        if (value.minWidth != null) size += ZPSize.ADAPTER.encodedSizeWithTag(6, value.minWidth)
        if (value.minHeight != null) size += ZPSize.ADAPTER.encodedSizeWithTag(7, value.minHeight)
        if (value.maxWidth != null) size += ZPSize.ADAPTER.encodedSizeWithTag(8, value.maxWidth)
        if (value.maxHeight != null) size += ZPSize.ADAPTER.encodedSizeWithTag(9, value.maxHeight)
        // The enum fields are passed without a null check; for a null value Wire's
        // encodedSizeWithTag adds nothing.
        size += ZPItemSize.ZPSizePriority.ADAPTER.encodedSizeWithTag(10, value.huggingPriority)
        size += ZPItemSize.ZPSizePriority.ADAPTER.encodedSizeWithTag(11, value.resistantPriority)
        size += ZPAlignment.ADAPTER.encodedSizeWithTag(12, value.position)
        size += SizeEffect.ADAPTER.encodedSizeWithTag(13, value.sizeAnimation)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      // encodedSize relies on this being the same set of fields.
      override fun encode(writer: ProtoWriter, `value`: ZPItemSize) {
        if (value.width != null) ZPSize.ADAPTER.encodeWithTag(writer, 1, value.width)
        if (value.height != null) ZPSize.ADAPTER.encodeWithTag(writer, 2, value.height)
        if (value.weight != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.weight)
        if (value.padding != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 4, value.padding)
        if (value.margin != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 5, value.margin)
        if (value.minWidth != null) ZPSize.ADAPTER.encodeWithTag(writer, 6, value.minWidth)
        if (value.minHeight != null) ZPSize.ADAPTER.encodeWithTag(writer, 7, value.minHeight)
        if (value.maxWidth != null) ZPSize.ADAPTER.encodeWithTag(writer, 8, value.maxWidth)
        if (value.maxHeight != null) ZPSize.ADAPTER.encodeWithTag(writer, 9, value.maxHeight)
        // These calls have no null guard, matching encodedSize; a null value writes nothing here.
        ZPItemSize.ZPSizePriority.ADAPTER.encodeWithTag(writer, 10, value.huggingPriority)
        ZPItemSize.ZPSizePriority.ADAPTER.encodeWithTag(writer, 11, value.resistantPriority)
        ZPAlignment.ADAPTER.encodeWithTag(writer, 12, value.position)
        SizeEffect.ADAPTER.encodeWithTag(writer, 13, value.sizeAnimation)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so steps run in the exact reverse of the
      // forward encode. The finished bytes then come out in the same order: tags 1 to 13, then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPItemSize) {
        writer.writeBytes(value.unknownFields)
        SizeEffect.ADAPTER.encodeWithTag(writer, 13, value.sizeAnimation)
        ZPAlignment.ADAPTER.encodeWithTag(writer, 12, value.position)
        ZPItemSize.ZPSizePriority.ADAPTER.encodeWithTag(writer, 11, value.resistantPriority)
        ZPItemSize.ZPSizePriority.ADAPTER.encodeWithTag(writer, 10, value.huggingPriority)
        if (value.maxHeight != null) ZPSize.ADAPTER.encodeWithTag(writer, 9, value.maxHeight)
        if (value.maxWidth != null) ZPSize.ADAPTER.encodeWithTag(writer, 8, value.maxWidth)
        if (value.minHeight != null) ZPSize.ADAPTER.encodeWithTag(writer, 7, value.minHeight)
        if (value.minWidth != null) ZPSize.ADAPTER.encodeWithTag(writer, 6, value.minWidth)
        if (value.margin != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 5, value.margin)
        if (value.padding != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 4, value.padding)
        if (value.weight != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.weight)
        if (value.height != null) ZPSize.ADAPTER.encodeWithTag(writer, 2, value.height)
        if (value.width != null) ZPSize.ADAPTER.encodeWithTag(writer, 1, value.width)
      }

      // Each field starts as null and is overwritten whenever its tag appears. If a tag occurs
      // twice, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): ZPItemSize {
        var width: ZPSize? = null
        var height: ZPSize? = null
        var weight: ZPInputParam? = null
        var padding: ZPSpacing? = null
        var margin: ZPSpacing? = null
        var minWidth: ZPSize? = null
        var minHeight: ZPSize? = null
        var maxWidth: ZPSize? = null
        var maxHeight: ZPSize? = null
        var huggingPriority: ZPSizePriority? = null
        var resistantPriority: ZPSizePriority? = null
        var position: ZPAlignment? = null
        var sizeAnimation: SizeEffect? = null
        // forEachTag runs the block once per tag until the message ends and returns the bytes of
        // every field that was set aside as unknown. These become the new instance's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = ZPSize.ADAPTER.decode(reader)
            2 -> height = ZPSize.ADAPTER.decode(reader)
            3 -> weight = ZPInputParam.ADAPTER.decode(reader)
            4 -> padding = ZPSpacing.ADAPTER.decode(reader)
            5 -> margin = ZPSpacing.ADAPTER.decode(reader)
            6 -> minWidth = ZPSize.ADAPTER.decode(reader)
            7 -> minHeight = ZPSize.ADAPTER.decode(reader)
            8 -> maxWidth = ZPSize.ADAPTER.decode(reader)
            9 -> maxHeight = ZPSize.ADAPTER.decode(reader)
            // If the number has no constant, the adapter throws instead of returning. Catching
            // that here leaves huggingPriority null and records the raw number under tag 10 as a
            // varint. For example, a priority of 7 decodes to null but is written back as 7 when
            // the message is re-encoded.
            10 -> try {
              huggingPriority = ZPItemSize.ZPSizePriority.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 10: an unrecognised resistance priority stays null and its
            // number is kept under tag 11.
            11 -> try {
              resistantPriority = ZPItemSize.ZPSizePriority.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for position: an unrecognised ZPAlignment number is kept under tag 12
            // instead of failing the whole decode.
            12 -> try {
              position = ZPAlignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Any failure inside SizeEffect.ADAPTER.decode is not caught here and ends the decode
            // of the whole message.
            13 -> sizeAnimation = SizeEffect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPItemSize(
          width = width,
          height = height,
          weight = weight,
          padding = padding,
          margin = margin,
          minWidth = minWidth,
          minHeight = minHeight,
          maxWidth = maxWidth,
          maxHeight = maxHeight,
          huggingPriority = huggingPriority,
          resistantPriority = resistantPriority,
          position = position,
          sizeAnimation = sizeAnimation,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested value through its own adapter and drops all unknown bytes.
      // huggingPriority, resistantPriority and position are not named here, so copy keeps their
      // current values unchanged.
      override fun redact(`value`: ZPItemSize): ZPItemSize = value.copy(
        width = value.width?.let(ZPSize.ADAPTER::redact),
        height = value.height?.let(ZPSize.ADAPTER::redact),
        weight = value.weight?.let(ZPInputParam.ADAPTER::redact),
        padding = value.padding?.let(ZPSpacing.ADAPTER::redact),
        margin = value.margin?.let(ZPSpacing.ADAPTER::redact),
        minWidth = value.minWidth?.let(ZPSize.ADAPTER::redact),
        minHeight = value.minHeight?.let(ZPSize.ADAPTER::redact),
        maxWidth = value.maxWidth?.let(ZPSize.ADAPTER::redact),
        maxHeight = value.maxHeight?.let(ZPSize.ADAPTER::redact),
        sizeAnimation = value.sizeAnimation?.let(SizeEffect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialVersionUID, so Java serialization finds the same class identity across builds
     * of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
