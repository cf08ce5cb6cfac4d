/*
 * Serialises LoggerAction to and from protobuf wire bytes with the Wire runtime. Field 1 is handed
 * to the ZPInputParam adapter and field 2 to the ExportLogs adapter. Tags this adapter does not
 * know are kept as unknown fields, so they survive a decode followed by a re-encode.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

public class LoggerActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<LoggerAction>(
  fieldEncoding,
  type,
  "type.googleapis.com/LoggerAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun decode(reader: ProtoReader): LoggerAction {
    var enableLogs: ZPInputParam? = null
    var exportLogs: LoggerAction.ExportLogs? = null
    // The token must be passed back to endMessageAndGetUnknownFields after the loop, which closes
    // the message and returns the tags that were skipped.
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag 1 or 2 replaces the earlier value rather than merging with it.
        1 -> enableLogs = ZPInputParam.ADAPTER.decode(reader)
        2 -> exportLogs = LoggerAction.ExportLogs.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return LoggerAction(
      enableLogs = enableLogs,
      exportLogs = exportLogs,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: LoggerAction): Unit {
    // There is no null check here because encodeWithTag takes a nullable value and writes nothing
    // for null, so an absent field costs no bytes.
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.enableLogs)
    LoggerAction.ExportLogs.ADAPTER.encodeWithTag(writer, 2, value.exportLogs)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: LoggerAction): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.enableLogs)
    size += LoggerAction.ExportLogs.ADAPTER.encodedSizeWithTag(2, value.exportLogs)
    return size
  }

  public override fun redact(`value`: LoggerAction): LoggerAction = value.copy(
    enableLogs = value.enableLogs?.let(ZPInputParam.ADAPTER::redact),
    exportLogs = value.exportLogs?.let(LoggerAction.ExportLogs.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: LoggerAction): Unit {
    // The reverse writer fills its buffer from the end, so unknown fields go first and tags are
    // written in descending order; this yields the same byte layout as the forward encode.
    writer.writeBytes(value.unknownFields)
    LoggerAction.ExportLogs.ADAPTER.encodeWithTag(writer, 2, value.exportLogs)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.enableLogs)
  }
}
