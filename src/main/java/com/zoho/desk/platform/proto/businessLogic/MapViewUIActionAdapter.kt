/*
 * Converts ZPMapViewUIAction messages to and from the protobuf wire format. The message has three
 * optional nested messages under tags 1 to 3, and each nested adapter does its own part of the
 * work. decode reads tags until the reader reports the end of the message. encode and encodedSize
 * go through the same fields and tags. The reverse encode writes those fields back to front, so
 * its output bytes match the forward encode. Unknown fields are kept as raw bytes and written back
 * out, except by redact, which redacts each nested value and drops them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [ZPMapViewUIAction] messages.
 */
internal class MapViewUIActionAdapter(
  fieldEncoding: FieldEncoding,
  kotlinType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPMapViewUIAction>(
  fieldEncoding,
  kotlinType,
  "type.googleapis.com/ZPMapViewUIAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPMapViewUIAction {
    val token = reader.beginMessage()
    var zoomToBound: ZPMapViewUIAction.ZPZoomToBound? = null
    var onMarkerInfoWindow: ZPMapViewUIAction.ZPOnInfoWindow? = null
    var zoomToMyLocation: ZPMapViewUIAction.ZPZoomToMyLocation? = null

    while (true) {
      // A repeated tag overwrites the earlier value, so the last occurrence wins. nextTag returns
      // -1 once the bytes of this message are used up.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> zoomToBound = ZPMapViewUIAction.ZPZoomToBound.ADAPTER.decode(reader)
        2 -> onMarkerInfoWindow = ZPMapViewUIAction.ZPOnInfoWindow.ADAPTER.decode(reader)
        3 -> zoomToMyLocation = ZPMapViewUIAction.ZPZoomToMyLocation.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // endMessageAndGetUnknownFields has to follow the loop and use the token from beginMessage. It
    // closes the message and gathers every skipped tag, such as a tag 4 field, into unknownFields.
    return ZPMapViewUIAction(
      zoomToBound = zoomToBound,
      onMarkerInfoWindow = onMarkerInfoWindow,
      zoomToMyLocation = zoomToMyLocation,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPMapViewUIAction) {
    // encodeWithTag writes nothing for a null value, so an unset action takes no bytes.
    ZPMapViewUIAction.ZPZoomToBound.ADAPTER.encodeWithTag(writer, 1, value.zoomToBound)
    ZPMapViewUIAction.ZPOnInfoWindow.ADAPTER.encodeWithTag(writer, 2, value.onMarkerInfoWindow)
    ZPMapViewUIAction.ZPZoomToMyLocation.ADAPTER.encodeWithTag(writer, 3, value.zoomToMyLocation)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPMapViewUIAction): Int {
    var size = value.unknownFields.size
    size += ZPMapViewUIAction.ZPZoomToBound.ADAPTER.encodedSizeWithTag(1, value.zoomToBound)
    size += ZPMapViewUIAction.ZPOnInfoWindow.ADAPTER.encodedSizeWithTag(2, value.onMarkerInfoWindow)
    size += ZPMapViewUIAction.ZPZoomToMyLocation.ADAPTER.encodedSizeWithTag(3, value.zoomToMyLocation)
    return size
  }

  override fun redact(value: ZPMapViewUIAction): ZPMapViewUIAction = value.copy(
    zoomToBound = value.zoomToBound?.let(ZPMapViewUIAction.ZPZoomToBound.ADAPTER::redact),
    onMarkerInfoWindow = value.onMarkerInfoWindow?.let(ZPMapViewUIAction.ZPOnInfoWindow.ADAPTER::redact),
    zoomToMyLocation = value.zoomToMyLocation?.let(ZPMapViewUIAction.ZPZoomToMyLocation.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * A ReverseProtoWriter fills from the end, so the unknown bytes go first and tag 3 comes before
   * tag 1. The finished bytes read 1, 2, 3, then the unknown bytes, the same as the forward
   * encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPMapViewUIAction) {
    writer.writeBytes(value.unknownFields)
    ZPMapViewUIAction.ZPZoomToMyLocation.ADAPTER.encodeWithTag(writer, 3, value.zoomToMyLocation)
    ZPMapViewUIAction.ZPOnInfoWindow.ADAPTER.encodeWithTag(writer, 2, value.onMarkerInfoWindow)
    ZPMapViewUIAction.ZPZoomToBound.ADAPTER.encodeWithTag(writer, 1, value.zoomToBound)
  }
}
