/*
 * Reads and writes ZPDrawerProperty messages: tag 1 is a ZPDrawerDirection enum defaulting to
 * LEFT, and tag 2 an optional ZPSize width. Decode starts from those defaults. Encode, reverse
 * encode and encodedSize all skip LEFT and a null width under the same tests, so a message holding
 * only default values writes just its unknown bytes.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.navigation.ZPDrawerDirection
import com.zoho.desk.platform.proto.screen.ZPDrawerProperty
import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPDrawerPropertyAdapter(fieldEncoding: FieldEncoding, kotlinType: KClass<ZPDrawerProperty>, typeUrl: String, syntax: Syntax, identity: ZPDrawerProperty?, sourceFile: String) : ProtoAdapter<ZPDrawerProperty>(fieldEncoding, kotlinType, typeUrl, syntax, identity, sourceFile) {
  override fun decode(reader: ProtoReader): ZPDrawerProperty {
    var direction: ZPDrawerDirection = ZPDrawerDirection.LEFT
    var width: ZPSize? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum number not among ZPDrawerDirection's constants is kept as a varint unknown field
        // under tag 1. Direction stays at its previous value, which is LEFT if no earlier tag 1
        // set it. Re-encoding therefore writes the number back through unknownFields.
        1 -> try { direction = ZPDrawerDirection.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
        2 -> width = ZPSize.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPDrawerProperty(
      direction = direction,
      width = width,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPDrawerProperty) {
    if (value.direction != ZPDrawerDirection.LEFT) ZPDrawerDirection.ADAPTER.encodeWithTag(writer, 1, value.direction)
    if (value.width != null) ZPSize.ADAPTER.encodeWithTag(writer, 2, value.width)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown bytes go in first because the writer prepends, so they end up after tag 1 and tag 2 in
   * the final output.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPDrawerProperty) {
    writer.writeBytes(value.unknownFields)
    if (value.width != null) ZPSize.ADAPTER.encodeWithTag(writer, 2, value.width)
    if (value.direction != ZPDrawerDirection.LEFT) ZPDrawerDirection.ADAPTER.encodeWithTag(writer, 1, value.direction)
  }

  override fun encodedSize(`value`: ZPDrawerProperty): Int {
    var size = value.unknownFields.size
    if (value.direction != ZPDrawerDirection.LEFT) size += ZPDrawerDirection.ADAPTER.encodedSizeWithTag(1, value.direction)
    if (value.width != null) size += ZPSize.ADAPTER.encodedSizeWithTag(2, value.width)
    return size
  }

  /**
   * Only width is redacted through its nested adapter. Direction is kept and the unknown bytes are
   * dropped.
   */
  override fun redact(`value`: ZPDrawerProperty): ZPDrawerProperty = value.copy(
    width = value.width?.let(ZPSize.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
