/*
 * Serializes ZPScreenAction, which holds an enum actionType at tag 1 and a string methodId at tag
 * 2. Unlike the message-typed fields elsewhere, these two fields have default values. decode
 * starts from onLoad and an empty methodId. Every encoder leaves out a field that still equals its
 * default, so that field costs no bytes and decodes back to the same default. Unrecognised tags
 * are kept as raw bytes and written back out.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

public class ScreenActionAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPScreenAction>(fieldEncoding, messageType, "type.googleapis.com/ZPScreenAction",
    syntax, null, "Screen.proto") {
  public override fun decode(reader: ProtoReader): ZPScreenAction {
    var actionType: ZPScreenAction.ZPScreenActionType =
        ZPScreenAction.ZPScreenActionType.onLoad
    var methodId: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum number that matches no ZPScreenActionType constant throws. It is caught and
        // stored as an unknown varint under tag 1, so actionType keeps its previous value and the
        // number is still written back with the unknown bytes.
        1 -> try {
          actionType = ZPScreenAction.ZPScreenActionType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> methodId = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScreenAction(
      actionType = actionType,
      methodId = methodId,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPScreenAction) {
    if (value.actionType != ZPScreenAction.ZPScreenActionType.onLoad)
        ZPScreenAction.ZPScreenActionType.ADAPTER.encodeWithTag(writer, 1, value.actionType)
    if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPScreenAction): Int {
    var size = value.unknownFields.size
    if (value.actionType != ZPScreenAction.ZPScreenActionType.onLoad)
        // This uses the same default checks as encode. For example, an onLoad action with an empty
        // methodId and no unknown bytes sizes to 0.
        size += ZPScreenAction.ZPScreenActionType.ADAPTER.encodedSizeWithTag(1, value.actionType)
    if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.methodId)
    return size
  }

  /**
   * The enum and the string are kept as they are, and only the unknown bytes are cleared.
   */
  public override fun redact(`value`: ZPScreenAction): ZPScreenAction =
      value.copy(unknownFields = ByteString.EMPTY)

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPScreenAction) {
    // The calls run in reverse for the back-to-front writer, giving the forward order of tag 1,
    // tag 2, then unknown bytes.
    writer.writeBytes(value.unknownFields)
    if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
    if (value.actionType != ZPScreenAction.ZPScreenActionType.onLoad)
        ZPScreenAction.ZPScreenActionType.ADAPTER.encodeWithTag(writer, 1, value.actionType)
  }
}
