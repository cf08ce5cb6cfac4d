/*
 * Serialises the ExportLogs message, which declares no fields. Every tag read is stored as an
 * unknown field and written back verbatim, so those preserved bytes are its only content on the
 * wire.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class LoggerExportLogsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<LoggerAction.ExportLogs>(
  fieldEncoding,
  type,
  "type.googleapis.com/LoggerAction.ExportLogs",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun decode(reader: ProtoReader): LoggerAction.ExportLogs {
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return LoggerAction.ExportLogs(
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: LoggerAction.ExportLogs): Unit {
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: LoggerAction.ExportLogs): Int {
    // With no known fields, the size is just the unknown bytes; for example, a message holding 6
    // bytes of unknown fields reports 6.
    var size = value.unknownFields.size
    return size
  }

  /**
   * Since all content is unknown fields, redacting yields an empty message that encodes to zero
   * bytes.
   */
  public override fun redact(`value`: LoggerAction.ExportLogs): LoggerAction.ExportLogs =
      value.copy(
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: LoggerAction.ExportLogs): Unit {
    writer.writeBytes(value.unknownFields)
  }
}
