/*
 * Converts ZPMapViewUIAction.ZPZoomToBound to and from protobuf bytes: a map view key, coordinate
 * data, a ZPCoordinate, padding and an animation duration, under tags 1 to 5. Tags 1 to 3 are
 * written only when non-null. padding and animationDuration are passed to the adapter without that
 * check, so how a null there is encoded is up to ZPInputParam.ADAPTER. encodedSize and both encode
 * methods must cover the same fields so the reported size matches the bytes written. decode keeps
 * unrecognised tags for encoding again, and redact clears them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPCoordinate
import kotlin.reflect.KClass
import okio.ByteString

class ZoomToBoundAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<ZPMapViewUIAction.ZPZoomToBound>(
    fieldEncoding = fieldEncoding,
    type = type,
    typeUrl = "type.googleapis.com/ZPMapViewUIAction.ZPZoomToBound",
    syntax = syntax,
    identity = null,
    sourceFile = "BusinessLogic.proto"
) {
    override fun encodedSize(value: ZPMapViewUIAction.ZPZoomToBound): Int {
        // Adds what each adapter reports to the unknown bytes. For example, 2 unknown bytes plus
        // fields of 7, 12 and 4 bytes under tags 1, 3 and 4 total 25.
        var size = value.unknownFields.size
        if (value.mapViewKey != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mapViewKey)
        if (value.coordinateData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.coordinateData)
        if (value.coordinate != null) size += ZPCoordinate.ADAPTER.encodedSizeWithTag(3, value.coordinate)
        // Tags 4 and 5 are always added here, matching the forward encode, which always calls the
        // adapter for them.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.padding)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.animationDuration)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPMapViewUIAction.ZPZoomToBound) {
        if (value.mapViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
        if (value.coordinateData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.coordinateData)
        if (value.coordinate != null) ZPCoordinate.ADAPTER.encodeWithTag(writer, 3, value.coordinate)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.padding)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.animationDuration)
        // Unknown bytes come after every known tag; the reverse encode gets the same position by
        // writing them first.
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from the last tag to the first.
    override fun encode(writer: ReverseProtoWriter, value: ZPMapViewUIAction.ZPZoomToBound) {
        writer.writeBytes(value.unknownFields)
        // The buffer fills from its end, so emitting tags 5 down to 1 leaves them reading 1 to 5,
        // the order the forward encode produces.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.animationDuration)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.padding)
        if (value.coordinate != null) ZPCoordinate.ADAPTER.encodeWithTag(writer, 3, value.coordinate)
        if (value.coordinateData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.coordinateData)
        if (value.mapViewKey != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
    }

    override fun decode(reader: ProtoReader): ZPMapViewUIAction.ZPZoomToBound {
        var mapViewKey: ZPInputParam? = null
        var coordinateData: ZPInputParam? = null
        var coordinate: ZPCoordinate? = null
        var padding: ZPInputParam? = null
        var animationDuration: ZPInputParam? = null
        // forEachTag returns the bytes gathered by readUnknownField for tags outside 1 to 5. A tag
        // seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> mapViewKey = ZPInputParam.ADAPTER.decode(reader)
                2 -> coordinateData = ZPInputParam.ADAPTER.decode(reader)
                3 -> coordinate = ZPCoordinate.ADAPTER.decode(reader)
                4 -> padding = ZPInputParam.ADAPTER.decode(reader)
                5 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Any tag missing from the input stays null in the result, and this includes padding and
        // animationDuration.
        return ZPMapViewUIAction.ZPZoomToBound(
            mapViewKey = mapViewKey,
            coordinateData = coordinateData,
            coordinate = coordinate,
            padding = padding,
            animationDuration = animationDuration,
            unknownFields = unknownFields
        )
    }

    /**
     * Each present field is redacted through its own adapter, and nulls stay null. Unknown bytes
     * are emptied so none survive in the copy.
     */
    override fun redact(value: ZPMapViewUIAction.ZPZoomToBound): ZPMapViewUIAction.ZPZoomToBound = value.copy(
        mapViewKey = value.mapViewKey?.let(ZPInputParam.ADAPTER::redact),
        coordinateData = value.coordinateData?.let(ZPInputParam.ADAPTER::redact),
        coordinate = value.coordinate?.let(ZPCoordinate.ADAPTER::redact),
        padding = value.padding?.let(ZPInputParam.ADAPTER::redact),
        animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
