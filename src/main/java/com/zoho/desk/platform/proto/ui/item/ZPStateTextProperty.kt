/*
 * Holds a proto3 text-styling message with five optional nested ZPInputParam values and an
 * optional ZPTruncateType, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Decoding reads tags into local variables and builds one immutable instance, keeping any
 * unrecognised tags as raw unknown-field bytes. Encoding writes the set fields and then those
 * bytes, so unknown data survives a decode and re-encode round trip. encodedSize must add up
 * exactly what encode writes. Changed values come from copy, and hashCode caches its result in the
 * inherited hashCode field.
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
 * Every field is nullable and defaults to null, meaning unset; unknownFields carries the bytes of
 * tags this class does not model.
 */
class ZPStateTextProperty(
   @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
   )
   val font: ZPInputParam? = null,
   @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
   )
   val lineSpacing: ZPInputParam? = null,
   @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
   )
   val letterSpacing: ZPInputParam? = null,
   @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
   )
   val maxLines: ZPInputParam? = null,
   @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty${'$'}ZPTruncateType#ADAPTER",
      schemaIndex = 4
   )
   val truncateType: ZPTextProperty.ZPTruncateType? = null,
   @field:WireField(
      tag = 6,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
   )
   val textColor: ZPInputParam? = null,
   unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPStateTextProperty, Nothing>(ADAPTER, unknownFields) {
   /**
    * No builder exists, so calling this always throws; use the constructor or copy instead.
    */
   @Deprecated(message = "Builders are not available for this message")
   override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

   /**
    * Two messages are equal only if their unknown-field bytes and all six fields match; a field
    * that is null on one side and set on the other makes them unequal.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPStateTextProperty) return false
      if (unknownFields != other.unknownFields) return false
      if (font != other.font) return false
      if (lineSpacing != other.lineSpacing) return false
      if (letterSpacing != other.letterSpacing) return false
      if (maxLines != other.maxLines) return false
      if (truncateType != other.truncateType) return false
      if (textColor != other.textColor) return false
      return true
   }

   /**
    * The result is cached in the inherited hashCode field, so later calls return it without
    * recomputing, which relies on the message being immutable.
    */
   override fun hashCode(): Int {
      var result = hashCode
      // Zero means not yet computed, so a combination that happens to come out as 0 is recomputed
      // on every call.
      if (result == 0) {
         result = unknownFields.hashCode()
         // Each step multiplies by 37 and adds the next field's hash, with 0 for null; with all
         // fields null the result is unknownFields.hashCode() times 37 to the sixth power.
         result = result * 37 + (font?.hashCode() ?: 0)
         result = result * 37 + (lineSpacing?.hashCode() ?: 0)
         result = result * 37 + (letterSpacing?.hashCode() ?: 0)
         result = result * 37 + (maxLines?.hashCode() ?: 0)
         result = result * 37 + (truncateType?.hashCode() ?: 0)
         result = result * 37 + (textColor?.hashCode() ?: 0)
         hashCode = result
      }
      return result
   }

   /**
    * Only non-null fields are listed and unknown fields are left out, so a message with nothing
    * set prints as ZPStateTextProperty{}.
    */
   override fun toString(): String {
      val result = mutableListOf<String>()
      if (font != null) result += """font=$font"""
      if (lineSpacing != null) result += """lineSpacing=$lineSpacing"""
      if (letterSpacing != null) result += """letterSpacing=$letterSpacing"""
      if (maxLines != null) result += """maxLines=$maxLines"""
      if (truncateType != null) result += """truncateType=$truncateType"""
      if (textColor != null) result += """textColor=$textColor"""
      return result.joinToString(prefix = "ZPStateTextProperty{", separator = ", ", postfix = "}")
   }

   /**
    * Each argument defaults to the current value, so naming one parameter gives a new message that
    * differs only there.
    */
   fun copy(
      font: ZPInputParam? = this.font,
      lineSpacing: ZPInputParam? = this.lineSpacing,
      letterSpacing: ZPInputParam? = this.letterSpacing,
      maxLines: ZPInputParam? = this.maxLines,
      truncateType: ZPTextProperty.ZPTruncateType? = this.truncateType,
      textColor: ZPInputParam? = this.textColor,
      unknownFields: ByteString = this.unknownFields,
   ): ZPStateTextProperty = ZPStateTextProperty(font, lineSpacing, letterSpacing, maxLines, truncateType,
      textColor, unknownFields)

   companion object {
      private const val serialVersionUID: Long = 0L

      // The adapter is registered as length-delimited, proto3, under the UIItem.proto file name,
      // and is what the Message base class uses for serialisation.
      @JvmField
      val ADAPTER: ProtoAdapter<ZPStateTextProperty> = object :
         ProtoAdapter<ZPStateTextProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPStateTextProperty::class,
            "type.googleapis.com/ZPStateTextProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
         ) {
         // The size must match the bytes written by both encode overloads, because an enclosing
         // message writes this length before the body.
         override fun encodedSize(`value`: ZPStateTextProperty): Int {
            var size = value.unknownFields.size
            if (value.font != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.font)
            if (value.lineSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.lineSpacing)
            if (value.letterSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.letterSpacing)
            if (value.maxLines != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.maxLines)
            // truncateType has no null check here and in encode, so leaving it out when null
            // depends on the enum adapter's own handling of null.
            size += ZPTextProperty.ZPTruncateType.ADAPTER.encodedSizeWithTag(5, value.truncateType)
            if (value.textColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.textColor)
            return size
         }

         // Fields go out in ascending tag order, and unset message fields write no bytes.
         override fun encode(writer: ProtoWriter, `value`: ZPStateTextProperty) {
            if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
            if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.lineSpacing)
            if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.letterSpacing)
            if (value.maxLines != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.maxLines)
            ZPTextProperty.ZPTruncateType.ADAPTER.encodeWithTag(writer, 5, value.truncateType)
            if (value.textColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.textColor)
            // Unknown fields are written last, after all known tags.
            writer.writeBytes(value.unknownFields)
         }

         // The reverse writer receives the fields from the last tag to the first.
         override fun encode(writer: ReverseProtoWriter, `value`: ZPStateTextProperty) {
            // Writing the unknown bytes first puts them at the end of the finished output, the
            // same place the forward writer puts them.
            writer.writeBytes(value.unknownFields)
            if (value.textColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.textColor)
            ZPTextProperty.ZPTruncateType.ADAPTER.encodeWithTag(writer, 5, value.truncateType)
            if (value.maxLines != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.maxLines)
            if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.letterSpacing)
            if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.lineSpacing)
            if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
         }

         // A tag that appears more than once overwrites the earlier value, so the last occurrence
         // wins.
         override fun decode(reader: ProtoReader): ZPStateTextProperty {
            val token = reader.beginMessage()
            var font: ZPInputParam? = null
            var lineSpacing: ZPInputParam? = null
            var letterSpacing: ZPInputParam? = null
            var maxLines: ZPInputParam? = null
            var truncateType: ZPTextProperty.ZPTruncateType? = null
            var textColor: ZPInputParam? = null
            // nextTag returns -1 at the end of this message's bytes; any tag outside 1 to 6 is
            // kept as an unknown field.
            while (true) {
               val tag = reader.nextTag()
               if (tag == -1) break
               when (tag) {
                  1 -> font = ZPInputParam.ADAPTER.decode(reader)
                  2 -> lineSpacing = ZPInputParam.ADAPTER.decode(reader)
                  3 -> letterSpacing = ZPInputParam.ADAPTER.decode(reader)
                  4 -> maxLines = ZPInputParam.ADAPTER.decode(reader)
                  // A number that matches no ZPTruncateType constant leaves truncateType null
                  // instead of failing the whole decode.
                  5 -> try {
                     truncateType = ZPTextProperty.ZPTruncateType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                     // The unmatched number is stored as a varint unknown field under tag 5, so
                     // re-encoding still writes the original value.
                     reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  6 -> textColor = ZPInputParam.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            // This closes the nested message that beginMessage opened; the token must be the one
            // returned above.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return ZPStateTextProperty(
               font = font,
               lineSpacing = lineSpacing,
               letterSpacing = letterSpacing,
               maxLines = maxLines,
               truncateType = truncateType,
               textColor = textColor,
               unknownFields = unknownFields
            )
         }

         // Each nested ZPInputParam is redacted by its own adapter, truncateType is kept as it is,
         // and all unknown-field bytes are dropped.
         override fun redact(`value`: ZPStateTextProperty): ZPStateTextProperty = value.copy(
            font = value.font?.let(ZPInputParam.ADAPTER::redact),
            lineSpacing = value.lineSpacing?.let(ZPInputParam.ADAPTER::redact),
            letterSpacing = value.letterSpacing?.let(ZPInputParam.ADAPTER::redact),
            maxLines = value.maxLines?.let(ZPInputParam.ADAPTER::redact),
            textColor = value.textColor?.let(ZPInputParam.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
         )
      }
   }
}
