/*
 * Converts ZPMapViewUIAction.ZPOnInfoWindow to and from the protobuf wire format. It has three
 * optional ZPInputParam fields: mapViewKey at tag 1, markerIndex at tag 2 and show at tag 3.
 * encodedSize and both encode methods apply the same null checks, so a null field adds no bytes
 * and writes no tag. decode leaves a field null when its tag is absent. redact runs each present
 * field through ZPInputParam.ADAPTER.redact and drops unknownFields.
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

class ZPOnInfoWindowAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<ZPMapViewUIAction.ZPOnInfoWindow>,
  syntax: Syntax
) : ProtoAdapter<ZPMapViewUIAction.ZPOnInfoWindow>(fieldEncoding, type, "type.googleapis.com/ZPMapViewUIAction.ZPOnInfoWindow", syntax, null, "BusinessLogic.proto") {
  override fun encodedSize(value: ZPMapViewUIAction.ZPOnInfoWindow): Int {
    // The size must match exactly what encode writes: the unknown-field bytes plus each non-null
    // field with its tag and length prefix. An instance with all three fields null and no unknown
    // fields sizes to 0.
    var size = value.unknownFields.size
    if (value.mapViewKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mapViewKey)
    if (value.markerIndex != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.markerIndex)
    if (value.show != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.show)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPMapViewUIAction.ZPOnInfoWindow) {
    if (value.mapViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
    if (value.markerIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.markerIndex)
    if (value.show != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.show)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: ZPMapViewUIAction.ZPOnInfoWindow) {
    // Because writing runs backwards, unknown fields go first and tag 1 last. The final bytes then
    // read tags 1, 2, 3 followed by unknown fields, matching the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.show != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.show)
    if (value.markerIndex != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.markerIndex)
    if (value.mapViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
  }

  override fun decode(reader: ProtoReader): ZPMapViewUIAction.ZPOnInfoWindow {
    var mapViewKey: ZPInputParam? = null
    var markerIndex: ZPInputParam? = null
    var show: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If a tag appears more than once, each decode overwrites the variable, so the last
        // occurrence wins rather than being merged.
        1 -> mapViewKey = ZPInputParam.ADAPTER.decode(reader)
        2 -> markerIndex = ZPInputParam.ADAPTER.decode(reader)
        3 -> show = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // unknownFields is the value forEachTag returns, made up of the tags handed to
    // readUnknownField or added through addUnknownField.
    return ZPMapViewUIAction.ZPOnInfoWindow(
      mapViewKey = mapViewKey,
      markerIndex = markerIndex,
      show = show,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: ZPMapViewUIAction.ZPOnInfoWindow): ZPMapViewUIAction.ZPOnInfoWindow = value.copy(
    mapViewKey = value.mapViewKey?.let(ZPInputParam.ADAPTER::redact),
    markerIndex = value.markerIndex?.let(ZPInputParam.ADAPTER::redact),
    show = value.show?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
