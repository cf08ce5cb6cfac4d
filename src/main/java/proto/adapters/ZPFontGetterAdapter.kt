package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPFontGetter
import com.zoho.desk.platform.proto.businessLogic.ZPThemeArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * Protobuf adapter for [ZPFontGetter] messages.
 *
 * @see ZPFontGetter
 */
class ZPFontGetterAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPFontGetter?,
  sourceFile: String?
) : ProtoAdapter<ZPFontGetter>(
  encoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
){
  /**
   * Deserializes a ZPFontGetter from a [ProtoReader].
   *
   * @return The decoded [ZPFontGetter].
   */
  override fun decode(reader: ProtoReader): ZPFontGetter {
    // Stays null when tag 1 is absent. A repeated tag 1 keeps only the last value decoded.
    var currentFontId: ZPOutput? = null
    val fontsFromCurrentFontStyle = mutableListOf<ZPThemeArgument>()
    val token = reader.beginMessage()
    while (true) {
      // -1 ends this message. Tags other than 1 and 2 are kept as unknown fields, so they are
      // written back on encode.
      val tag = reader.nextTag()
      when (tag) {
        1 -> currentFontId = ZPOutput.ADAPTER.decode(reader)
        // Each tag-2 record appends one ZPThemeArgument in wire order. With no tag 2 the list
        // stays empty.
        2 -> fontsFromCurrentFontStyle.add((ZPThemeArgument.ADAPTER.decode(reader)))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPFontGetter(
      currentFontId = currentFontId,
      fontsFromCurrentFontStyle = fontsFromCurrentFontStyle,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Serializes a ZPFontGetter to a [ProtoWriter].
   *
   * @param writer The [ProtoWriter] to write to.
   * @param value The [ZPFontGetter] to serialize.
   */
  override fun encode(writer: ProtoWriter, value: ZPFontGetter) {
    if (value.currentFontId != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.currentFontId)
    ZPThemeArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fontsFromCurrentFontStyle)
    // Unknown fields follow the known fields, keeping the byte order that decode read.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Calculates the serialized size of a ZPFontGetter.
   *
   * @param value The [ZPFontGetter] instance.
   * @return The size in bytes of the serialized [value].
   */
  override fun encodedSize(value: ZPFontGetter): Int {
    var size = value.unknownFields.size
    // The null check must match encode's, or the reported size differs from the bytes actually
    // written.
    if (value.currentFontId != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.currentFontId)
    size += ZPThemeArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fontsFromCurrentFontStyle)
    return size
  }

  /**
   * Creates a redacted copy of a ZPFontGetter.
   *
   * @param value The [ZPFontGetter] to redact.
   * @return A redacted [ZPFontGetter].
   */
  override fun redact(value: ZPFontGetter): ZPFontGetter = value.copy(
    currentFontId = value.currentFontId?.let { ZPOutput.ADAPTER.redact(it) },
    fontsFromCurrentFontStyle = value.fontsFromCurrentFontStyle.redactElements(ZPThemeArgument.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Serializes a ZPFontGetter to a [ReverseProtoWriter].
   *
   * @param writer The [ReverseProtoWriter] to write to.
   * @param value The [ZPFontGetter] to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPFontGetter) {
    // Back-to-front writing: unknown fields first, then field 2, then field 1. The final bytes
    // then read field 1, field 2, unknown, the same as the forward encoder.
    writer.writeBytes(value.unknownFields)
    ZPThemeArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fontsFromCurrentFontStyle)
    if (value.currentFontId != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.currentFontId)
  }
}
