/*
 * Serializes ZPFloatingActionButtonIconProperty, a message with one optional ZPIconProperty at tag
 * 1 plus retained unknown bytes. Decode leaves iconProperty null when tag 1 is absent. Every write
 * and size path skips it when null, so an empty message costs only its unknown bytes.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPFloatingActionButtonIconPropertyAdapter(fieldEncoding: FieldEncoding, kotlinType: KClass<ZPFloatingActionButtonIconProperty>, typeUrl: String, syntax: Syntax, identity: ZPFloatingActionButtonIconProperty?, sourceFile: String) : ProtoAdapter<ZPFloatingActionButtonIconProperty>(fieldEncoding, kotlinType, typeUrl, syntax, identity, sourceFile) {
  override fun decode(reader: ProtoReader): ZPFloatingActionButtonIconProperty {
    var iconProperty: ZPIconProperty? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag 1 replaces the earlier value rather than merging into it.
        1 -> iconProperty = ZPIconProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPFloatingActionButtonIconProperty(
      iconProperty = iconProperty,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPFloatingActionButtonIconProperty) {
    if (value.iconProperty != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 1, value.iconProperty)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown bytes are written first here because the reverse writer prepends. That leaves them
   * after tag 1 in the output, the same layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPFloatingActionButtonIconProperty) {
    writer.writeBytes(value.unknownFields)
    if (value.iconProperty != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 1, value.iconProperty)
  }

  override fun encodedSize(`value`: ZPFloatingActionButtonIconProperty): Int {
    var size = value.unknownFields.size
    if (value.iconProperty != null) size += ZPIconProperty.ADAPTER.encodedSizeWithTag(1, value.iconProperty)
    return size
  }

  /**
   * Redacts the nested icon through its own adapter and discards the unknown bytes.
   */
  override fun redact(`value`: ZPFloatingActionButtonIconProperty): ZPFloatingActionButtonIconProperty = value.copy(
    iconProperty = value.iconProperty?.let(ZPIconProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
