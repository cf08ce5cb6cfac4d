/*
 * Holds seven optional style values and converts them to and from proto3 bytes through the Wire
 * library. The nested ADAPTER decides what is written: the five ZPInputParam fields only when
 * non-null, and the two enum fields only when they differ from their zero values. As a result, a
 * default instance encodes to nothing but its retained unknown bytes. decode reads tags in any
 * order and keeps unrecognised tags and enum numbers as unknown fields, so they survive a decode
 * and re-encode round trip. equals, hashCode, toString and copy all cover the same seven fields
 * plus unknownFields.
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
 * Immutable value; each field's WireField label OMIT_IDENTITY means its identity value (null, none
 * or normal) is left off the wire, while unknownFields carries raw bytes for tags this class does
 * not map.
 */
class ZPTextAnnotationStyle(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val font: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val color: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val letterSpacing: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val bgColor: ZPInputParam? = null,
  @field:WireField(
    tag = 5,
    adapter =
      "com.zoho.desk.platform.proto.ui.item.ZPTextAnnotationStyle${'$'}ZPTextDecoration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val textDecoration: ZPTextDecoration = ZPTextDecoration.none,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPBaseline#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val baseline: ZPBaseline = ZPBaseline.normal,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val url: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTextAnnotationStyle, Nothing>(ADAPTER, unknownFields) {
  // Wire numbers 0 to 2; none is 0, the identity value, so an instance with none never writes tag
  // 5.
  public enum class ZPTextDecoration(
    override val `value`: Int,
  ) : WireEnum {
    none(0),
    underline(1),
    strikethrough(2),
    ;

    public companion object {
      /**
       * The adapter treats none as the identity value. A number with no matching constant makes it
       * throw EnumConstantNotFoundException, which decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPTextDecoration> = object :
          EnumAdapter<ZPTextDecoration>(
          ZPTextDecoration::class,
          Syntax.PROTO_3,
          ZPTextDecoration.none
        ) {
        // Delegates to the companion fromValue, so both lookups stay in one table.
        override fun fromValue(`value`: Int): ZPTextDecoration? = ZPTextDecoration.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ZPTextDecoration? = when (value) {
        0 -> none
        1 -> underline
        2 -> strikethrough
        else -> null
      }
    }
  }

  // Always throws; derive changed instances with copy instead.
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared too, so two styles with equal known fields but different retained
  // unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPTextAnnotationStyle) return false
    if (unknownFields != other.unknownFields) return false
    if (font != other.font) return false
    if (color != other.color) return false
    if (letterSpacing != other.letterSpacing) return false
    if (bgColor != other.bgColor) return false
    if (textDecoration != other.textDecoration) return false
    if (baseline != other.baseline) return false
    if (url != other.url) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A style
  // whose hash really is 0 is recomputed on every call but still returns the same value.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null fields adding 0, so
      // field order affects the result.
      result = result * 37 + (font?.hashCode() ?: 0)
      result = result * 37 + (color?.hashCode() ?: 0)
      result = result * 37 + (letterSpacing?.hashCode() ?: 0)
      result = result * 37 + (bgColor?.hashCode() ?: 0)
      result = result * 37 + textDecoration.hashCode()
      result = result * 37 + baseline.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null message fields are skipped but both enums always appear, so a default instance prints
  // ZPTextAnnotationStyle{textDecoration=none, baseline=normal}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (font != null) result += """font=$font"""
    if (color != null) result += """color=$color"""
    if (letterSpacing != null) result += """letterSpacing=$letterSpacing"""
    if (bgColor != null) result += """bgColor=$bgColor"""
    result += """textDecoration=$textDecoration"""
    result += """baseline=$baseline"""
    if (url != null) result += """url=$url"""
    return result.joinToString(prefix = "ZPTextAnnotationStyle{", separator = ", ", postfix = "}")
  }

  // Builds a new instance with only the named arguments changed; nested ZPInputParam values are
  // passed through as the same references, and unknownFields is kept unless overridden.
  public fun copy(
    font: ZPInputParam? = this.font,
    color: ZPInputParam? = this.color,
    letterSpacing: ZPInputParam? = this.letterSpacing,
    bgColor: ZPInputParam? = this.bgColor,
    textDecoration: ZPTextDecoration = this.textDecoration,
    baseline: ZPBaseline = this.baseline,
    url: ZPInputParam? = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): ZPTextAnnotationStyle = ZPTextAnnotationStyle(font, color, letterSpacing, bgColor,
      textDecoration, baseline, url, unknownFields)

  public companion object {
    // LENGTH_DELIMITED because an instance is written as an embedded message whose byte length
    // comes first.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPTextAnnotationStyle> = object :
        ProtoAdapter<ZPTextAnnotationStyle>(
        FieldEncoding.LENGTH_DELIMITED,
        ZPTextAnnotationStyle::class,
        "type.googleapis.com/ZPTextAnnotationStyle",
        Syntax.PROTO_3,
        null,
        "UIItem.proto"
      ) {
      // Must apply exactly the same presence checks as both encode methods, since the length
      // written ahead of an embedded message comes from this sum. A default instance with empty
      // unknownFields sizes to 0.
      public override fun encodedSize(`value`: ZPTextAnnotationStyle): Int {
        var size = value.unknownFields.size
        if (value.font != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.font)
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.color)
        if (value.letterSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.letterSpacing)
        if (value.bgColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.bgColor)
        if (value.textDecoration != ZPTextDecoration.none) size += ZPTextDecoration.ADAPTER.encodedSizeWithTag(5, value.textDecoration)
        if (value.baseline != ZPBaseline.normal) size += ZPBaseline.ADAPTER.encodedSizeWithTag(6, value.baseline)
        if (value.url != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.url)
        return size
      }

      // Writes fields front to back in ascending tag order, then appends the retained unknown
      // bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ZPTextAnnotationStyle): Unit {
        if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
        if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.letterSpacing)
        if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.bgColor)
        if (value.textDecoration != ZPTextDecoration.none) ZPTextDecoration.ADAPTER.encodeWithTag(writer, 5, value.textDecoration)
        if (value.baseline != ZPBaseline.normal) ZPBaseline.ADAPTER.encodeWithTag(writer, 6, value.baseline)
        if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order.
      // The finished bytes match the forward encode, with unknown bytes last and tag 1 first.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPTextAnnotationStyle): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.url)
        if (value.baseline != ZPBaseline.normal) ZPBaseline.ADAPTER.encodeWithTag(writer, 6, value.baseline)
        if (value.textDecoration != ZPTextDecoration.none) ZPTextDecoration.ADAPTER.encodeWithTag(writer, 5, value.textDecoration)
        if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.bgColor)
        if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.letterSpacing)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
        if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
      }

      // Fields start at their identity values, so any tag absent from the input leaves that
      // default in place.
      public override fun decode(reader: ProtoReader): ZPTextAnnotationStyle {
        var font: ZPInputParam? = null
        var color: ZPInputParam? = null
        var letterSpacing: ZPInputParam? = null
        var bgColor: ZPInputParam? = null
        var textDecoration: ZPTextDecoration = ZPTextDecoration.none
        var baseline: ZPBaseline = ZPBaseline.normal
        var url: ZPInputParam? = null
        // forEachTag runs the block for each tag and returns the bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs twice, the later value replaces the earlier one, because each branch
            // assigns rather than merges.
            1 -> font = ZPInputParam.ADAPTER.decode(reader)
            2 -> color = ZPInputParam.ADAPTER.decode(reader)
            3 -> letterSpacing = ZPInputParam.ADAPTER.decode(reader)
            4 -> bgColor = ZPInputParam.ADAPTER.decode(reader)
            // Unrecognized enum values are kept as unknown fields
            5 -> try {
              textDecoration = ZPTextDecoration.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the unmatched wire number. Storing it as a varint under tag 5 leaves
              // textDecoration at none, yet re-encoding writes the number back, so 9 in gives 9
              // out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              // Same handling as tag 5: an unknown baseline number stays normal here and is kept
              // as an unknown varint under tag 6.
              baseline = ZPBaseline.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> url = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPTextAnnotationStyle(
          font = font,
          color = color,
          letterSpacing = letterSpacing,
          bgColor = bgColor,
          textDecoration = textDecoration,
          baseline = baseline,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Redacts each non-null nested ZPInputParam through its own adapter, drops all unknown
      // bytes, and leaves both enum values unchanged.
      public override fun redact(`value`: ZPTextAnnotationStyle): ZPTextAnnotationStyle =
          value.copy(
        font = value.font?.let(ZPInputParam.ADAPTER::redact),
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        letterSpacing = value.letterSpacing?.let(ZPInputParam.ADAPTER::redact),
        bgColor = value.bgColor?.let(ZPInputParam.ADAPTER::redact),
        url = value.url?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
