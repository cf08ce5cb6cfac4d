/*
 * Represents a coordinate as two optional ZPInputParam fields, latitude under tag 1 and longitude
 * under tag 2, in an immutable proto3 message that also keeps the bytes of unrecognized tags. The
 * class itself provides value equality, a lazily cached hash, a string form and copy. Its
 * companion holds the adapter that sizes, encodes, decodes and redacts it, and that adapter is
 * passed to the Message base class, so all instances share it. When a field is added, the
 * constructor, equals, hashCode, toString, copy and every adapter method have to be changed
 * together.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * OMIT_IDENTITY means a null field is left out of the encoded bytes instead of being written
 * empty.
 */
public class ZPCoordinate(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val latitude: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val longitude: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCoordinate, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and any call throws AssertionError, so use copy to change a coordinate.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPCoordinate) return false
    // Unknown bytes count as well, so equal latitude and longitude with different leftover tags
    // still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero means the hash has not been computed yet; a real result of 0 is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (latitude?.hashCode() ?: 0)
      // Example: unknown-field hash 2, latitude hash 3 and longitude hash 4 give (2 * 37 + 3) * 37
      // + 4 = 77 * 37 + 4 = 2853, with Int overflow wrapping on large inputs.
      result = result * 37 + (longitude?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (latitude != null) result += """latitude=$latitude"""
    if (longitude != null) result += """longitude=$longitude"""
    // Null fields are omitted, so latitude alone prints "ZPCoordinate{latitude=...}" and an empty
    // message prints "ZPCoordinate{}".
    return result.joinToString(prefix = "ZPCoordinate{", separator = ", ", postfix = "}")
  }

  public fun copy(
    latitude: ZPInputParam? = this.latitude,
    longitude: ZPInputParam? = this.longitude,
    unknownFields: ByteString = this.unknownFields,
  ): ZPCoordinate = ZPCoordinate(latitude, longitude, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPCoordinate> = object : ProtoAdapter<ZPCoordinate>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPCoordinate::class,
      "type.googleapis.com/ZPCoordinate",
      PROTO_3,
      null,
      "UIBuilder.proto"
    ) {
      // Adds the unknown bytes and each field's tagged size, with null fields adding 0. The total
      // has to equal what encode writes.
      override fun encodedSize(`value`: ZPCoordinate): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.latitude)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.longitude)
        return size
      }

      // Writes tag 1, then tag 2, then the unknown bytes, and skips a null field.
      override fun encode(writer: ProtoWriter, `value`: ZPCoordinate) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.latitude)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.longitude)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends, so the steps run backwards; the resulting order is the same as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPCoordinate) {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.longitude)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.latitude)
      }

      // Missing tags leave their field null, and a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): ZPCoordinate {
        var latitude: ZPInputParam? = null
        var longitude: ZPInputParam? = null
        // Tags other than 1 and 2 are read as unknown fields and returned as bytes, so they
        // survive a round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> latitude = ZPInputParam.ADAPTER.decode(reader)
            2 -> longitude = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPCoordinate(
          latitude = latitude,
          longitude = longitude,
          unknownFields = unknownFields
        )
      }

      // Builds the result through copy, redacting each non-null nested param and clearing the
      // unknown bytes so no unrecognized data remains.
      override fun redact(`value`: ZPCoordinate): ZPCoordinate = value.copy(
        latitude = value.latitude?.let(ZPInputParam.ADAPTER::redact),
        longitude = value.longitude?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
