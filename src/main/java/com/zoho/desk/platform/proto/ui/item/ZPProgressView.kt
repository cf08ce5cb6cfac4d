/*
 * Holds an immutable proto3 message with an optional progress value at tag 1 and a oneof named
 * ProgressProperty, whose circular case at tag 2 and linear case at tag 3 can't both be set. The
 * companion ADAPTER converts between wire bytes and instances. Its decode gathers fields into
 * locals and builds one object, whose init block enforces the oneof, while encodedSize and both
 * encode methods walk the same three tags. Bytes under unrecognized tags are kept in unknownFields
 * and written back out, so they survive a decode and encode round trip.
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
import com.squareup.wire.internal.countNonNull

public class ZPProgressView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val progress: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty#ADAPTER",
    oneofName = "ProgressProperty",
    schemaIndex = 1,
  )
  public val circularProgress: ZPCircularProgressProperty? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty#ADAPTER",
    oneofName = "ProgressProperty",
    schemaIndex = 2,
  )
  public val linearProgress: ZPLinearProgressProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPProgressView, Nothing>(ADAPTER, unknownFields) {
  init {
    // circularProgress and linearProgress belong to the same oneof
    if (countNonNull(circularProgress, linearProgress) > 1) {
      // Every path to a new instance runs through this check, including copy and decode. So
      // copy(circularProgress = x) on an object whose linearProgress is set ends in this
      // exception, and so does a byte stream carrying both tag 2 and tag 3.
      throw IllegalArgumentException("At most one of circularProgress, linearProgress may be non-null")
    }
  }

  /**
   * The object itself never changes; the result is a fresh instance, so the oneof check runs again
   * on it.
   */
  public fun copy(
    progress: ZPInputParam? = this.progress,
    circularProgress: ZPCircularProgressProperty? = this.circularProgress,
    linearProgress: ZPLinearProgressProperty? = this.linearProgress,
    unknownFields: ByteString = this.unknownFields,
  ): ZPProgressView = ZPProgressView(progress, circularProgress, linearProgress, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPProgressView) return false
    // unknownFields takes part, so two objects with equal fields but different preserved bytes are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (progress != other.progress) return false
    if (circularProgress != other.circularProgress) return false
    if (linearProgress != other.linearProgress) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a true
    // result of 0 is recomputed on every call. Each step multiplies by 37 and adds the next hash,
    // or 0 for null, with Int overflow wrapping. With unknownFields hash h, progress hash p and
    // both oneof cases null, the result is h*50653 + p*1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (progress?.hashCode() ?: 0)
      result = result * 37 + (circularProgress?.hashCode() ?: 0)
      result = result * 37 + (linearProgress?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed and unknownFields is left out, so a message with no fields
    // set prints as ZPProgressView{}.
    val result = mutableListOf<String>()
    if (progress != null) result += """progress=$progress"""
    if (circularProgress != null) result += """circularProgress=$circularProgress"""
    if (linearProgress != null) result += """linearProgress=$linearProgress"""
    return result.joinToString(prefix = "ZPProgressView{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Shared codec for this message: length-delimited, proto3, tied to UIItem.proto, with no
    // identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPProgressView> = object : ProtoAdapter<ZPProgressView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPProgressView::class, 
      "type.googleapis.com/ZPProgressView", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      override fun encodedSize(value: ZPProgressView): Int {
        // Unlike progress, tags 2 and 3 are handed to their adapters without a null check.
        var size = value.unknownFields.size
        if (value.progress != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
            value.progress)
        size += ZPCircularProgressProperty.ADAPTER.encodedSizeWithTag(2,
            value.circularProgress)
        size += ZPLinearProgressProperty.ADAPTER.encodedSizeWithTag(3,
            value.linearProgress)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZPProgressView) {
        // Fields go out in ascending tag order, with the preserved unknown bytes appended last.
        if (value.progress != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.progress)
        ZPCircularProgressProperty.ADAPTER.encodeWithTag(writer, 2, value.circularProgress)
        ZPLinearProgressProperty.ADAPTER.encodeWithTag(writer, 3, value.linearProgress)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ZPProgressView) {
        // The reverse writer fills its buffer from the end, so this order mirrors the forward
        // encode and yields the same byte layout.
        writer.writeBytes(value.unknownFields)
        ZPLinearProgressProperty.ADAPTER.encodeWithTag(writer, 3, value.linearProgress)
        ZPCircularProgressProperty.ADAPTER.encodeWithTag(writer, 2, value.circularProgress)
        if (value.progress != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.progress)
      }

      override fun decode(reader: ProtoReader): ZPProgressView {
        var progress: ZPInputParam? = null
        var circularProgress: ZPCircularProgressProperty? = null
        var linearProgress: ZPLinearProgressProperty? = null
        // forEachTag returns the bytes of every tag routed to readUnknownField. A tag seen twice
        // keeps its last decoded value, and an absent tag leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> progress = ZPInputParam.ADAPTER.decode(reader)
            2 -> circularProgress = ZPCircularProgressProperty.ADAPTER.decode(reader)
            3 -> linearProgress = ZPLinearProgressProperty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPProgressView(
          progress = progress,
          circularProgress = circularProgress,
          linearProgress = linearProgress,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is replaced by its own redacted form and unknownFields is
      // dropped; whichever oneof case was set stays set.
      override fun redact(value: ZPProgressView): ZPProgressView = value.copy(
        progress = value.progress?.let(ZPInputParam.ADAPTER::redact),
        circularProgress = value.circularProgress?.let(ZPCircularProgressProperty.ADAPTER::redact),
        linearProgress = value.linearProgress?.let(ZPLinearProgressProperty.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
