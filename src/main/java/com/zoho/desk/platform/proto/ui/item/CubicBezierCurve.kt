/*
 * Holds four optional ZPInputParam values under protobuf tags 1 to 4 as an immutable Wire message,
 * and converts it to and from proto3 bytes through the companion ADAPTER. Decoding keeps any bytes
 * under other tags in unknownFields, and both encoders write them back out. equals and hashCode
 * take those bytes into account, and hashCode caches its result in the base Message. redact clears
 * unknownFields and passes each present value through ZPInputParam's own redaction.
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
 * Each field is nullable and OMIT_IDENTITY, so a null value is left out of the encoding entirely
 * rather than written as an empty message.
 */
class CubicBezierCurve(
   @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
   )
   val x1: ZPInputParam? = null,
   @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
   )
   val y1: ZPInputParam? = null,
   @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
   )
   val x2: ZPInputParam? = null,
   @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
   )
   val y2: ZPInputParam? = null,
   unknownFields: ByteString = ByteString.EMPTY
   ) : Message<CubicBezierCurve, Nothing>(ADAPTER, unknownFields) {
   @Deprecated("Builders are deprecated and only available in a javaInterop build")
   override fun newBuilder(): Nothing = throw
       AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CubicBezierCurve) return false
      // Retained unknown bytes count toward equality, so two instances with the same four values
      // but different unknown bytes are unequal.
      if (unknownFields != other.unknownFields) return false
      if (x1 != other.x1) return false
      if (y1 != other.y1) return false
      if (x2 != other.x2) return false
      if (y2 != other.y2) return false
      return true
   }

   override fun hashCode(): Int {
      // The base Message field holds 0 until the hash is computed. If a hash truly works out to 0,
      // it is recomputed on each call, with the same result.
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         // A null field adds 0, so an instance with only x1 set gives ((h(unknown)*37 + h(x1))*37
         // + 0)*37 + 0)*37 + 0.
         result = result * 37 + (x1?.hashCode() ?: 0)
         result = result * 37 + (y1?.hashCode() ?: 0)
         result = result * 37 + (x2?.hashCode() ?: 0)
         result = result * 37 + (y2?.hashCode() ?: 0)
         super.hashCode = result
      }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields are skipped, so an instance with all four fields null prints as
      // CubicBezierCurve{}.
      if (x1 != null) result += """x1=$x1"""
      if (y1 != null) result += """y1=$y1"""
      if (x2 != null) result += """x2=$x2"""
      if (y2 != null) result += """y2=$y2"""
      return result.joinToString(prefix = "CubicBezierCurve{", separator = ", ", postfix = "}")
   }

   /**
    * Every parameter defaults to the current value, unknownFields included, so copy(x1 = p)
    * changes only x1.
    */
   fun copy(
      x1: ZPInputParam? = this.x1,
      y1: ZPInputParam? = this.y1,
      x2: ZPInputParam? = this.x2,
      y2: ZPInputParam? = this.y2,
      unknownFields: ByteString = this.unknownFields
   ): CubicBezierCurve = CubicBezierCurve(x1, y1, x2, y2, unknownFields)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CubicBezierCurve> = object : ProtoAdapter<CubicBezierCurve>(
         FieldEncoding.LENGTH_DELIMITED, 
         CubicBezierCurve::class, 
         "type.googleapis.com/CubicBezierCurve", 
         Syntax.PROTO_3, 
         null, 
         "Animation.proto"
      ) {
         // Must add up to exactly the bytes that encode writes. Absent fields add nothing, and
         // unknown bytes are counted as stored.
         override fun encodedSize(value: CubicBezierCurve): Int {
            var size = value.unknownFields.size
            if (value.x1 != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.x1)
            if (value.y1 != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.y1)
            if (value.x2 != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.x2)
            if (value.y2 != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.y2)
            return size
         }

         // Writes fields in ascending tag order, then the retained unknown bytes.
         override fun encode(writer: ProtoWriter, value: CubicBezierCurve) {
            if (value.x1 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.x1)
            if (value.y1 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.y1)
            if (value.x2 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.x2)
            if (value.y2 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.y2)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, value: CubicBezierCurve) {
            // The reverse writer fills its buffer from the end, so steps run backwards: unknown
            // bytes first, then tags 4 down to 1. The output has the same layout as the forward
            // encode.
            writer.writeBytes(value.unknownFields)
            if (value.y2 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.y2)
            if (value.x2 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.x2)
            if (value.y1 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.y1)
            if (value.x1 != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.x1)
         }

         override fun decode(reader: ProtoReader): CubicBezierCurve {
            var x1: ZPInputParam? = null
            var y1: ZPInputParam? = null
            var x2: ZPInputParam? = null
            var y2: ZPInputParam? = null
            // The token returned here must be passed to endMessageAndGetUnknownFields to close
            // this nested message and collect its unknown bytes.
            val unknownFields = reader.beginMessage()
            while (true) {
               when (val tag = reader.nextTag()) {
                  -1 -> break
                  // If a tag repeats, each later decode overwrites the earlier value, so the last
                  // occurrence is the one kept.
                  1 -> x1 = ZPInputParam.ADAPTER.decode(reader)
                  2 -> y1 = ZPInputParam.ADAPTER.decode(reader)
                  3 -> x2 = ZPInputParam.ADAPTER.decode(reader)
                  4 -> y2 = ZPInputParam.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return CubicBezierCurve(
               x1 = x1,
               y1 = y1,
               x2 = x2,
               y2 = y2,
               unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
            )
         }

         // Absent fields stay null. Present fields are redacted by the nested adapter, and unknown
         // bytes are dropped because their contents cannot be inspected.
         override fun redact(value: CubicBezierCurve): CubicBezierCurve = value.copy(
            x1 = value.x1?.let(ZPInputParam.ADAPTER::redact),
            y1 = value.y1?.let(ZPInputParam.ADAPTER::redact),
            x2 = value.x2?.let(ZPInputParam.ADAPTER::redact),
            y2 = value.y2?.let(ZPInputParam.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
         )
      }

      // Fixed serialization version used for Java serialization of this message type.
      private const val serialVersionUID: Long = 0L
   }
}
