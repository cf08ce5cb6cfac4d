package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.AddToJsonObject
import com.zoho.desk.platform.proto.systemMethod.JsonObjectEntry
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * Protobuf adapter for [AddToJsonObject] messages.
 *
 * @see AddToJsonObject
 */
class AddToJsonObjectAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: AddToJsonObject?,
  sourceFile: String?
) : ProtoAdapter<AddToJsonObject>(
  encoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
){
  /**
   * Deserializes an AddToJsonObject from a [ProtoReader].
   *
   * @return The decoded [AddToJsonObject].
   */
  override fun decode(reader: ProtoReader): AddToJsonObject {
    // Stays null when tag 1 is absent. If tag 1 appears more than once, the last occurrence
    // replaces the earlier ones.
    var jsonObject: ZPInputParam? = null
    val entry = mutableListOf<JsonObjectEntry>()
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of this message. Any tag other than 1 or 2 is kept as an
      // unknown field rather than dropped.
      val tag = reader.nextTag()
      when (tag) {
        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
        // Each tag-2 record appends one entry, so wire order is kept. An absent field leaves the
        // list empty.
        2 -> entry.add((JsonObjectEntry.ADAPTER.decode(reader)))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return AddToJsonObject(
      jsonObject = jsonObject,
      entries = entry,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Serializes an AddToJsonObject to a [ProtoWriter].
   *
   * @param writer The [ProtoWriter] to write to.
   * @param value The [AddToJsonObject] to serialize.
   */
  override fun encode(writer: ProtoWriter, value: AddToJsonObject) {
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    JsonObjectEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
    // Unknown fields are written after the known fields, so a decode and re-encode keeps them.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Calculates the serialized size of an AddToJsonObject.
   *
   * @param value The [AddToJsonObject] instance.
   * @return The size in bytes of the serialized [value].
   */
  override fun encodedSize(value: AddToJsonObject): Int {
    var size = value.unknownFields.size
    // Must skip a null jsonObject exactly as encode does, or the computed size will not match the
    // bytes written.
    if (value.jsonObject != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    size += JsonObjectEntry.ADAPTER.asRepeated().encodedSizeWithTag(2, value.entries)
    return size
  }

  /**
   * Creates a redacted copy of an AddToJsonObject.
   *
   * @param value The [AddToJsonObject] to redact.
   * @return A redacted [AddToJsonObject].
   */
  override fun redact(value: AddToJsonObject): AddToJsonObject = value.copy(
    jsonObject = value.jsonObject?.let { ZPInputParam.ADAPTER.redact(it) },
    entries = value.entries.redactElements(JsonObjectEntry.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Serializes an AddToJsonObject to a [ReverseProtoWriter].
   *
   * @param writer The [ReverseProtoWriter] to write to.
   * @param value The [AddToJsonObject] to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: AddToJsonObject) {
    // ReverseProtoWriter builds output back to front, so the steps run in reverse. Writing unknown
    // fields first and field 2 before field 1 gives the same byte order as the forward encoder.
    writer.writeBytes(value.unknownFields)
    JsonObjectEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
    if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
  }
}
