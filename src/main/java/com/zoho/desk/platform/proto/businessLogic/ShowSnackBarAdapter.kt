/*
 * Serializes and parses ShowSnackBar messages in the protobuf wire format for the Wire runtime. It
 * handles a nested ZPInputParam under tag 1, two enums under tags 2 and 3, and a nested ZPAction
 * under tag 4. encodedSize, both encode methods and decode share one rule: an enum equal to Short
 * or top_snack is never written, and decode starts from those same values, so an absent field
 * reads back as that value. Unrecognized tags pass through in unknownFields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.reflect.KClass
import okio.ByteString

public class ShowSnackBarAdapter(fieldEncoding: FieldEncoding, kc: KClass<ShowSnackBar>, syntax: Syntax) :
  ProtoAdapter<ShowSnackBar>(fieldEncoding, kc, "type.googleapis.com/ShowSnackBar", syntax, null,
      "BusinessLogic.proto") {
  /**
   * Must count exactly the bytes encode writes, so it applies the same skip rules, plus the
   * unknown bytes that encode copies verbatim.
   */
  public override fun encodedSize(value: ShowSnackBar): Int {
    var size = value.unknownFields.size
    if (value.uiKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.uiKey)
    if (value.duration != ShowSnackBar.ZPSnackBarDuration.Short) size +=
        ShowSnackBar.ZPSnackBarDuration.ADAPTER.encodedSizeWithTag(2, value.duration)
    if (value.position != ZPSnackBarPosition.top_snack) size +=
        ZPSnackBarPosition.ADAPTER.encodedSizeWithTag(3, value.position)
    // onDismiss is passed even when null: Wire's encodedSizeWithTag counts 0 and encodeWithTag
    // writes nothing for a null value.
    size += ZPAction.ADAPTER.encodedSizeWithTag(4, value.onDismiss)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: ShowSnackBar): Unit {
    if (value.uiKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.uiKey)
    if (value.duration != ShowSnackBar.ZPSnackBarDuration.Short)
        ShowSnackBar.ZPSnackBarDuration.ADAPTER.encodeWithTag(writer, 2, value.duration)
    if (value.position != ZPSnackBarPosition.top_snack)
        ZPSnackBarPosition.ADAPTER.encodeWithTag(writer, 3, value.position)
    ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onDismiss)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
   * encode. The finished bytes still read tags 1 to 4 and then the unknown fields.
   */
  public override fun encode(writer: ReverseProtoWriter, value: ShowSnackBar): Unit {
    writer.writeBytes(value.unknownFields)
    ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onDismiss)
    if (value.position != ZPSnackBarPosition.top_snack)
        ZPSnackBarPosition.ADAPTER.encodeWithTag(writer, 3, value.position)
    if (value.duration != ShowSnackBar.ZPSnackBarDuration.Short)
        ShowSnackBar.ZPSnackBarDuration.ADAPTER.encodeWithTag(writer, 2, value.duration)
    if (value.uiKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.uiKey)
  }

  public override fun decode(reader: ProtoReader): ShowSnackBar {
    var uiKey: ZPInputParam? = null
    // These starting values must match the ones encode skips, or a message holding Short or
    // top_snack would decode differently.
    var duration: ShowSnackBar.ZPSnackBarDuration = ShowSnackBar.ZPSnackBarDuration.Short
    var position: ZPSnackBarPosition = ZPSnackBarPosition.top_snack
    var onDismiss: ZPAction? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> uiKey = ZPInputParam.ADAPTER.decode(reader)
        // An enum number with no matching constant does not fail the decode. For example, tag 2
        // carrying 9 leaves duration at Short and stores 9 as a varint unknown field, which the
        // next encode writes back.
        2 -> try {
          duration = ShowSnackBar.ZPSnackBarDuration.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> try {
          position = ZPSnackBarPosition.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> onDismiss = ZPAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ShowSnackBar(
      uiKey = uiKey,
      duration = duration,
      position = position,
      onDismiss = onDismiss,
      unknownFields = unknownFields
    )
  }

  /**
   * The nested messages go through their own adapters' redact, the enums are kept, and the unknown
   * fields are dropped.
   */
  public override fun redact(value: ShowSnackBar): ShowSnackBar = value.copy(
    uiKey = value.uiKey?.let(ZPInputParam.ADAPTER::redact),
    onDismiss = value.onDismiss?.let(ZPAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
