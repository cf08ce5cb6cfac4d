/*
 * Handles GetCurrentTimestamp, a message with no declared fields. decode reads every tag as
 * unknown and keeps its raw bytes, so the message's only content is whatever unknown fields came
 * off the wire. Both encode methods write those bytes back unchanged.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetCurrentTimestamp
import kotlin.reflect.KClass
import okio.ByteString

class GetCurrentTimestampAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: GetCurrentTimestamp?,
  sourceFileName: String?,
) : ProtoAdapter<GetCurrentTimestamp>(encoding, kc, typeUrl, syntax, emptyValue, sourceFileName) {
  override fun decode(reader: ProtoReader): GetCurrentTimestamp {
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return GetCurrentTimestamp(
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: GetCurrentTimestamp) {
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The size is just the kept unknown bytes, since nothing else is written; a message with none
   * measures 0.
   */
  override fun encodedSize(value: GetCurrentTimestamp): Int {
    var size = value.unknownFields.size
    return size
  }

  /**
   * With the unknown bytes cleared, the redacted copy encodes to zero bytes.
   */
  override fun redact(value: GetCurrentTimestamp): GetCurrentTimestamp = value.copy(
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, value: GetCurrentTimestamp) {
    writer.writeBytes(value.unknownFields)
  }
}
