/*
 * Serialises ZPBottomSheetUIAction.OpenState, whose two enum fields are type at tag 1, defaulting
 * to auto, and position at tag 2, defaulting to partial. A field equal to its default is left out
 * of both size and output. decode starts from those defaults, so an absent tag and a default value
 * read back the same. Enum numbers that the local enums do not know are kept as unknown fields
 * instead of failing the decode.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.OpenState
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction.ZPBottomSheetType
import kotlin.reflect.KClass
import okio.ByteString

class OpenStateAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<OpenState>(
  fieldEncoding = fieldEncoding, 
  type = type, 
  typeUrl = "type.googleapis.com/ZPBottomSheetUIAction.OpenState",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto",
) {
  override fun encodedSize(`value`: OpenState): Int {
    var size = value.unknownFields.size
    // These default checks must match the ones in both encode methods. For example, with type auto
    // and position not partial, only tag 2 is counted and written.
    if (value.type != ZPBottomSheetType.auto) size +=
        ZPBottomSheetType.ADAPTER.encodedSizeWithTag(1, value.type)
    if (value.position != OpenState.ZPBottomSheetPosition.partial) size +=
        OpenState.ZPBottomSheetPosition.ADAPTER.encodedSizeWithTag(2, value.position)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OpenState) {
    if (value.type != ZPBottomSheetType.auto) ZPBottomSheetType.ADAPTER.encodeWithTag(writer, 1, value.type)
    if (value.position != OpenState.ZPBottomSheetPosition.partial) OpenState.ZPBottomSheetPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: OpenState) {
    writer.writeBytes(value.unknownFields)
    if (value.position != OpenState.ZPBottomSheetPosition.partial) OpenState.ZPBottomSheetPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
    if (value.type != ZPBottomSheetType.auto) ZPBottomSheetType.ADAPTER.encodeWithTag(writer, 1, value.type)
  }

  override fun decode(reader: ProtoReader): OpenState {
    var type: ZPBottomSheetType =
        ZPBottomSheetType.auto
    var position: OpenState.ZPBottomSheetPosition =
        OpenState.ZPBottomSheetPosition.partial
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> try {
          type = ZPBottomSheetType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An unrecognised number for tag 1 is stored as a VARINT unknown field while type stays
          // at its default. The number is then written back out with unknownFields on the next
          // encode.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> try {
          position = OpenState.ZPBottomSheetPosition.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return OpenState(
      type = type,
      position = position,
      unknownFields = unknownFields
    )
  }

  /**
   * The enum fields hold no nested data to redact, so only the unknown fields are cleared.
   */
  override fun redact(`value`: OpenState): OpenState = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
