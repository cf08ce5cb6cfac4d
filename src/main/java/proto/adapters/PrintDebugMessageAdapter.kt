/*
 * Serialises PrintDebugMessage to and from protobuf wire bytes through the ProtoAdapter methods;
 * the message carries one debugMessage ZPInputParam under tag 1. Sizing and both encode paths skip
 * a null debugMessage, and decode leaves it null when tag 1 never appears. Unrecognised tags
 * survive in unknownFields until redact empties them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.PrintDebugMessage
import okio.ByteString
import kotlin.reflect.KClass

class PrintDebugMessageAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: PrintDebugMessage?,
  sourceFile: String?
) : ProtoAdapter<PrintDebugMessage>(
  fieldEncoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
) {
  override fun encodedSize(value: PrintDebugMessage): kotlin.Int {
    var size = value.unknownFields.size
    if (value.debugMessage != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.debugMessage)
    return size
  }

  override fun encode(writer: ProtoWriter, value: PrintDebugMessage) {
    if (value.debugMessage != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.debugMessage)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The order is inverted here because the reverse writer prepends: unknown fields come first and
   * then tag 1, which puts tag 1 ahead of the unknown bytes in the output.
   */
  override fun encode(writer: ReverseProtoWriter, value: PrintDebugMessage) {
    writer.writeBytes(value.unknownFields)
    if (value.debugMessage != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, 
        value.debugMessage)
  }

  override fun decode(reader: ProtoReader): PrintDebugMessage {
    var debugMessage: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // Each tag 1 replaces the previous debugMessage, so with duplicates the last one wins; other
    // tags are read into the unknownFields bytes that this call returns.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> debugMessage = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return PrintDebugMessage(
      debugMessage = debugMessage,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: PrintDebugMessage): PrintDebugMessage = value.copy(
    debugMessage = value.debugMessage?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
