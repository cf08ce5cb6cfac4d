/*
 * Holds up to six optional map-accessory settings as one immutable proto3 message: marker,
 * polyline and circle configurations under tags 1–3, and three ZPInputParam values under tags 4–6.
 * It also keeps any unknown fields read from the wire. The companion ADAPTER does all wire work
 * (size, forward and reverse encoding, decoding, redaction), and each of those steps visits the
 * same six tags. Decoding fills local variables first and then builds a single instance. equals,
 * hashCode and toString treat a null field as an absent one, and hashCode caches its result in the
 * base Message.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Each field uses OMIT_IDENTITY, so null means the field is absent: it is skipped on encode and
 * stays null after decode when its tag does not appear.
 */
class ZPMapAccessories(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapMarkerAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val markerAdapter: ZPMapMarkerAdapter? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapPolylineAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val polylineAdapter: ZPMapPolylineAdapter? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapCircleAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val circleAdapter: ZPMapCircleAdapter? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val markerData: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val polylineData: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val circleData: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMapAccessories, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so the only way to get a changed instance is copy.
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value. For example, copy(circleData = p) keeps the
    // other five fields and the unknownFields bytes, and changes only tag 6.
    fun copy(
        markerAdapter: ZPMapMarkerAdapter? = this.markerAdapter,
        polylineAdapter: ZPMapPolylineAdapter? = this.polylineAdapter,
        circleAdapter: ZPMapCircleAdapter? = this.circleAdapter,
        markerData: ZPInputParam? = this.markerData,
        polylineData: ZPInputParam? = this.polylineData,
        circleData: ZPInputParam? = this.circleData,
        unknownFields: ByteString = this.unknownFields,
    ) = ZPMapAccessories(markerAdapter, polylineAdapter, circleAdapter, markerData, polylineData, circleData, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMapAccessories) return false
        // Unknown bytes count toward equality, so two messages with the same six fields but
        // different unread wire data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (markerAdapter != other.markerAdapter) return false
        if (polylineAdapter != other.polylineAdapter) return false
        if (circleAdapter != other.circleAdapter) return false
        if (markerData != other.markerData) return false
        if (polylineData != other.polylineData) return false
        if (circleData != other.circleData) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache in which 0 means "not computed yet". A message whose real hash
        // is 0 is therefore recomputed on every call, but it still gets the same answer.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 but still multiplies the running value by 37. For example, with
            // only circleData set, the hash is unknownFields.hashCode()·37⁶ +
            // circleData.hashCode(), so the order of these lines fixes the value.
            result = result * 37 + (markerAdapter?.hashCode() ?: 0)
            result = result * 37 + (polylineAdapter?.hashCode() ?: 0)
            result = result * 37 + (circleAdapter?.hashCode() ?: 0)
            result = result * 37 + (markerData?.hashCode() ?: 0)
            result = result * 37 + (polylineData?.hashCode() ?: 0)
            result = result * 37 + (circleData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, so an empty message prints as "ZPMapAccessories{}".
    override fun toString(): String {
        // Nested values print through their own toString, and unknownFields are left out of the
        // text.
        val result = mutableListOf<String>()
        if (markerAdapter != null) result += """markerAdapter=$markerAdapter"""
        if (polylineAdapter != null) result += """polylineAdapter=$polylineAdapter"""
        if (circleAdapter != null) result += """circleAdapter=$circleAdapter"""
        if (markerData != null) result += """markerData=$markerData"""
        if (polylineData != null) result += """polylineData=$polylineData"""
        if (circleData != null) result += """circleData=$circleData"""
        return result.joinToString(prefix = "ZPMapAccessories{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMapAccessories> = object : ProtoAdapter<ZPMapAccessories>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPMapAccessories::class, 
            "type.googleapis.com/ZPMapAccessories", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Adds the raw unknownFields length to the tagged, length-prefixed size of each
            // non-null field. This total has to match what encode writes, because the enclosing
            // message's length prefix is built from it.
            override fun encodedSize(value: ZPMapAccessories): Int {
                var size = value.unknownFields.size
                if (value.markerAdapter != null) size += ZPMapMarkerAdapter.ADAPTER.encodedSizeWithTag(1, value.markerAdapter)
                if (value.polylineAdapter != null) size += ZPMapPolylineAdapter.ADAPTER.encodedSizeWithTag(2, value.polylineAdapter)
                if (value.circleAdapter != null) size += ZPMapCircleAdapter.ADAPTER.encodedSizeWithTag(3, value.circleAdapter)
                if (value.markerData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.markerData)
                if (value.polylineData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.polylineData)
                if (value.circleData != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.circleData)
                return size
            }

            // Writes present fields in ascending tag order and then appends the preserved unknown
            // bytes unchanged, so they survive a decode–encode round trip.
            override fun encode(writer: ProtoWriter, value: ZPMapAccessories) {
                if (value.markerAdapter != null) ZPMapMarkerAdapter.ADAPTER.encodeWithTag(writer, 1, value.markerAdapter)
                if (value.polylineAdapter != null) ZPMapPolylineAdapter.ADAPTER.encodeWithTag(writer, 2, value.polylineAdapter)
                if (value.circleAdapter != null) ZPMapCircleAdapter.ADAPTER.encodeWithTag(writer, 3, value.circleAdapter)
                if (value.markerData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.markerData)
                if (value.polylineData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.polylineData)
                if (value.circleData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.circleData)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Writing
            // unknownFields first and then tags 6 down to 1 gives the same final byte order as the
            // forward encode: tag 1 first, unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: ZPMapAccessories) {
                writer.writeBytes(value.unknownFields)
                if (value.circleData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.circleData)
                if (value.polylineData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.polylineData)
                if (value.markerData != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.markerData)
                if (value.circleAdapter != null) ZPMapCircleAdapter.ADAPTER.encodeWithTag(writer, 3, value.circleAdapter)
                if (value.polylineAdapter != null) ZPMapPolylineAdapter.ADAPTER.encodeWithTag(writer, 2, value.polylineAdapter)
                if (value.markerAdapter != null) ZPMapMarkerAdapter.ADAPTER.encodeWithTag(writer, 1, value.markerAdapter)
            }

            override fun decode(reader: ProtoReader): ZPMapAccessories {
                var markerAdapter: ZPMapMarkerAdapter? = null
                var polylineAdapter: ZPMapPolylineAdapter? = null
                var circleAdapter: ZPMapCircleAdapter? = null
                var markerData: ZPInputParam? = null
                var polylineData: ZPInputParam? = null
                var circleData: ZPInputParam? = null
                // forEachTag reads one field at a time until the message ends, and returns the
                // bytes that readUnknownField collected for tags other than 1–6.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Plain assignment means that if a tag appears twice, the later value
                        // replaces the earlier one.
                        1 -> markerAdapter = ZPMapMarkerAdapter.ADAPTER.decode(reader)
                        2 -> polylineAdapter = ZPMapPolylineAdapter.ADAPTER.decode(reader)
                        3 -> circleAdapter = ZPMapCircleAdapter.ADAPTER.decode(reader)
                        4 -> markerData = ZPInputParam.ADAPTER.decode(reader)
                        5 -> polylineData = ZPInputParam.ADAPTER.decode(reader)
                        6 -> circleData = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag not found in the input leaves its field null.
                return ZPMapAccessories(
                    markerAdapter = markerAdapter,
                    polylineAdapter = polylineAdapter,
                    circleAdapter = circleAdapter,
                    markerData = markerData,
                    polylineData = polylineData,
                    circleData = circleData,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message goes through its own adapter's redact, null fields stay
            // null, and unknownFields is cleared, since its contents can't be inspected field by
            // field.
            override fun redact(value: ZPMapAccessories) = value.copy(
                markerAdapter = value.markerAdapter?.let(ZPMapMarkerAdapter.ADAPTER::redact),
                polylineAdapter = value.polylineAdapter?.let(ZPMapPolylineAdapter.ADAPTER::redact),
                circleAdapter = value.circleAdapter?.let(ZPMapCircleAdapter.ADAPTER::redact),
                markerData = value.markerData?.let(ZPInputParam.ADAPTER::redact),
                polylineData = value.polylineData?.let(ZPInputParam.ADAPTER::redact),
                circleData = value.circleData?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0L, so every serialized form of this class carries the same version id.
         */
        private const val serialVersionUID: Long = 0L
    }
}
