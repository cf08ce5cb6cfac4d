/*
 * Converts ZPContainer between objects and protobuf bytes. It covers four optional nested
 * messages: a collapsing header at tag 1, a floating header and a container segment at tags 2 and
 * 3, and a FAB group view at tag 4. Each nested value is sized, written, read and redacted by its
 * own type's ADAPTER, so this class only fixes tag numbers and ordering. The forward writer emits
 * tags 1 to 4 and then unknown bytes; the reverse writer receives the same pieces backwards, so
 * both give the same layout. Unrecognised tags are captured and written out again unchanged.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPCollapsingHeader
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupView
import com.zoho.desk.platform.proto.ui.ZPSegment
import kotlin.reflect.KClass
import okio.ByteString

class ContainerAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPContainer?,
  sourceFile: String?,
) : ProtoAdapter<ZPContainer>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  /**
   * Null fields add nothing. For example, an instance holding only floatingHeader with no unknown
   * bytes sizes to the tag-2 key, its length prefix and the segment body.
   */
  override fun encodedSize(`value`: ZPContainer): Int {
    var size = value.unknownFields.size
    if (value.collapsingHeader != null)
        size += ZPCollapsingHeader.ADAPTER.encodedSizeWithTag(1, value.collapsingHeader)
    if (value.floatingHeader != null)
        size += ZPSegment.ADAPTER.encodedSizeWithTag(2, value.floatingHeader)
    if (value.containerSegment != null)
        size += ZPSegment.ADAPTER.encodedSizeWithTag(3, value.containerSegment)
    if (value.fabGroupView != null)
        size += ZPContainerFABGroupView.ADAPTER.encodedSizeWithTag(4, value.fabGroupView)
    return size
  }

  /**
   * Fields are written in ascending tag order with unknown fields last. This order must stay in
   * step with the reverse overload below.
   */
  override fun encode(writer: ProtoWriter, `value`: ZPContainer) {
    if (value.collapsingHeader != null)
        ZPCollapsingHeader.ADAPTER.encodeWithTag(writer, 1, value.collapsingHeader)
    if (value.floatingHeader != null)
        ZPSegment.ADAPTER.encodeWithTag(writer, 2, value.floatingHeader)
    if (value.containerSegment != null)
        ZPSegment.ADAPTER.encodeWithTag(writer, 3, value.containerSegment)
    if (value.fabGroupView != null)
        ZPContainerFABGroupView.ADAPTER.encodeWithTag(writer, 4, value.fabGroupView)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPContainer) {
    // The reverse writer takes unknown fields first, then tags from last to first.
    writer.writeBytes(value.unknownFields)
    if (value.fabGroupView != null)
        ZPContainerFABGroupView.ADAPTER.encodeWithTag(writer, 4, value.fabGroupView)
    if (value.containerSegment != null)
        ZPSegment.ADAPTER.encodeWithTag(writer, 3, value.containerSegment)
    if (value.floatingHeader != null)
        ZPSegment.ADAPTER.encodeWithTag(writer, 2, value.floatingHeader)
    if (value.collapsingHeader != null)
        ZPCollapsingHeader.ADAPTER.encodeWithTag(writer, 1, value.collapsingHeader)
  }

  /**
   * floatingHeader and containerSegment share the ZPSegment type, so only the tag number tells
   * them apart. Swapping the 2 and 3 branches would silently exchange the two. Any tag that is
   * absent leaves its field null.
   */
  override fun decode(reader: ProtoReader): ZPContainer {
    var collapsingHeader: ZPCollapsingHeader? = null
    var floatingHeader: ZPSegment? = null
    var containerSegment: ZPSegment? = null
    var fabGroupView: ZPContainerFABGroupView? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> collapsingHeader = ZPCollapsingHeader.ADAPTER.decode(reader)
        2 -> floatingHeader = ZPSegment.ADAPTER.decode(reader)
        3 -> containerSegment = ZPSegment.ADAPTER.decode(reader)
        4 -> fabGroupView = ZPContainerFABGroupView.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPContainer(
      collapsingHeader = collapsingHeader,
      floatingHeader = floatingHeader,
      containerSegment = containerSegment,
      fabGroupView = fabGroupView,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present nested message is passed to its own adapter's redact, and unknown bytes are
   * cleared.
   */
  override fun redact(`value`: ZPContainer): ZPContainer = value.copy(
    collapsingHeader = value.collapsingHeader?.let(ZPCollapsingHeader.ADAPTER::redact),
    floatingHeader = value.floatingHeader?.let(ZPSegment.ADAPTER::redact),
    containerSegment = value.containerSegment?.let(ZPSegment.ADAPTER::redact),
    fabGroupView = value.fabGroupView?.let(ZPContainerFABGroupView.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
