/*
 * Reads and writes ZPEdgeToEdgeProperty, the type ZPEdgeToEdge holds for each bar. It is made of
 * two optional ZPInputParam values: preferSystemBarHidden at tag 1 and isLightAppearance at tag 2.
 * Both go through ZPInputParam's adapter. Fields this adapter does not recognise are kept as raw
 * bytes so a round trip preserves them. Every encoding path skips null fields, and encodedSize
 * mirrors the forward encode so an enclosing message gets a correct length prefix.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPScreenConfig.ZPEdgeToEdgeProperty
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class EdgeToEdgePropertyAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPEdgeToEdgeProperty>(fieldEncoding, messageType,
    "type.googleapis.com/ZPScreenConfig.ZPEdgeToEdgeProperty", syntax, null, "Screen.proto") {
  public override fun decode(reader: ProtoReader): ZPEdgeToEdgeProperty {
    var preferSystemBarHidden: ZPInputParam? = null
    var isLightAppearance: ZPInputParam? = null
    // An absent flag stays null rather than taking a default. A tag seen twice keeps its later
    // value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> preferSystemBarHidden = ZPInputParam.ADAPTER.decode(reader)
        2 -> isLightAppearance = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPEdgeToEdgeProperty(
      preferSystemBarHidden = preferSystemBarHidden,
      isLightAppearance = isLightAppearance,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPEdgeToEdgeProperty) {
    if (value.preferSystemBarHidden != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.preferSystemBarHidden)
    if (value.isLightAppearance != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
        value.isLightAppearance)
    // Unknown bytes follow the two known fields, the same order the reverse encode yields.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: ZPEdgeToEdgeProperty): Int {
    var size = value.unknownFields.size
    if (value.preferSystemBarHidden != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.preferSystemBarHidden)
    if (value.isLightAppearance != null) size +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.isLightAppearance)
    return size
  }

  /**
   * Both parameters are redacted through ZPInputParam's adapter, and the unknown bytes are
   * cleared.
   */
  public override fun redact(`value`: ZPEdgeToEdgeProperty): ZPEdgeToEdgeProperty = value.copy(
    preferSystemBarHidden = value.preferSystemBarHidden?.let(ZPInputParam.ADAPTER::redact),
    isLightAppearance = value.isLightAppearance?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPEdgeToEdgeProperty) {
    // The calls are reversed because ReverseProtoWriter prepends: unknown bytes, then tag 2, then
    // tag 1.
    writer.writeBytes(value.unknownFields)
    if (value.isLightAppearance != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
        value.isLightAppearance)
    if (value.preferSystemBarHidden != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        value.preferSystemBarHidden)
  }
}
