/*
 * Converts a text-to-speech action to and from protobuf bytes. It carries a speak request under
 * tag 1, three ZPInputParam controls for stop, resume and pause under tags 2 to 4, and a
 * configuration under tag 5. Nested values go to the ZPSpeak, ZPInputParam and ZPConfiguration
 * adapters, and unrecognised tags are kept as raw bytes. Both encode methods place the fields in
 * tag order before the unknown bytes, and encodedSize adds up the same pieces. redact clears the
 * unknown bytes after redacting each present field.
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

class ZPTextToSpeechActionAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPTextToSpeechAction>(
  encoding,
  kc,
  "type.googleapis.com/ZPTextToSpeechAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPTextToSpeechAction {
    var speak: ZPTextToSpeechAction.ZPSpeak? = null
    // stop, resume and pause share the ZPInputParam type, so only the tag number tells them apart.
    // Swapping tags 2 to 4 in decode or in either encode would silently move values between these
    // fields.
    var stop: ZPInputParam? = null
    var resume: ZPInputParam? = null
    var pause: ZPInputParam? = null
    var configuration: ZPTextToSpeechAction.ZPConfiguration? = null
    val unknownFields = reader.beginMessage().let { token ->
      while (true) {
        // Tags outside 1 to 5 go to reader.readUnknownField, and -1 ends the loop. A repeated tag keeps its last
        // value, and missing fields stay null.
        when (val tag = reader.nextTag()) {
          -1 -> break
          1 -> speak = ZPTextToSpeechAction.ZPSpeak.ADAPTER.decode(reader)
          2 -> stop = ZPInputParam.ADAPTER.decode(reader)
          3 -> resume = ZPInputParam.ADAPTER.decode(reader)
          4 -> pause = ZPInputParam.ADAPTER.decode(reader)
          5 -> configuration = ZPTextToSpeechAction.ZPConfiguration.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      // The token from beginMessage closes this message and yields the bytes from every
      // readUnknownField call above.
      reader.endMessageAndGetUnknownFields(token)
    }
    return ZPTextToSpeechAction(
      speak = speak,
      stop = stop,
      resume = resume,
      pause = pause,
      configuration = configuration,
      unknownFields = unknownFields
    )
  }

  /**
   * Fields go out in tag order 1 to 5, followed by the unknown bytes. encodeWithTag writes nothing
   * when its value is null.
   */
  override fun encode(writer: ProtoWriter, value: ZPTextToSpeechAction) {
    ZPTextToSpeechAction.ZPSpeak.ADAPTER.encodeWithTag(writer, 1, value.speak)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.stop)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.resume)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.pause)
    ZPTextToSpeechAction.ZPConfiguration.ADAPTER.encodeWithTag(writer, 5, value.configuration)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A field's size counts its tag and framing as well as its body. For a null field,
   * encodedSizeWithTag returns 0.
   */
  override fun encodedSize(value: ZPTextToSpeechAction): Int {
    var size = value.unknownFields.size
    size += ZPTextToSpeechAction.ZPSpeak.ADAPTER.encodedSizeWithTag(1, value.speak)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.stop)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.resume)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.pause)
    size += ZPTextToSpeechAction.ZPConfiguration.ADAPTER.encodedSizeWithTag(5, value.configuration)
    return size
  }

  /**
   * The unknown bytes are dropped rather than copied, since no adapter here parses them to redact
   * their contents.
   */
  override fun redact(value: ZPTextToSpeechAction): ZPTextToSpeechAction = value.copy(
    speak = value.speak?.let { speak -> ZPTextToSpeechAction.ZPSpeak.ADAPTER.redact(speak) },
    stop = value.stop?.let { stop -> ZPInputParam.ADAPTER.redact(stop) },
    resume = value.resume?.let { resume -> ZPInputParam.ADAPTER.redact(resume) },
    pause = value.pause?.let { pause -> ZPInputParam.ADAPTER.redact(pause) },
    configuration = value.configuration?.let {
      configuration -> ZPTextToSpeechAction.ZPConfiguration.ADAPTER.redact(configuration) },
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer fills from the end. Tags are therefore written from 5 down to 1 after the
   * unknown bytes, which reaches the same layout as encode(ProtoWriter).
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPTextToSpeechAction) {
    writer.writeBytes(value.unknownFields)
    ZPTextToSpeechAction.ZPConfiguration.ADAPTER.encodeWithTag(writer, 5, value.configuration)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.pause)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.resume)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.stop)
    ZPTextToSpeechAction.ZPSpeak.ADAPTER.encodeWithTag(writer, 1, value.speak)
  }
}
