/*
 * Holds the settings of a date-time picker (color, locale, time zone, lower and upper date,
 * compact flag) as an immutable proto3 message, together with the adapter that turns it into bytes
 * and back. Decoding walks each tag into local variables and then builds one message. Encoding
 * writes the set fields either front to back or, for the reverse writer, back to front, and
 * encodedSize counts exactly those same fields. Tags it does not know are kept as unknownFields
 * and written out again, so a round trip keeps them. Equality, the cached hash and toString all
 * cover the same six fields, and the first two also cover unknownFields.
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
 * Every field uses OMIT_IDENTITY, so a null message field or a false flag is never written; a
 * default instance with empty unknownFields encodes to zero bytes.
 */
class ZPDateTimePickerProperty(
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val color: ZPInputParam? = null,
  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val locale: ZPInputParam? = null,
  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val timeZone: ZPInputParam? = null,
  @WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val minimumDate: ZPInputParam? = null,
  @WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val maximumDate: ZPInputParam? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val isCompactView: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDateTimePickerProperty, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so change values through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so callers pass only what changes; redact relies
   * on this to replace unknownFields alone.
   */
  fun copy(
    color: ZPInputParam? = this.color,
    locale: ZPInputParam? = this.locale,
    timeZone: ZPInputParam? = this.timeZone,
    minimumDate: ZPInputParam? = this.minimumDate,
    maximumDate: ZPInputParam? = this.maximumDate,
    isCompactView: Boolean = this.isCompactView,
    unknownFields: ByteString = this.unknownFields
  ): ZPDateTimePickerProperty = ZPDateTimePickerProperty(color, locale, timeZone, minimumDate,
      maximumDate, isCompactView, unknownFields)

  /**
   * unknownFields are compared first, so two messages with equal known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPDateTimePickerProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (color != other.color) return false
    if (locale != other.locale) return false
    if (timeZone != other.timeZone) return false
    if (minimumDate != other.minimumDate) return false
    if (maximumDate != other.maximumDate) return false
    if (isCompactView != other.isCompactView) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and zero means not yet computed, so a hash
   * that really is zero is recomputed on each call. A null field contributes 0 through Kotlin's
   * nullable hashCode, and each step multiplies the running value by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + timeZone.hashCode()
      result = result * 37 + minimumDate.hashCode()
      result = result * 37 + maximumDate.hashCode()
      result = result * 37 + isCompactView.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null message fields are left out, but isCompactView is always shown; a default instance prints
   * ZPDateTimePickerProperty{isCompactView=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (color != null) result += """color=$color"""
    if (locale != null) result += """locale=$locale"""
    if (timeZone != null) result += """timeZone=$timeZone"""
    if (minimumDate != null) result += """minimumDate=$minimumDate"""
    if (maximumDate != null) result += """maximumDate=$maximumDate"""
    result += """isCompactView=$isCompactView"""
    return result.joinToString(prefix = "ZPDateTimePickerProperty{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPDateTimePickerProperty> = object : ProtoAdapter<ZPDateTimePickerProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDateTimePickerProperty::class, 
      "type.googleapis.com/ZPDateTimePickerProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // This must test the same conditions as both encode methods, or the length prefix written
      // for this message will not match its bytes.
      override fun encodedSize(value: ZPDateTimePickerProperty): Int {
        var size = value.unknownFields.size
        if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
        if (value.locale != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.locale)
        if (value.timeZone != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3,
            value.timeZone)
        if (value.minimumDate != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4,
            value.minimumDate)
        if (value.maximumDate != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5,
            value.maximumDate)
        // A true flag adds two bytes, one for the key of tag 6 and one for the varint value 1.
        if (value.isCompactView != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.isCompactView)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPDateTimePickerProperty) {
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
        if (value.locale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.locale)
        if (value.timeZone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timeZone)
        if (value.minimumDate != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4,
            value.minimumDate)
        if (value.maximumDate != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
            value.maximumDate)
        if (value.isCompactView != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.isCompactView)
        // Unknown fields go after all known fields, in the bytes in which they were read.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order; the
      // final bytes come out in the same order as the forward encode, with unknownFields last.
      override fun encode(writer: ReverseProtoWriter, value: ZPDateTimePickerProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.isCompactView != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.isCompactView)
        if (value.maximumDate != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
            value.maximumDate)
        if (value.minimumDate != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4,
            value.minimumDate)
        if (value.timeZone != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timeZone)
        if (value.locale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.locale)
        if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
      }

      // A tag that never appears leaves its default, null or false. If a tag appears twice, the
      // later value replaces the earlier one.
      override fun decode(reader: ProtoReader): ZPDateTimePickerProperty {
        var color: ZPInputParam? = null
        var locale: ZPInputParam? = null
        var timeZone: ZPInputParam? = null
        var minimumDate: ZPInputParam? = null
        var maximumDate: ZPInputParam? = null
        var isCompactView: Boolean = false
        // forEachTag collects the bytes of every field passed to readUnknownField and returns them
        // as one ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> color = ZPInputParam.ADAPTER.decode(reader)
            2 -> locale = ZPInputParam.ADAPTER.decode(reader)
            3 -> timeZone = ZPInputParam.ADAPTER.decode(reader)
            4 -> minimumDate = ZPInputParam.ADAPTER.decode(reader)
            5 -> maximumDate = ZPInputParam.ADAPTER.decode(reader)
            6 -> isCompactView = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPDateTimePickerProperty(
          color = color,
          locale = locale,
          timeZone = timeZone,
          minimumDate = minimumDate,
          maximumDate = maximumDate,
          isCompactView = isCompactView,
          unknownFields = unknownFields
        )
      }

      // Each nested param is redacted by its own adapter, and null stays null. isCompactView is
      // kept as it is, and unknownFields are dropped.
      override fun redact(value: ZPDateTimePickerProperty) = value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        locale = value.locale?.let(ZPInputParam.ADAPTER::redact),
        timeZone = value.timeZone?.let(ZPInputParam.ADAPTER::redact),
        minimumDate = value.minimumDate?.let(ZPInputParam.ADAPTER::redact),
        maximumDate = value.maximumDate?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at zero for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
