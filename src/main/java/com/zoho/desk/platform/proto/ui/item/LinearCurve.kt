/*
 * Represents a message with no declared fields, so its only content is the unknownFields bytes it
 * carries along. ADAPTER decodes every tag into those bytes and both encode overloads write them
 * back unchanged. equals, hashCode and redact all work from that single value, and an instance
 * built with no bytes encodes to zero bytes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import kotlin.jvm.JvmField
import okio.ByteString

public class LinearCurve(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinearCurve, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LinearCurve) return false
    // With no declared fields, equality rests only on the preserved unknown bytes, so any two
    // instances holding identical bytes compare equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "LinearCurve{}"

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level =
      DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): LinearCurve = LinearCurve(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LinearCurve> = object : ProtoAdapter<LinearCurve>(
      FieldEncoding.LENGTH_DELIMITED, 
      LinearCurve::class, 
      "type.googleapis.com/LinearCurve", 
      PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      override fun encodedSize(`value`: LinearCurve): Int {
        // The size is exactly the unknown-field byte count, which must match what both encode
        // overloads write, since they write those same bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LinearCurve) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LinearCurve) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LinearCurve {
        // Every tag is treated as unknown and appended, so fields from a richer schema survive a
        // decode-then-encode round trip.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return LinearCurve(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an instance equal to a freshly constructed one.
      override fun redact(`value`: LinearCurve): LinearCurve = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
