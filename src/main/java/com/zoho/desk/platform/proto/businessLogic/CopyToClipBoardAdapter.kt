/*
 * Converts a CopyToClipBoard message to and from protobuf bytes. Its only declared field is an
 * optional ZPInputParam under tag 1, and any other tags are carried through as unknown bytes.
 * Sizing, both writers, decoding and redaction all hand the nested field to ZPInputParam.ADAPTER.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.CopyToClipBoard
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class CopyToClipBoardAdapter(
  fieldEncoding: FieldEncoding,
  kclass: KClass<CopyToClipBoard>,
  syntax: Syntax,
) : ProtoAdapter<CopyToClipBoard>(
  fieldEncoding,
  kclass,
  "type.googleapis.com/ZPOsAction.CopyToClipBoard",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun encodedSize(value: CopyToClipBoard): Int {
    var size = value.unknownFields.size
    // A set content costs a one-byte key, a length prefix and its body, so a 5-byte body adds 1 +
    // 1 + 5 = 7 bytes.
    if (value.content != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.content)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: CopyToClipBoard) {
    if (value.content != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.content)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, value: CopyToClipBoard) {
    // The reverse writer builds its output from the end, so the unknown bytes go first here to
    // land after tag 1, matching the forward writer.
    writer.writeBytes(value.unknownFields)
    if (value.content != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.content)
  }

  public override fun decode(reader: ProtoReader): CopyToClipBoard {
    var content: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If tag 1 appears more than once, the last value read replaces the earlier one.
        1 -> content = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CopyToClipBoard(
      content = content,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  public override fun redact(`value`: CopyToClipBoard): CopyToClipBoard = value.copy(
    content = value.content?.let{ZPInputParam.ADAPTER.redact(it)},
    unknownFields = ByteString.EMPTY
  )
}
