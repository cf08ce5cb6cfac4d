/*
 * Converts a text-to-speech configuration to and from protobuf bytes: three optional ZPInputParam
 * values, textToSpeechId, speedRate and pitch, under tags 1 to 3. Decoding collects the three
 * fields and any unrecognised bytes. Both encode methods skip null fields and produce tag order 1,
 * 2, 3 followed by the unknown bytes, and encodedSize sums the same parts. redact returns a copy
 * whose present fields are redacted by ZPInputParam.ADAPTER and whose unknown bytes are cleared.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPTextToSpeechConfigurationAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPTextToSpeechAction.ZPConfiguration>(
  encoding,
  kc,
  "type.googleapis.com/ZPTextToSpeechAction.ZPConfiguration",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPTextToSpeechAction.ZPConfiguration {
    // All three fields share the ZPInputParam type, so only the tag number keeps them apart.
    var textToSpeechId: ZPInputParam? = null
    var speedRate: ZPInputParam? = null
    var pitch: ZPInputParam? = null
    val unknownFields = reader.beginMessage().let { token ->
      while (true) {
        // Tags other than 1 to 3 go to reader.readUnknownField, and -1 ends the loop. A repeated tag keeps its
        // last value, and missing fields stay null.
        when (val tag = reader.nextTag()) {
          -1 -> break
          1 -> textToSpeechId = ZPInputParam.ADAPTER.decode(reader)
          2 -> speedRate = ZPInputParam.ADAPTER.decode(reader)
          3 -> pitch = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      reader.endMessageAndGetUnknownFields(token)
    }
    // A configuration with no known tags decodes to three nulls plus whatever unknown bytes were
    // read.
    return ZPTextToSpeechAction.ZPConfiguration(
      textToSpeechId = textToSpeechId,
      speedRate = speedRate,
      pitch = pitch,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present field is written as its tag and encoded value, followed by the unknown bytes. For
   * example, with only pitch set, a single tag-3 record comes before unknownFields.
   */
  override fun encode(writer: ProtoWriter, value: ZPTextToSpeechAction.ZPConfiguration) {
    value.textToSpeechId?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.speedRate?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.pitch?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPTextToSpeechAction.ZPConfiguration): Int {
    // This must equal what encode writes. For example, a configuration with all three fields null
    // has a size of value.unknownFields.size alone.
    var size = value.unknownFields.size
    value.textToSpeechId?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
    value.speedRate?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, it) }
    value.pitch?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, it) }
    return size
  }

  /**
   * Each present field is redacted through ZPInputParam.ADAPTER. Null fields stay null, and the
   * unknown bytes become ByteString.EMPTY.
   */
  override fun redact(value: ZPTextToSpeechAction.ZPConfiguration):
      ZPTextToSpeechAction.ZPConfiguration = value.copy(
        textToSpeechId = value.textToSpeechId?.let { textToSpeechId ->
          ZPInputParam.ADAPTER.redact(textToSpeechId) },
        speedRate = value.speedRate?.let { speedRate ->
          ZPInputParam.ADAPTER.redact(speedRate) },
        pitch = value.pitch?.let { pitch ->
          ZPInputParam.ADAPTER.redact(pitch) },
        unknownFields = ByteString.EMPTY
      )

  override fun encode(writer: ReverseProtoWriter, value: ZPTextToSpeechAction.ZPConfiguration) {
    // The reverse writer fills from the end, so the unknown bytes go first and the tags run 3, 2,
    // 1. This gives the same byte order as encode(ProtoWriter).
    writer.writeBytes(value.unknownFields)
    value.pitch?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
    value.speedRate?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
    value.textToSpeechId?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }
}
