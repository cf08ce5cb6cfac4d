/*
 * Encodes and decodes ZPMenuFloatingActionButtonProperty messages for Wire. The fields are a
 * nested common button property (tag 1), a vertical open type enum (tag 2) and an item spacing
 * parameter (tag 3), plus unknown fields. The forward writer emits tags 1, 3, 2 and then unknown
 * fields, and the reverse writer calls them in the opposite order so its output matches.
 * encodedSize counts the same fields under the same conditions, which callers rely on when sizing
 * length prefixes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPCommonFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPOpenMenuType
import kotlin.reflect.KClass
import okio.ByteString

public class ZPMenuFloatingActionButtonPropertyAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?,
) : ProtoAdapter<Any>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile,
) {
  override fun encodedSize(`value`: Any): Int {
    `value` as ZPMenuFloatingActionButtonProperty
    var size = value.unknownFields.size
    if (value.menuFabProperty != null) size += ZPCommonFloatingActionButtonProperty.ADAPTER.encodedSizeWithTag(1, value.menuFabProperty)
    // verticalOpenType is counted with no null check, just as both encode methods write it
    // unconditionally; tags 1 and 3 are counted only when they are set.
    size += ZPOpenMenuType.ADAPTER.encodedSizeWithTag(2, value.verticalOpenType)
    if (value.itemSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.itemSpacing)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Any) {
    `value` as ZPMenuFloatingActionButtonProperty
    if (value.menuFabProperty != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 1, value.menuFabProperty)
    if (value.itemSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.itemSpacing)
    // The enum at tag 2 is written after tag 3, so the field order on the wire is 1, 3, 2 rather
    // than numeric order.
    ZPOpenMenuType.ADAPTER.encodeWithTag(writer, 2, value.verticalOpenType)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Any) {
    `value` as ZPMenuFloatingActionButtonProperty
    writer.writeBytes(value.unknownFields)
    ZPOpenMenuType.ADAPTER.encodeWithTag(writer, 2, value.verticalOpenType)
    if (value.itemSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.itemSpacing)
    if (value.menuFabProperty != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 1, value.menuFabProperty)
  }

  override fun decode(reader: ProtoReader): Any {
    var menuFabProperty: ZPCommonFloatingActionButtonProperty? = null
    // Any field missing from the input stays null in the built message, including the enum.
    var verticalOpenType: ZPOpenMenuType? = null
    var itemSpacing: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> menuFabProperty = ZPCommonFloatingActionButtonProperty.ADAPTER.decode(reader)
        2 -> verticalOpenType = ZPOpenMenuType.ADAPTER.decode(reader)
        3 -> itemSpacing = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPMenuFloatingActionButtonProperty(
      menuFabProperty = menuFabProperty,
      verticalOpenType = verticalOpenType,
      itemSpacing = itemSpacing,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Each of the three fields goes through its own adapter's redact when it is non-null, and
   * unknown fields are always emptied.
   */
  override fun redact(`value`: Any): Any = (`value` as ZPMenuFloatingActionButtonProperty).copy(
    menuFabProperty = value.menuFabProperty?.let(ZPCommonFloatingActionButtonProperty.ADAPTER::redact),
    verticalOpenType = value.verticalOpenType?.let(ZPOpenMenuType.ADAPTER::redact),
    itemSpacing = value.itemSpacing?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
