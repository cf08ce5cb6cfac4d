/*
 * Holds a linear gradient as an immutable protobuf message. It carries a map from integer keys to
 * ZPInputParam colour stops, optional start and end ZPOffset values, and any unrecognised wire
 * bytes in unknownFields. The companion ADAPTER reads and writes the binary form under tags 1 to
 * 3. Its decode rebuilds each instance through the public constructor, so decoded and hand-built
 * gradients get the same field setup. Instances never change after construction, and copy is the
 * way to derive a changed one.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.jvm.JvmField

public class ZPLinearGradient(
  colorStops: Map<Int, ZPInputParam> = emptyMap(),
  startOffset: ZPOffset? = null,
  endOffset: ZPOffset? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLinearGradient, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Null means absent: the adapter counts and writes tag 2 only when this is non-null, and decode
   * leaves it null if tag 2 never arrives.
   */
  public val startOffset: ZPOffset? = startOffset

  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val endOffset: ZPOffset? = endOffset

  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
  )
  /**
   * Wire's immutableCopyOf stores a read-only copy, so the mutable map that decode fills cannot
   * change the message afterwards.
   */
  public val colorStops: Map<Int, ZPInputParam> = immutableCopyOf("colorStops", colorStops)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPLinearGradient) return false
    // Unknown fields count too, so equal stops and offsets with different unrecognised bytes are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (colorStops != other.colorStops) return false
    if (startOffset != other.startOffset) return false
    if (endOffset != other.endOffset) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // truly is 0 is recomputed on each call. Example: with unknown-field hash u, map hash c and
    // both offsets null, the result is ((u*37 + c)*37)*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + colorStops.hashCode()
      result = result * 37 + (startOffset?.hashCode() ?: 0)
      result = result * 37 + (endOffset?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty or null fields are skipped, so a gradient with nothing set prints as
    // ZPLinearGradient{}.
    if (colorStops.isNotEmpty()) result += """colorStops=$colorStops"""
    if (startOffset != null) result += """startOffset=$startOffset"""
    if (endOffset != null) result += """endOffset=$endOffset"""
    return result.joinToString(prefix = "ZPLinearGradient{", separator = ", ", postfix = "}")
  }

  public fun copy(
    colorStops: Map<Int, ZPInputParam> = this.colorStops,
    startOffset: ZPOffset? = this.startOffset,
    endOffset: ZPOffset? = this.endOffset,
    unknownFields: ByteString = this.unknownFields,
  ): ZPLinearGradient = ZPLinearGradient(colorStops, startOffset, endOffset, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPLinearGradient> = object : ProtoAdapter<ZPLinearGradient>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPLinearGradient::class, 
      "type.googleapis.com/ZPLinearGradient", 
      PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Each key/value pair travels as its own tag-1 entry holding an INT32 key and a ZPInputParam
      // value.
      private val colorStopsAdapter: ProtoAdapter<Map<Int, ZPInputParam>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ZPInputParam.ADAPTER)
      }

      override fun encodedSize(`value`: ZPLinearGradient): Int {
        var size = value.unknownFields.size
        // The map adapter sizes one tagged entry per key, so an empty map adds nothing and needs
        // no null check.
        size += colorStopsAdapter.encodedSizeWithTag(1, value.colorStops)
        if (value.startOffset != null) size += ZPOffset.ADAPTER.encodedSizeWithTag(2, value.startOffset)
        if (value.endOffset != null) size += ZPOffset.ADAPTER.encodedSizeWithTag(3, value.endOffset)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPLinearGradient) {
        colorStopsAdapter.encodeWithTag(writer, 1, value.colorStops)
        if (value.startOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 2, value.startOffset)
        if (value.endOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 3, value.endOffset)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so fields go in the opposite order to the forward
      // encode, which yields the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPLinearGradient) {
        writer.writeBytes(value.unknownFields)
        if (value.endOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 3, value.endOffset)
        if (value.startOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 2, value.startOffset)
        colorStopsAdapter.encodeWithTag(writer, 1, value.colorStops)
      }

      override fun decode(reader: ProtoReader): ZPLinearGradient {
        var startOffset: ZPOffset? = null
        var endOffset: ZPOffset? = null
        val colorStops = mutableMapOf<Int, ZPInputParam>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Each tag-1 entry decodes to a one-entry map that putAll merges, so a repeated key
            // keeps the value read last.
            1 -> colorStops.putAll(colorStopsAdapter.decode(reader))
            2 -> startOffset = ZPOffset.ADAPTER.decode(reader)
            3 -> endOffset = ZPOffset.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This must follow the loop, since it closes the message opened by beginMessage and
        // returns the bytes kept by readUnknownField.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPLinearGradient(
          colorStops = colorStops,
          startOffset = startOffset,
          endOffset = endOffset,
          unknownFields = unknownFields
        )
      }

      // Each stop value and each offset goes through its own adapter's redact, keys and null
      // offsets stay as they are, and unknown fields are dropped.
      override fun redact(`value`: ZPLinearGradient): ZPLinearGradient = value.copy(
        colorStops = value.colorStops.redactElements(ZPInputParam.ADAPTER),
        startOffset = value.startOffset?.let(ZPOffset.ADAPTER::redact),
        endOffset = value.endOffset?.let(ZPOffset.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
