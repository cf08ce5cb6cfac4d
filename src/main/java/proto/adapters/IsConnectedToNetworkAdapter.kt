/*
 * Handles a message type with no declared fields, so its whole encoding is the unknown-field bytes
 * it carried in. Size, both encode overloads and decode only move those bytes, and redaction
 * leaves an empty message.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.IsConnectedToNetwork
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [IsConnectedToNetwork], a message without fields of its own.
 */
class IsConnectedToNetworkAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: IsConnectedToNetwork?,
    sourceFile: String?
) : ProtoAdapter<IsConnectedToNetwork>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: IsConnectedToNetwork): Int {
    // An instance decoded from an empty payload has empty unknownFields and so encodes to zero
    // bytes.
    return value.unknownFields.size
  }

  override fun encode(writer: ProtoWriter, `value`: IsConnectedToNetwork) {
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: IsConnectedToNetwork) {
    writer.writeBytes(value.unknownFields)
  }

  override fun decode(reader: ProtoReader): IsConnectedToNetwork {
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      // Every tag counts as unknown here, so each field is read and stored for re-encoding rather
      // than dropped.
      when (tag) {
        else -> reader.readUnknownField(tag)
      }
    }
    return IsConnectedToNetwork(
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Clearing unknownFields removes all content, since this message has nothing else to keep.
   */
  override fun redact(`value`: IsConnectedToNetwork): IsConnectedToNetwork = value.copy(
      unknownFields = ByteString.EMPTY
  )
}
