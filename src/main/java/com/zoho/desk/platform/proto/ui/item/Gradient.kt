/*
 * Holds an immutable proto3 message with an optional gradient style and an optional colour
 * animation, plus the adapter that sizes, writes, reads and redacts it. All wire work goes through
 * ADAPTER: sizing and both encode paths skip null fields and hand each nested value to its own
 * type's adapter. Tags that decode does not recognise are kept as raw bytes in unknownFields and
 * written back after the known fields, so they survive a round trip. equals and hashCode cover
 * both fields and the unknown bytes, and hashCode caches its result in the base class.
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
import okio.ByteString

/**
 * With OMIT_IDENTITY a null field is simply left off the wire. Bytes for any tag other than 1 or 2
 * end up in unknownFields rather than being dropped.
 */
public class Gradient(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPGradientStyle#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
  )
  public val value_: ZPGradientStyle? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ColorAnimation#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val animation: ColorAnimation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Gradient, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws. To get a changed instance, use copy; the HIDDEN level keeps this method
   * out of reach for Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Gradient) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (animation != other.animation) return false
    return true
  }

  override fun hashCode(): Int {
    // A value of 0 means "not computed yet", so a message whose real hash is 0 is recomputed on
    // each call. Because the fields are immutable, threads that race here only store the same
    // number.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + (animation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither field prints as Gradient{}.
    if (value_ != null) result += """value_=$value_"""
    if (animation != null) result += """animation=$animation"""
    return result.joinToString(prefix = "Gradient{", separator = ", ", postfix = "}")
  }

  public fun copy(
    value_: ZPGradientStyle? = this.value_,
    animation: ColorAnimation? = this.animation,
    unknownFields: ByteString = this.unknownFields,
  ): Gradient = Gradient(value_, animation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Gradient> = object : ProtoAdapter<Gradient>(
      FieldEncoding.LENGTH_DELIMITED, 
      Gradient::class, 
      "type.googleapis.com/Gradient", 
      PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(`value`: Gradient): Int {
        // The count starts from the raw unknown bytes, then adds the tag, length prefix and body
        // for each present field. This has to match exactly what encode writes.
        var size = value.unknownFields.size
        if (value.value_ != null) size += ZPGradientStyle.ADAPTER.encodedSizeWithTag(1, value.value_)
        if (value.animation != null) size += ColorAnimation.ADAPTER.encodedSizeWithTag(2,
            value.animation)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Gradient) {
        if (value.value_ != null) ZPGradientStyle.ADAPTER.encodeWithTag(writer, 1, value.value_)
        if (value.animation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so these steps mirror the forward encode. The
      // output bytes still come out as tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: Gradient) {
        writer.writeBytes(value.unknownFields)
        if (value.animation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
        if (value.value_ != null) ZPGradientStyle.ADAPTER.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): Gradient {
        var value_: ZPGradientStyle? = null
        var animation: ColorAnimation? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of this message's bytes. A repeated tag 1 or 2 replaces the earlier
          // value, so the last occurrence wins.
          if (tag == -1) break
          when (tag) {
            1 -> value_ = ZPGradientStyle.ADAPTER.decode(reader)
            2 -> animation = ColorAnimation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This must use the token from beginMessage. It returns the bytes collected by
        // readUnknownField in the loop.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Gradient(
          value_ = value_,
          animation = animation,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped, and each present nested value is passed through its own
      // adapter's redact. Null fields stay null.
      override fun redact(`value`: Gradient): Gradient = value.copy(
        value_ = value.value_?.let(ZPGradientStyle.ADAPTER::redact),
        animation = value.animation?.let(ColorAnimation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
