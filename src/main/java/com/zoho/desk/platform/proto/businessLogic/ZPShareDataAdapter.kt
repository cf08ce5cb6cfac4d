/*
 * Reads and writes the share-data payload of a share sheet: a file parameter under tag 1 and a
 * MIME type parameter under tag 2. Unknown bytes are retained so a decode followed by an encode
 * keeps them.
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

public class ZPShareDataAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPShareData>(
  encoding,
  kc,
  "type.googleapis.com/ZPShareSheet.ZPShareData",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun encodedSize(`value`: ZPShareData): Int {
    var size = value.unknownFields.size
    if (value.file_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_)
    // mimeType is passed without a null check, but encodedSizeWithTag yields 0 for null. An absent
    // MIME type therefore adds no bytes, the same outcome as the guarded file_ line.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.mimeType)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPShareData): Unit {
    if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward order because the reverse writer builds from the end, so the result reads
   * tag 1, then tag 2, then the unknown bytes.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ZPShareData): Unit {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
    if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
  }

  public override fun decode(reader: ProtoReader): ZPShareData {
    var file: ZPInputParam? = null
    var mimeType: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> file = ZPInputParam.ADAPTER.decode(reader)
        2 -> mimeType = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The local named file maps to the file_ property; either field stays null when its tag never
    // appeared.
    return ZPShareData(
      file_ = file,
      mimeType = mimeType,
      unknownFields = unknownFields
    )
  }

  /**
   * Clears unknown bytes so only the redacted known fields remain.
   */
  public override fun redact(`value`: ZPShareData): ZPShareData = value.copy(
    file_ = value.file_?.let(ZPInputParam.ADAPTER::redact),
    mimeType = value.mimeType?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
