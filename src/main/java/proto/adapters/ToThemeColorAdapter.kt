/*
 * Converts the ToThemeColor message to and from protobuf bytes. It has two optional ZPInputParam
 * colours at tags 1 and 2 and a HexStringType enum at tag 3. The enum defaults to RGB and is
 * written only when it differs from RGB, so an RGB value and a missing field produce the same
 * bytes. During decode, an enum number that does not match any constant is kept as an unknown
 * field rather than failing the whole message.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToThemeColor
import com.zoho.desk.platform.proto.type.ZPColor.HexStringType
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class ToThemeColorAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ToThemeColor?,
  sourceFile: String?,
) : ProtoAdapter<ToThemeColor>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): ToThemeColor {
    var lightColorHexString: ZPInputParam? = null
    var darkColorHexString: ZPInputParam? = null
    // If tag 3 is absent from the input, the result's hexStringType stays at this default.
    var hexStringType: HexStringType = HexStringType.RGB
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> lightColorHexString = ZPInputParam.ADAPTER.decode(reader)
        2 -> darkColorHexString = ZPInputParam.ADAPTER.decode(reader)
        // For example, if tag 3 holds 7 and no constant matches it, hexStringType keeps its
        // previous value and 7 is stored as an unknown varint under tag 3. Re-encoding then emits
        // it again from unknownFields.
        3 -> try {
          hexStringType = HexStringType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An enum value this build doesn't know is kept as an unknown field.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return ToThemeColor(
      lightColorHexString = lightColorHexString,
      darkColorHexString = darkColorHexString,
      hexStringType = hexStringType,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ToThemeColor) {
    if (value.lightColorHexString != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.lightColorHexString)
    if (value.darkColorHexString != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.darkColorHexString)
    // RGB is skipped because decoding treats a missing field 3 as RGB, so writing it would only
    // add bytes.
    if (value.hexStringType != HexStringType.RGB)
        HexStringType.ADAPTER.encodeWithTag(writer, 3, value.hexStringType)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ToThemeColor): Int {
    var size = value.unknownFields.size
    if (value.lightColorHexString != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.lightColorHexString)
    if (value.darkColorHexString != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.darkColorHexString)
    // This uses the same RGB test as both encodes; if they diverge, the size would not match the
    // written bytes.
    if (value.hexStringType != HexStringType.RGB) size +=
        HexStringType.ADAPTER.encodedSizeWithTag(3, value.hexStringType)
    return size
  }

  /**
   * Only the two colour inputs are redacted. The enum is copied unchanged, and unknown fields are
   * cleared.
   */
  public override fun redact(`value`: ToThemeColor): ToThemeColor = value.copy(
    lightColorHexString = value.lightColorHexString?.let(ZPInputParam.ADAPTER::redact),
    darkColorHexString = value.darkColorHexString?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ToThemeColor) {
    // The reverse writer prepends each field, so the tags go 3, 2, 1 here to produce 1, 2, 3 and
    // then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    if (value.hexStringType != HexStringType.RGB)
        HexStringType.ADAPTER.encodeWithTag(writer, 3, value.hexStringType)
    if (value.darkColorHexString != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.darkColorHexString)
    if (value.lightColorHexString != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.lightColorHexString)
  }
}
