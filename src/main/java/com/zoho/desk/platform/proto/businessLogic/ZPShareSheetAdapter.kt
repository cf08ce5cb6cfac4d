/*
 * Handles the wire form of a share sheet: url and text input parameters under tags 1 and 2, and a
 * nested share-data message under tag 3. The nested message is sized, written and read through
 * ZPShareData.ADAPTER as one field, so this adapter never handles its inner tags. Unrecognised
 * fields are kept as unknown bytes and written back after the known ones.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPShareSheet.ZPShareData
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ZPShareSheetAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPShareSheet>(
  encoding,
  kc,
  "type.googleapis.com/ZPShareSheet",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun encodedSize(`value`: ZPShareSheet): Int {
    var size = value.unknownFields.size
    // Each field is added unconditionally; a null value contributes 0, so a sheet with no fields
    // set sizes to just its unknown bytes.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.text)
    size += ZPShareData.ADAPTER.encodedSizeWithTag(3, value.data_)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPShareSheet): Unit {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.text)
    ZPShareData.ADAPTER.encodeWithTag(writer, 3, value.data_)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPShareSheet): Unit {
    writer.writeBytes(value.unknownFields)
    // Tags are written in descending order because the reverse writer prepends, so the finished
    // buffer reads tag 1, tag 2, tag 3, then the unknown bytes.
    ZPShareData.ADAPTER.encodeWithTag(writer, 3, value.data_)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.text)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
  }

  public override fun decode(reader: ProtoReader): ZPShareSheet {
    var url: ZPInputParam? = null
    var text: ZPInputParam? = null
    var data: ZPShareData? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> url = ZPInputParam.ADAPTER.decode(reader)
        2 -> text = ZPInputParam.ADAPTER.decode(reader)
        // The nested message is decoded by its own adapter; if tag 3 appears twice, the later
        // decode replaces the earlier one.
        3 -> data = ZPShareData.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPShareSheet(
      url = url,
      text = text,
      data_ = data,
      unknownFields = unknownFields
    )
  }

  /**
   * The nested data is redacted by its own adapter rather than copied as is, and unknown bytes are
   * cleared.
   */
  public override fun redact(`value`: ZPShareSheet): ZPShareSheet = value.copy(
    url = value.url?.let(ZPInputParam.ADAPTER::redact),
    text = value.text?.let(ZPInputParam.ADAPTER::redact),
    data_ = value.data_?.let(ZPShareData.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
