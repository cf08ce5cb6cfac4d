/*
 * Encodes and decodes ZPCollapsingHeader messages, pairing an optional ZPSegment at tag 1 with an
 * optional ZPScrollViewAction at tag 2, each handled by that type's own adapter. Those adapters
 * size, write, read and redact the nested messages recursively, so this class only orders the
 * fields and handles absence. Forward output is the segment, then the action, then the unknown
 * bytes. The reverse overload writes the parts last to first to reach the same layout.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPCollapsingHeader
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewAction
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [ZPCollapsingHeader]; field 1 is the header segment, field 2 the scroll action.
 */
class ZPCollapsingHeaderAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPCollapsingHeader?,
    sourceFile: String?
) : ProtoAdapter<ZPCollapsingHeader>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: ZPCollapsingHeader): Int {
    var size = value.unknownFields.size
    size += if (value.collapsingHeaderSegment != null)
        // encodedSizeWithTag includes the tag and length prefix around the nested segment,
        // matching what encodeWithTag writes below.
        ZPSegment.ADAPTER.encodedSizeWithTag(1, value.collapsingHeaderSegment) else 0
    size += if (value.action != null)
        ZPScrollViewAction.ADAPTER.encodedSizeWithTag(2, value.action) else 0
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPCollapsingHeader) {
    if (value.collapsingHeaderSegment != null)
        ZPSegment.ADAPTER.encodeWithTag(writer, 1, value.collapsingHeaderSegment)
    if (value.action != null)
        ZPScrollViewAction.ADAPTER.encodeWithTag(writer, 2, value.action)
    // Unknown bytes captured on decode are written after the known fields, so unrecognised data
    // survives a round trip.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPCollapsingHeader) {
    writer.writeBytes(value.unknownFields)
    // Action is written before segment because the reverse writer prepends; the finished bytes
    // still have tag 1 first.
    if (value.action != null) ZPScrollViewAction.ADAPTER.encodeWithTag(writer, 2, value.action)
    if (value.collapsingHeaderSegment != null) ZPSegment.ADAPTER.encodeWithTag(writer, 1, value.collapsingHeaderSegment)
  }

  override fun decode(reader: ProtoReader): ZPCollapsingHeader {
    var collapsingHeaderSegment: ZPSegment? = null
    var action: ZPScrollViewAction? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      // Fields may arrive in either order; each tag is routed to its adapter, and later duplicates
      // overwrite earlier ones.
      when (tag) {
        1 -> collapsingHeaderSegment = ZPSegment.ADAPTER.decode(reader)
        2 -> action = ZPScrollViewAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPCollapsingHeader(
        collapsingHeaderSegment = collapsingHeaderSegment,
        action = action,
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Redaction drops all unknown bytes and redacts each present nested message through its own
   * adapter, leaving absent ones null.
   */
  override fun redact(`value`: ZPCollapsingHeader): ZPCollapsingHeader = value.copy(
      collapsingHeaderSegment = value.collapsingHeaderSegment?.let(ZPSegment.ADAPTER::redact),
      action = value.action?.let(ZPScrollViewAction.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
