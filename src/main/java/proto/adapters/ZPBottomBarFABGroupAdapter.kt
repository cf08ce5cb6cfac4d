/*
 * Converts a ZPBottomBarFABGroup message to and from the wire format. The message holds a string
 * key under tag 1, a repeated list of ZPFloatingActionButton under tag 2 and an optional
 * ZPBottomBarFABGroupProperty under tag 3. decode gathers these and keeps other tags as unknown
 * bytes. Forward encode and encodedSize walk the tags in ascending order, and the reverse encode
 * walks them descending. redact keeps the key and redacts each button and the property.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupProperty
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ZPBottomBarFABGroupAdapter(
  fieldEncoding: FieldEncoding,
  kClass: KClass<ZPBottomBarFABGroup>, typeUrl: String, syntax: Syntax, identity: Any?, name: String
) :
  ProtoAdapter<ZPBottomBarFABGroup>(fieldEncoding, kClass, typeUrl, syntax, identity as ZPBottomBarFABGroup?, name) {

  override fun decode(reader: ProtoReader): ZPBottomBarFABGroup {
    // Every tag 2 occurrence appends one button, so the list keeps wire order. No tag 2 at all
    // gives an empty list.
    val fabList: MutableList<ZPFloatingActionButton> = mutableListOf()
    val token = reader.beginMessage()
    // An absent tag 1 leaves the key empty, which matches encode omitting an empty key.
    var key = ""
    var property: ZPBottomBarFABGroupProperty? = null
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        1 -> key = ProtoAdapter.STRING.decode(reader)
        2 -> fabList.add(ZPFloatingActionButton.ADAPTER.decode(reader))
        // A repeated tag 3 replaces the earlier property, so the last one wins.
        3 -> property = ZPBottomBarFABGroupProperty.ADAPTER.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPBottomBarFABGroup(key, fabList, property, reader.endMessageAndGetUnknownFields(token))
  }

  override fun encode(writer: ProtoWriter, value: ZPBottomBarFABGroup) {
    // An empty key is omitted and decodes back to an empty string. An empty button list adds no
    // bytes.
    if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
    ZPFloatingActionButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fabList)
    if (value.property_ != null) ZPBottomBarFABGroupProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPBottomBarFABGroup): Int {
    var size = value.unknownFields.size
    if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
    size += ZPFloatingActionButton.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fabList)
    if (value.property_ != null) size += ZPBottomBarFABGroupProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
    return size
  }

  /**
   * redactElements applies the button adapter's redact to each list element, and unknown bytes are
   * dropped.
   */
  override fun redact(value: ZPBottomBarFABGroup): ZPBottomBarFABGroup = value.copy(
    fabList = value.fabList.redactElements(ZPFloatingActionButton.ADAPTER),
    property_ = value.property_?.let(ZPBottomBarFABGroupProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * The writer prepends, so unknown bytes are written first and the key last, giving tags 1, 2, 3
   * and then unknown bytes in the output.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPBottomBarFABGroup) {
    writer.writeBytes(value.unknownFields)
    if (value.property_ != null) ZPBottomBarFABGroupProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
    ZPFloatingActionButton.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fabList)
    if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
  }
}
