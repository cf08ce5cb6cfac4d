/*
 * Converts ZPZoomToMyLocation messages to and from protobuf bytes, with three ZPInputParam fields
 * under tags 1 to 3: mapViewKey, zoomLevel and animationDuration. encodedSize and both encode
 * methods skip a null mapViewKey explicitly. They hand zoomLevel and animationDuration straight to
 * ZPInputParam.ADAPTER, then add the unknown fields that decode collects. redact applies
 * ZPInputParam's redaction to each present field and drops the unknown fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction.ZPZoomToMyLocation
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ZPZoomToMyLocationAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPZoomToMyLocation>(
  encoding, 
  type, 
  "type.googleapis.com/ZPMapViewUIAction.ZPZoomToMyLocation", 
  syntax, 
  null, 
  "BusinessLogic.proto"
) {
  override fun encodedSize(`value`: ZPZoomToMyLocation): kotlin.Int {
    var size = value.unknownFields.size
    if (value.mapViewKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.mapViewKey)
    // These two calls have no null check here, unlike tag 1, so ZPInputParam.ADAPTER decides how a
    // null value is sized, and encode passes the same values so both stay consistent.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.zoomLevel)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.animationDuration)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPZoomToMyLocation) {
    if (value.mapViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.zoomLevel)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPZoomToMyLocation) {
    // Writing back to front (unknown fields, tag 3, tag 2, tag 1) yields the same byte order as
    // the forward encode.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.zoomLevel)
    if (value.mapViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
  }

  /**
   * Every field starts null, so a tag absent from the input stays null in the result; a repeated
   * tag keeps its last value, and any tag other than 1 to 3 is read into unknownFields.
   */
  override fun decode(reader: ProtoReader): ZPZoomToMyLocation {
    var mapViewKey: ZPInputParam? = null
    var zoomLevel: ZPInputParam? = null
    var animationDuration: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mapViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> zoomLevel = ZPInputParam.ADAPTER.decode(reader)
        3 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPZoomToMyLocation(
      mapViewKey = mapViewKey,
      zoomLevel = zoomLevel,
      animationDuration = animationDuration,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present field is passed through ZPInputParam.ADAPTER.redact while null ones stay null,
   * and unknown fields are emptied so redacted copies carry no unparsed bytes.
   */
  override fun redact(`value`: ZPZoomToMyLocation): ZPZoomToMyLocation = value.copy(
    mapViewKey = value.mapViewKey?.let(ZPInputParam.ADAPTER::redact),
    zoomLevel = value.zoomLevel?.let(ZPInputParam.ADAPTER::redact),
    animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
