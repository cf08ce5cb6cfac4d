/*
 * Handles ZPThemeRender messages: an optional themeId ZPInputParam under tag 1 and a repeated list
 * of ZPArgument colour overrides under tag 2. decode appends each tag 2 record to colorsToOverride
 * in arrival order, so three such records yield a three-element list, while a repeated tag 1
 * replaces the earlier themeId. The list is written through ZPArgument.ADAPTER.asRepeated() in
 * encode, encodedSize and the reverse encode alike. redact maps every override through
 * ZPArgument.ADAPTER.redact and redacts themeId when present.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPThemeRender
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPThemeRenderAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: ZPThemeRender?,
  sourceFileName: String?,
) : ProtoAdapter<ZPThemeRender>(encoding, kc, typeUrl, syntax, emptyValue, sourceFileName) {
  override fun decode(reader: ProtoReader): ZPThemeRender {
    var themeId: ZPInputParam? = null
    val colorsToOverride = ArrayList<ZPArgument>()
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> themeId = ZPInputParam.ADAPTER.decode(reader)
        2 -> colorsToOverride.add(ZPArgument.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPThemeRender(
      themeId = themeId,
      colorsToOverride = colorsToOverride,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPThemeRender) {
    if (value.themeId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.themeId)
    // Each element becomes its own tag 2 record, so an empty list adds nothing and needs no
    // emptiness check.
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.colorsToOverride)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPThemeRender): Int {
    var size = value.unknownFields.size
    if (value.themeId != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.themeId)
    size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.colorsToOverride)
    return size
  }

  override fun redact(value: ZPThemeRender): ZPThemeRender = value.copy(
    themeId = value.themeId?.let(ZPInputParam.ADAPTER::redact),
    colorsToOverride = value.colorsToOverride.map(ZPArgument.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, value: ZPThemeRender) {
    writer.writeBytes(value.unknownFields)
    // The list is written before themeId here because the reverse writer places it after themeId
    // in the final bytes.
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.colorsToOverride)
    if (value.themeId != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.themeId)
  }
}
