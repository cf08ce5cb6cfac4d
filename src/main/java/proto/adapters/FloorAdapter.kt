package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Floor
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Protobuf adapter for [Floor] messages.
 *
 * @see Floor
 */
class FloorAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Floor?,
  sourceFile: String?
) : ProtoAdapter<Floor>(
  encoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
){
  /**
   * Deserializes a Floor from a [ProtoReader].
   *
   * @return The decoded [Floor] instance.
   */
  override fun decode(reader: ProtoReader): Floor {
    // Stays null when tag 1 is absent, and encode then writes nothing for it. A repeated tag 1
    // keeps only the last value.
    var inputValue: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      // -1 ends this message. Any other tag is kept as an unknown field.
      val tag = reader.nextTag()
      when (tag) {
        1 -> inputValue = ZPInputParam.ADAPTER.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return Floor(
      inputValue = inputValue,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Serializes a Floor to a [ProtoWriter].
   *
   * @param writer The [ProtoWriter] to write to.
   * @param value The [Floor] instance to serialize.
   */
  override fun encode(writer: ProtoWriter, value: Floor) {
    if (value.inputValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputValue)
    // Unknown fields are written after field 1, so they survive a round trip.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Calculates the serialized size of a Floor.
   *
   * @param value The [Floor] instance.
   * @return The size in bytes of the serialized [value].
   */
  override fun encodedSize(value: Floor): Int {
    var size = value.unknownFields.size
    // Matches encode's null check. A Floor with no inputValue and no unknown fields has size 0.
    if (value.inputValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputValue)
    return size
  }

  /**
   * Creates a redacted copy of a Floor.
   *
   * @param value The [Floor] instance to redact.
   * @return A redacted [Floor].
   */
  override fun redact(value: Floor): Floor = value.copy(
    inputValue = value.inputValue?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  /**
   * Serializes a Floor to a [ReverseProtoWriter].
   *
   * @param writer The [ReverseProtoWriter] to write to.
   * @param value The [Floor] instance to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: Floor) {
    // Back-to-front writing: unknown fields are written first so they end up after field 1.
    writer.writeBytes(value.unknownFields)
    if (value.inputValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputValue)
  }
}
