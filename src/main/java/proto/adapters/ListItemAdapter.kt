/*
 * Converts a top segment message between protobuf bytes and ZPNativeTopSegment. The message has
 * optional left bar button, title and search items, a list of right bar buttons, a separator and a
 * property block. decode collects tags 1 to 6 and keeps others as unknown bytes. The forward and
 * reverse encoders write the same fields in opposite orders, and encodedSize mirrors their
 * conditions so length prefixes stay correct. redact rebuilds the value with every nested message
 * redacted and the unknown bytes removed.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLineSeparator
import com.zoho.desk.platform.proto.ui.ZPNativeTopSegment
import com.zoho.desk.platform.proto.ui.ZPNativeTopSegmentProperty
import okio.ByteString

/**
 * The adapter is typed Any?, so each method casts to ZPNativeTopSegment, and that cast throws for
 * null or any other type.
 */
class ListItemAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: kotlin.reflect.KClass<*>,
    typeUrl: kotlin.String?,
    syntax: com.squareup.wire.Syntax,
    identity: kotlin.Any?,
    sourceFile: kotlin.String?,
) : ProtoAdapter<Any?>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): Any {
    var leftBarButton: ZPItem? = null
    var title: ZPItem? = null
    // Tag 3 may occur any number of times, and each occurrence appends one item, so input order
    // and duplicates are both kept; with no occurrence the list stays empty.
    val rightBarButtons: MutableList<ZPItem> = mutableListOf()
    var search: ZPItem? = null
    var separator: ZPLineSeparator? = null
    var property: ZPNativeTopSegmentProperty? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each singular field takes the last value seen for its tag.
        1 -> leftBarButton = ZPItem.ADAPTER.decode(reader)
        2 -> title = ZPItem.ADAPTER.decode(reader)
        3 -> rightBarButtons.add(ZPItem.ADAPTER.decode(reader))
        4 -> search = ZPItem.ADAPTER.decode(reader)
        5 -> separator = ZPLineSeparator.ADAPTER.decode(reader)
        6 -> property = ZPNativeTopSegmentProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPNativeTopSegment(
      leftBarButton = leftBarButton,
      title = title,
      rightBarButtons = rightBarButtons,
      search = search,
      separator = separator,
      property = property,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value_: Any?) {
    val value: ZPNativeTopSegment = value_ as ZPNativeTopSegment
    if (value.leftBarButton != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.leftBarButton)
    if (value.title != null) ZPItem.ADAPTER.encodeWithTag(writer, 2, value.title)
    // There is no null check here: the repeated adapter writes one tag-3 record per item and
    // nothing for an empty list, so two buttons give two tag-3 records in list order.
    ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rightBarButtons)
    if (value.search != null) ZPItem.ADAPTER.encodeWithTag(writer, 4, value.search)
    if (value.separator != null) ZPLineSeparator.ADAPTER.encodeWithTag(writer, 5, value.separator)
    if (value.property != null) ZPNativeTopSegmentProperty.ADAPTER.encodeWithTag(writer, 6, value.property)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(value_: Any?): Int {
    val value: ZPNativeTopSegment = value_ as ZPNativeTopSegment
    // Starts from the length of the unknown bytes, then adds each present field's tagged size.
    var size = value.unknownFields.size
    if (value.leftBarButton != null) size +=
        ZPItem.ADAPTER.encodedSizeWithTag(1, value.leftBarButton)
    if (value.title != null) size += ZPItem.ADAPTER.encodedSizeWithTag(2, value.title)
    // The repeated adapter sums each item's tagged size, which is zero for an empty list.
    size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.rightBarButtons)
    if (value.search != null) size += ZPItem.ADAPTER.encodedSizeWithTag(4, value.search)
    if (value.separator != null) size += ZPLineSeparator.ADAPTER.encodedSizeWithTag(5,
        value.separator)
    if (value.property != null) size += ZPNativeTopSegmentProperty.ADAPTER.encodedSizeWithTag(6, value.property)
    return size
  }

  public override fun redact(value_: Any?): Any {
    val value: ZPNativeTopSegment = value_ as ZPNativeTopSegment
    // Every field is passed explicitly rather than copied; rightBarButtons goes through
    // redactElements, which gives a new list with each item redacted by the item adapter.
    return ZPNativeTopSegment(
      leftBarButton = value.leftBarButton?.let(ZPItem.ADAPTER::redact),
      title = value.title?.let(ZPItem.ADAPTER::redact),
      rightBarButtons = value.rightBarButtons.redactElements(ZPItem.ADAPTER),
      search = value.search?.let(ZPItem.ADAPTER::redact),
      separator = value.separator?.let(ZPLineSeparator.ADAPTER::redact),
      property = value.property?.let(ZPNativeTopSegmentProperty.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  // The reverse writer emits fields from the highest tag down.
  public override fun encode(writer: ReverseProtoWriter, value_: Any?) {
    val value: ZPNativeTopSegment = value_ as ZPNativeTopSegment
    // Written first because the reverse writer prepends, so the unknown bytes end up after all six
    // fields, matching the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.property != null) ZPNativeTopSegmentProperty.ADAPTER.encodeWithTag(writer, 6, value.property)
    if (value.separator != null) ZPLineSeparator.ADAPTER.encodeWithTag(writer, 5, value.separator)
    if (value.search != null) ZPItem.ADAPTER.encodeWithTag(writer, 4, value.search)
    ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rightBarButtons)
    if (value.title != null) ZPItem.ADAPTER.encodeWithTag(writer, 2, value.title)
    if (value.leftBarButton != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.leftBarButton)
  }
}
