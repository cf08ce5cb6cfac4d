/*
 * Reads and writes ZPTextToSpeechAction.ZPSpeak in protobuf wire format. textToSpeechId and text
 * are ZPInputParam messages at tags 1 and 2. The seven callbacks, onSpeak through getCurrentState,
 * are ZPAction messages at tags 3 to 9. Each field goes to ZPInputParam.ADAPTER or
 * ZPAction.ADAPTER according to its type, and its tag must be the same in decode, both encode
 * methods and encodedSize. Unrecognised tags are kept as raw bytes and written back out, except by
 * redact, which drops them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPTextToSpeechAction.ZPSpeak
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Takes the encoding, message class and syntax from the caller but fixes the type URL and the
 * schema file name.
 */
class ZPSpeakAdapter(encoding: FieldEncoding, messageClass: KClass<*>, syntax: Syntax) : ProtoAdapter<ZPSpeak>(
  encoding,
  messageClass,
  "type.googleapis.com/ZPTextToSpeechAction.ZPSpeak",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPSpeak {
    // Every field starts null and stays null when its tag is absent. A message holding only text
    // therefore decodes with textToSpeechId and all seven actions null.
    var textToSpeechId: ZPInputParam? = null
    var text: ZPInputParam? = null
    var onSpeak: ZPAction? = null
    var onComplete: ZPAction? = null
    var onPause: ZPAction? = null
    var onResume: ZPAction? = null
    var onStop: ZPAction? = null
    var onError: ZPAction? = null
    var getCurrentState: ZPAction? = null
    // Tags outside 1 to 9 go to readUnknownField and end up in the bytes forEachTag returns. A
    // repeated tag overwrites the value decoded earlier.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> textToSpeechId = ZPInputParam.ADAPTER.decode(reader)
        
        2 -> text = ZPInputParam.ADAPTER.decode(reader)
        
        3 -> onSpeak = ZPAction.ADAPTER.decode(reader)
        
        4 -> onComplete = ZPAction.ADAPTER.decode(reader)
        
        5 -> onPause = ZPAction.ADAPTER.decode(reader)
        
        6 -> onResume = ZPAction.ADAPTER.decode(reader)
        
        7 -> onStop = ZPAction.ADAPTER.decode(reader)
        
        8 -> onError = ZPAction.ADAPTER.decode(reader)
        
        9 -> getCurrentState = ZPAction.ADAPTER.decode(reader)
        
        else -> reader.readUnknownField(tag)
      }
    }
    // Named arguments tie each decoded value to its field, whatever order ZPSpeak declares its
    // parameters in.
    return ZPSpeak(
      textToSpeechId = textToSpeechId,
      text = text,
      onSpeak = onSpeak,
      onComplete = onComplete,
      onPause = onPause,
      onResume = onResume,
      onStop = onStop,
      onError = onError,
      getCurrentState = getCurrentState,
      unknownFields = unknownFields
    )
  }

  /**
   * Writes present fields in ascending tag order and appends the unknown bytes last. A null field
   * produces no bytes at all.
   */
  override fun encode(writer: ProtoWriter, value: ZPSpeak) {
    if (value.textToSpeechId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.textToSpeechId)
    if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.text)
    if (value.onSpeak != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onSpeak)
    if (value.onComplete != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onComplete)
    if (value.onPause != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onPause)
    if (value.onResume != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onResume)
    if (value.onStop != null) ZPAction.ADAPTER.encodeWithTag(writer, 7, value.onStop)
    if (value.onError != null) ZPAction.ADAPTER.encodeWithTag(writer, 8, value.onError)
    if (value.getCurrentState != null) ZPAction.ADAPTER.encodeWithTag(writer, 9, value.getCurrentState)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPSpeak): Int {
    // Must equal the byte count that encode produces. That count is the unknown bytes plus, for
    // each non-null field, its tagged size, which covers the tag, the length prefix and the nested
    // message.
    var size = value.unknownFields.size
    size += if (value.textToSpeechId != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.textToSpeechId) else 0
    size += if (value.text != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.text) else 0
    size += if (value.onSpeak != null) ZPAction.ADAPTER.encodedSizeWithTag(3, value.onSpeak) else 0
    size += if (value.onComplete != null) ZPAction.ADAPTER.encodedSizeWithTag(4, value.onComplete) else 0
    size += if (value.onPause != null) ZPAction.ADAPTER.encodedSizeWithTag(5, value.onPause) else 0
    size += if (value.onResume != null) ZPAction.ADAPTER.encodedSizeWithTag(6, value.onResume) else 0
    size += if (value.onStop != null) ZPAction.ADAPTER.encodedSizeWithTag(7, value.onStop) else 0
    size += if (value.onError != null) ZPAction.ADAPTER.encodedSizeWithTag(8, value.onError) else 0
    size += if (value.getCurrentState != null) ZPAction.ADAPTER.encodedSizeWithTag(9, value.getCurrentState) else 0
    return size
  }

  /**
   * Runs each present field through its own adapter's redact, leaves null fields null and clears
   * the unknown bytes.
   */
  override fun redact(value: ZPSpeak): ZPSpeak = value.copy(
    textToSpeechId = value.textToSpeechId?.let(ZPInputParam.ADAPTER::redact),
    text = value.text?.let(ZPInputParam.ADAPTER::redact),
    onSpeak = value.onSpeak?.let(ZPAction.ADAPTER::redact),
    onComplete = value.onComplete?.let(ZPAction.ADAPTER::redact),
    onPause = value.onPause?.let(ZPAction.ADAPTER::redact),
    onResume = value.onResume?.let(ZPAction.ADAPTER::redact),
    onStop = value.onStop?.let(ZPAction.ADAPTER::redact),
    onError = value.onError?.let(ZPAction.ADAPTER::redact),
    getCurrentState = value.getCurrentState?.let(ZPAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, value: ZPSpeak) {
    // The reverse writer prepends, so writing the unknown bytes first and then tags 9 down to 1
    // gives the same final order as the forward encode. For example, a value with text and onError
    // present comes out as tag 2, tag 8, then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    if (value.getCurrentState != null) ZPAction.ADAPTER.encodeWithTag(writer, 9, value.getCurrentState)
    if (value.onError != null) ZPAction.ADAPTER.encodeWithTag(writer, 8, value.onError)
    if (value.onStop != null) ZPAction.ADAPTER.encodeWithTag(writer, 7, value.onStop)
    if (value.onResume != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onResume)
    if (value.onPause != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onPause)
    if (value.onComplete != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onComplete)
    if (value.onSpeak != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onSpeak)
    if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.text)
    if (value.textToSpeechId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.textToSpeechId)
  }
}
