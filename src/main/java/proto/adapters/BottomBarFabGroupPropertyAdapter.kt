/*
 * Converts ZPBottomBarFABGroupProperty values to and from protobuf wire bytes: position under tag
 * 1, intersectionType under tag 2, and fabMargin and fabSpacing as ZPInputParam messages under
 * tags 3 and 4. encodedSize and both encode methods skip the same fields, namely position when it
 * equals start and the others when null, so the computed size matches what is written. The forward
 * writer emits tags in ascending order and then the unknown fields, while the reverse writer makes
 * the calls in the opposite order. decode turns the bytes back into a value, and redact drops
 * unknown fields and redacts the nested values.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupProperty
import okio.ByteString
import kotlin.reflect.KClass

class BottomBarFabGroupPropertyAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPBottomBarFABGroupProperty?,
  sourceFile: String?
) : ProtoAdapter<ZPBottomBarFABGroupProperty>(
  fieldEncoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
) {
  /**
   * Sums the raw unknown-field bytes and each present field's tag plus payload size; the skip
   * conditions match both encode methods exactly, so the size agrees with the bytes written.
   */
  override fun encodedSize(value: ZPBottomBarFABGroupProperty): kotlin.Int {
    var size = value.unknownFields.size
    // position is left out when it equals start, and decode falls back to start when tag 1 is
    // absent, so omitting it loses nothing on a round trip.
    if (value.position != com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start) size += com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.ADAPTER.encodedSizeWithTag(1, value.position)
    if (value.intersectionType != null) size += com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType.ADAPTER.encodedSizeWithTag(2, value.intersectionType)
    if (value.fabMargin != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.fabMargin)
    if (value.fabSpacing != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.fabSpacing)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPBottomBarFABGroupProperty) {
    if (value.position != com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start) com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 1, value.position)
    if (value.intersectionType != null) com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType.ADAPTER.encodeWithTag(writer, 2, value.intersectionType)
    if (value.fabMargin != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.fabMargin)
    if (value.fabSpacing != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fabSpacing)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A ReverseProtoWriter fills its buffer from the end, so fields are written in reverse order:
   * unknown fields first and tag 1 last, which gives the same byte layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPBottomBarFABGroupProperty) {
    writer.writeBytes(value.unknownFields)
    if (value.fabSpacing != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 4, 
        value.fabSpacing)
    if (value.fabMargin != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 3, 
        value.fabMargin)
    if (value.intersectionType != null) com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType.ADAPTER.encodeWithTag(writer, 2, value.intersectionType)
    if (value.position != com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start) com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 1, value.position)
  }

  override fun decode(reader: ProtoReader): ZPBottomBarFABGroupProperty {
    var position: com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment = com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start
    var intersectionType: com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType? = null
    var fabMargin: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var fabSpacing: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // forEachTag runs the block for each tag until the message ends and returns the bytes
    // collected by readUnknownField and addUnknownField; if a tag appears twice, the later value
    // overwrites the earlier one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // When the enum number is not recognised, position keeps whatever it held before, which is
        // start unless an earlier tag 1 set it.
        1 -> try {
          position = com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An unrecognised enum value is kept as an unknown field.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> intersectionType = com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType.ADAPTER.decode(reader)
        3 -> fabMargin = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        4 -> fabSpacing = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPBottomBarFABGroupProperty(
      position = position,
      intersectionType = intersectionType,
      fabMargin = fabMargin,
      fabSpacing = fabSpacing,
      unknownFields = unknownFields
    )
  }

  /**
   * position is kept as is, each of the three nullable fields is redacted by its own adapter when
   * present, and unknownFields is cleared.
   */
  override fun redact(value: ZPBottomBarFABGroupProperty): ZPBottomBarFABGroupProperty = value.copy(
    intersectionType = value.intersectionType?.let(com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType.ADAPTER::redact),
    fabMargin = value.fabMargin?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    fabSpacing = value.fabSpacing?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
