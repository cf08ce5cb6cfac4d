/*
 * Holds a proto3 message with two optional sub-messages, a regex input parameter and an annotation
 * style, plus any bytes it did not recognise, and converts it to and from the protobuf wire
 * format. The companion ADAPTER does the conversion: decode reads tags 1 and 2 into the fields and
 * keeps every other tag as raw unknownFields, while both encode paths write the present fields and
 * those raw bytes back. Equality, hashing and copy all take unknownFields into account, so
 * messages that differ only in unrecognised bytes are not equal.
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
 * With OMIT_IDENTITY a null field is simply not written, so a default instance encodes to just its
 * unknownFields bytes.
 */
public class ZPTextAnnotationProperty(
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val regEx: ZPInputParam? = null,
  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextAnnotationStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val style: ZPTextAnnotationStyle? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTextAnnotationProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * Every call throws AssertionError, so changed instances must be made with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPTextAnnotationProperty) return false
    if (unknownFields != other.unknownFields) return false
    if (regEx != other.regEx) return false
    if (style != other.style) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message once computed.
    var result = super.hashCode
    // Zero doubles as the not-yet-computed marker, so a hash that really works out to 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, with
      // null counting as 0; for example, unknown hash 5 and regEx hash 2 give 5*37+2 = 187.
      result = result * 37 + (regEx?.hashCode() ?: 0)
      result = result * 37 + (style?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an instance with neither field set prints as
    // ZPTextAnnotationProperty{}.
    regEx?.run { result += """regEx=$this""" }
    style?.run { result += """style=$this""" }
    return result.joinToString(prefix = "ZPTextAnnotationProperty{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    regEx: ZPInputParam? = this.regEx,
    style: ZPTextAnnotationStyle? = this.style,
    unknownFields: ByteString = this.unknownFields,
  ): ZPTextAnnotationProperty = ZPTextAnnotationProperty(regEx, style, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPTextAnnotationProperty> = object :
        ProtoAdapter<ZPTextAnnotationProperty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPTextAnnotationProperty::class, 
      "type.googleapis.com/ZPTextAnnotationProperty", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // This must match exactly the bytes encode writes, because a parent message uses it as this
      // message's length prefix.
      override fun encodedSize(`value`: ZPTextAnnotationProperty): Int {
        var size = value.unknownFields.size
        if (value.regEx != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.regEx)
        if (value.style != null) size +=
            ZPTextAnnotationStyle.ADAPTER.encodedSizeWithTag(2, value.style)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPTextAnnotationProperty) {
        if (value.regEx != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.regEx)
        if (value.style != null) ZPTextAnnotationStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode and the output bytes come out the same.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPTextAnnotationProperty) {
        writer.writeBytes(value.unknownFields)
        if (value.style != null) ZPTextAnnotationStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
        if (value.regEx != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.regEx)
      }

      override fun decode(reader: ProtoReader): ZPTextAnnotationProperty {
        var regEx: ZPInputParam? = null
        var style: ZPTextAnnotationStyle? = null
        // forEachTag returns the bytes gathered by readUnknownField; if a tag appears twice, the
        // later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> regEx = ZPInputParam.ADAPTER.decode(reader)
            2 -> style = ZPTextAnnotationStyle.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPTextAnnotationProperty(
          regEx = regEx,
          style = style,
          unknownFields = unknownFields
        )
      }

      // Both children are redacted through their own adapters, and the unknown bytes are dropped
      // entirely.
      override fun redact(`value`: ZPTextAnnotationProperty): ZPTextAnnotationProperty =
          value.copy(
        regEx = value.regEx?.let(ZPInputParam.ADAPTER::redact),
        style = value.style?.let(ZPTextAnnotationStyle.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
