/*
 * Holds an immutable proto3 message for a separator: at most one of three styles (line, dash,
 * dot), plus a direction that defaults to vertical. The companion ADAPTER handles sizing, forward
 * and reverse encoding, decoding and redaction, all over the same four tags. Direction is written
 * only when it differs from vertical, so decoding must start from vertical to rebuild the same
 * value. The constructor's check enforces the single-style rule on every path that builds an
 * instance, including decode, copy and redact.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * The three style fields form the SeparatorType oneof (tags 1 to 3), and direction (tag 4) lies
 * outside it; unknownFields keeps bytes that no tag here recognised.
 */
class ZPSeparatorView(
  @field:WireField(
    tag = 1,
    oneofName = "SeparatorType",
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPLineSeparator#ADAPTER",
    schemaIndex = 0,
  )
  val line: ZPLineSeparator? = null,
  @field:WireField(
    tag = 2,
    oneofName = "SeparatorType",
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDashSeparator#ADAPTER",
    schemaIndex = 1,
  )
  val dash: ZPDashSeparator? = null,
  @field:WireField(
    tag = 3,
    oneofName = "SeparatorType",
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDotSeparator#ADAPTER",
    schemaIndex = 2,
  )
  val dot: ZPDotSeparator? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPDirection#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val direction: ZPDirection = ZPDirection.vertical,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSeparatorView, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs for every construction, so an instance with two styles set can never exist; for example,
   * passing both line and dot throws IllegalArgumentException.
   */
  init {
    require(countNonNull(line, dash, dot) <= 1) {
      "At most one of line, dash, dot may be non-null"
    }
  }

  /**
   * Always throws, so new values must come from the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so two separators with the same fields but different
   * unrecognised data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPSeparatorView) return false
    if (unknownFields != other.unknownFields) return false
    if (line != other.line) return false
    if (dash != other.dash) return false
    if (dot != other.dot) return false
    if (direction != other.direction) return false
    return true
  }

  /**
   * The hash is cached in the superclass field, with zero meaning not yet computed; a hash that
   * really comes out as zero is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (line?.hashCode() ?: 0)
      result = result * 37 + (dash?.hashCode() ?: 0)
      result = result * 37 + (dot?.hashCode() ?: 0)
      result = result * 37 + direction.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unset styles are omitted but direction is always listed, so a default instance prints only its
   * direction entry.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (line != null) result += """line=$line"""
    if (dash != null) result += """dash=$dash"""
    if (dot != null) result += """dot=$dot"""
    result += """direction=$direction"""
    return result.joinToString(prefix = "ZPSeparatorView{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so setting a second style on a copy throws unless the first is
   * also cleared to null.
   */
  fun copy(
    line: ZPLineSeparator? = this.line,
    dash: ZPDashSeparator? = this.dash,
    dot: ZPDotSeparator? = this.dot,
    direction: ZPDirection = this.direction,
    unknownFields: ByteString = this.unknownFields,
  ): ZPSeparatorView = ZPSeparatorView(line, dash, dot, direction, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPSeparatorView> = object : ProtoAdapter<ZPSeparatorView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPSeparatorView::class,
      "type.googleapis.com/ZPSeparatorView", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Must add up to exactly the bytes encode writes; the direction term is skipped for
      // vertical, matching the write side.
      override fun encodedSize(`value`: ZPSeparatorView): Int {
        var size = value.unknownFields.size
        size += ZPLineSeparator.ADAPTER.encodedSizeWithTag(1, value.line)
        size += ZPDashSeparator.ADAPTER.encodedSizeWithTag(2, value.dash)
        size += ZPDotSeparator.ADAPTER.encodedSizeWithTag(3, value.dot)
        if (value.direction != ZPDirection.vertical) size += ZPDirection.ADAPTER.encodedSizeWithTag(4,
            value.direction)
        return size
      }

      // Writes direction before the styles; field order on the wire does not matter to a protobuf
      // reader, and unknown bytes go last.
      override fun encode(writer: ProtoWriter, `value`: ZPSeparatorView) {
        if (value.direction != ZPDirection.vertical) ZPDirection.ADAPTER.encodeWithTag(writer, 4,
            value.direction)
        ZPLineSeparator.ADAPTER.encodeWithTag(writer, 1, value.line)
        ZPDashSeparator.ADAPTER.encodeWithTag(writer, 2, value.dash)
        ZPDotSeparator.ADAPTER.encodeWithTag(writer, 3, value.dot)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds the output back to front, so writing unknowns first and direction
      // last gives the bytes in the order direction, line, dash, dot, unknowns, the same as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPSeparatorView) {
        writer.writeBytes(value.unknownFields)
        ZPDotSeparator.ADAPTER.encodeWithTag(writer, 3, value.dot)
        ZPDashSeparator.ADAPTER.encodeWithTag(writer, 2, value.dash)
        ZPLineSeparator.ADAPTER.encodeWithTag(writer, 1, value.line)
        if (value.direction != ZPDirection.vertical) ZPDirection.ADAPTER.encodeWithTag(writer, 4,
            value.direction)
      }

      override fun decode(reader: ProtoReader): ZPSeparatorView {
        var line: ZPLineSeparator? = null
        var dash: ZPDashSeparator? = null
        var dot: ZPDotSeparator? = null
        // Starts at vertical because an omitted tag 4 means vertical.
        var direction: ZPDirection = ZPDirection.vertical
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
        // collect the skipped bytes.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag overwrites the earlier value instead of merging with it.
            1 -> line = ZPLineSeparator.ADAPTER.decode(reader)
            2 -> dash = ZPDashSeparator.ADAPTER.decode(reader)
            3 -> dot = ZPDotSeparator.ADAPTER.decode(reader)
            // An enum number this build does not know leaves direction unchanged and is kept as a
            // varint unknown field, so it survives re-encoding.
            4 -> try {
              direction = ZPDirection.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input carried more than one of tags 1 to 3, this construction throws, because of
        // the single-style check.
        return ZPSeparatorView(
          line = line,
          dash = dash,
          dot = dot,
          direction = direction,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redacts whichever style is set and drops all unknown bytes; direction is kept unchanged.
      override fun redact(`value`: ZPSeparatorView): ZPSeparatorView = value.copy(
        line = value.line?.let(ZPLineSeparator.ADAPTER::redact),
        dash = value.dash?.let(ZPDashSeparator.ADAPTER::redact),
        dot = value.dot?.let(ZPDotSeparator.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
