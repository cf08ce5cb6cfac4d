/*
 * Holds the image display settings of a UI item as an immutable protobuf message: a tint color, a
 * scale type, a placeholder text style, a scale type for the placeholder image, and an image cache
 * flag. The companion ADAPTER converts between instances and proto3 wire bytes, with one path for
 * sizing, two for writing and one for reading. The nested enum supplies its own adapter, which the
 * message adapter uses for tags 2 and 4. Bytes with tags this class does not know are kept in
 * unknownFields, so that a decode followed by an encode does not lose them.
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
 * Only tintColor is declared as a property in the constructor. The other fields are plain
 * parameters that are copied into the annotated properties below. Every field is nullable and
 * defaults to null, which stands for not set.
 */
public class ZPImageProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tintColor: ZPInputParam? = null,
  scaleType: ZPImageScaleType? = null,
  placeHolderTextProperty: ZPTextProperty? = null,
  placeHolderImageScaleType: ZPImageScaleType? = null,
  isImageCacheEnabled: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPImageProperty, Nothing>(ADAPTER, unknownFields) {
  /**
   * The enum fields at tags 2 and 4 have no OMIT_IDENTITY label, unlike the message fields at tags
   * 1, 3 and 5.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPImageProperty${'$'}ZPImageScaleType#ADAPTER",
    schemaIndex = 1,
  )
  public val scaleType: ZPImageScaleType? = scaleType

  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val placeHolderTextProperty: ZPTextProperty? = placeHolderTextProperty

  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPImageProperty${'$'}ZPImageScaleType#ADAPTER",
    schemaIndex = 3,
  )
  public val placeHolderImageScaleType: ZPImageScaleType? = placeHolderImageScaleType

  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val isImageCacheEnabled: ZPInputParam? = isImageCacheEnabled

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    // Two instances are equal only if unknownFields also match, so the same known values decoded
    // from different extra bytes are not equal.
    if (other === this) return true
    if (other !is ZPImageProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (tintColor != other.tintColor) return false
    if (scaleType != other.scaleType) return false
    if (placeHolderTextProperty != other.placeHolderTextProperty) return false
    if (placeHolderImageScaleType != other.placeHolderImageScaleType) return false
    if (isImageCacheEnabled != other.isImageCacheEnabled) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If the
    // computed hash happens to be 0, it is recomputed on every call. Fields are folded in order
    // with multiplier 37: for example, empty unknown bytes with only scaleType set give 0*37^5 +
    // h(scaleType)*37^3.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (tintColor?.hashCode() ?: 0)
      result = result * 37 + (scaleType?.hashCode() ?: 0)
      result = result * 37 + (placeHolderTextProperty?.hashCode() ?: 0)
      result = result * 37 + (placeHolderImageScaleType?.hashCode() ?: 0)
      result = result * 37 + (isImageCacheEnabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are left out, so an instance with nothing set prints as ZPImageProperty{}.
    // unknownFields are never printed.
    val result = mutableListOf<String>()
    if (tintColor != null) result += """tintColor=$tintColor"""
    if (scaleType != null) result += """scaleType=$scaleType"""
    if (placeHolderTextProperty != null) result += """placeHolderTextProperty=$placeHolderTextProperty"""
    if (placeHolderImageScaleType != null) result += """placeHolderImageScaleType=$placeHolderImageScaleType"""
    if (isImageCacheEnabled != null) result += """isImageCacheEnabled=$isImageCacheEnabled"""
    return result.joinToString(prefix = "ZPImageProperty{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so a call such as copy(scaleType = fill) changes
   * only that field and keeps the unknown bytes.
   */
  public fun copy(
    tintColor: ZPInputParam? = this.tintColor,
    scaleType: ZPImageScaleType? = this.scaleType,
    placeHolderTextProperty: ZPTextProperty? = this.placeHolderTextProperty,
    placeHolderImageScaleType: ZPImageScaleType? = this.placeHolderImageScaleType,
    isImageCacheEnabled: ZPInputParam? = this.isImageCacheEnabled,
    unknownFields: ByteString = this.unknownFields,
  ): ZPImageProperty = ZPImageProperty(tintColor, scaleType, placeHolderTextProperty,
      placeHolderImageScaleType, isImageCacheEnabled, unknownFields)

  /**
   * The wire number of each constant is its value. fit is 0 and is therefore the proto3 default.
   */
  public enum class ZPImageScaleType(
    override val `value`: Int,
  ) : WireEnum {
    fit(0),

    fill(1),

    crop(2),
    ;

    public companion object {
      /**
       * fit is passed as the identity value, that is, the value a proto3 field takes when it is
       * absent.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPImageScaleType> = object : EnumAdapter<ZPImageScaleType>(
        ZPImageScaleType::class,
        Syntax.PROTO_3,
          fit) {
          override fun fromValue(`value`: Int):ZPImageScaleType? = ZPImageScaleType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ZPImageScaleType? = when (value) {
        0 -> fit
        1 -> fill
        2 -> crop
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPImageProperty> = object : ProtoAdapter<ZPImageProperty>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPImageProperty::class,
      "type.googleapis.com/ZPImageProperty",
      Syntax.PROTO_3,
      null,
      "UIItem.proto"
    ) {
      // The size must follow the same null checks as encode, because writers rely on it to
      // length-prefix this message inside a parent. Message fields are counted only when non-null.
      // The enum fields are always handed to their adapter.
      override fun encodedSize(`value`: ZPImageProperty): Int {
        var size = value.unknownFields.size
        if (value.tintColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.tintColor)
        size += ZPImageScaleType.ADAPTER.encodedSizeWithTag(2, value.scaleType)
        if (value.placeHolderTextProperty != null) size += ZPTextProperty.ADAPTER.encodedSizeWithTag(3, value.placeHolderTextProperty)
        size += ZPImageScaleType.ADAPTER.encodedSizeWithTag(4, value.placeHolderImageScaleType)
        if (value.isImageCacheEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isImageCacheEnabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPImageProperty) {
        if (value.tintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.tintColor)
        ZPImageScaleType.ADAPTER.encodeWithTag(writer, 2, value.scaleType)
        if (value.placeHolderTextProperty != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 3, value.placeHolderTextProperty)
        ZPImageScaleType.ADAPTER.encodeWithTag(writer, 4, value.placeHolderImageScaleType)
        if (value.isImageCacheEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isImageCacheEnabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZPImageProperty) {
        // ReverseProtoWriter builds its output from the end backwards. Writing unknownFields first
        // and then tags 5 down to 1 therefore gives the same byte order as the forward encode
        // above.
        writer.writeBytes(value.unknownFields)
        if (value.isImageCacheEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isImageCacheEnabled)
        ZPImageScaleType.ADAPTER.encodeWithTag(writer, 4, value.placeHolderImageScaleType)
        if (value.placeHolderTextProperty != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 3, value.placeHolderTextProperty)
        ZPImageScaleType.ADAPTER.encodeWithTag(writer, 2, value.scaleType)
        if (value.tintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.tintColor)
      }

      override fun decode(reader: ProtoReader): ZPImageProperty {
        // Each local stays null unless its tag appears. If a tag repeats, the later value replaces
        // the earlier one rather than being merged.
        var tintColor: ZPInputParam? = null
        var scaleType: ZPImageScaleType? = null
        var placeHolderTextProperty: ZPTextProperty? = null
        var placeHolderImageScaleType: ZPImageScaleType? = null
        var isImageCacheEnabled: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 means the end of this message's bytes has been reached.
          if (tag == -1) break
          when (tag) {
            1 -> tintColor = ZPInputParam.ADAPTER.decode(reader)
            2 -> try {
              scaleType = ZPImageScaleType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is kept as a raw varint in unknownFields instead of
              // failing the whole decode. For example, value 7 on tag 2 leaves scaleType null and
              // stores 7 under tag 2, so re-encoding writes it back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> placeHolderTextProperty = ZPTextProperty.ADAPTER.decode(reader)
            4 -> try {
              placeHolderImageScaleType = ZPImageScaleType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> isImageCacheEnabled = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This must run after the loop, because it closes the token from beginMessage and collects
        // every field skipped or added above.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPImageProperty(
          tintColor = tintColor,
          scaleType = scaleType,
          placeHolderTextProperty = placeHolderTextProperty,
          placeHolderImageScaleType = placeHolderImageScaleType,
          isImageCacheEnabled = isImageCacheEnabled,
          unknownFields = unknownFields
        )
      }

      // Message-typed fields are redacted recursively through their own adapters, while the enum
      // fields are kept as they are. unknownFields are dropped because their contents cannot be
      // inspected.
      override fun redact(`value`: ZPImageProperty): ZPImageProperty = value.copy(
        tintColor = value.tintColor?.let(ZPInputParam.ADAPTER::redact),
        placeHolderTextProperty = value.placeHolderTextProperty?.let(ZPTextProperty.ADAPTER::redact),
        isImageCacheEnabled = value.isImageCacheEnabled?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version keeps the serialized form stable for this class, which inherits
     * Serializable from Message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
