/*
 * Models a proto3 map-view action message on the Wire runtime. The outer ZPMapViewUIAction carries
 * at most one of three actions: zoom to a bound, a marker info window, or zoom to the device
 * location, each its own nested message. Nested fields are ZPInputParam values, apart from one
 * ZPCoordinate in ZPZoomToBound. Each type's companion ADAPTER handles sizing, encoding, decoding
 * and redaction: the outer adapter hands tags 1 to 3 to the nested adapters, which hand their own
 * fields to the ZPInputParam and ZPCoordinate adapters. Instances are immutable and changed only
 * through copy, and tags a type does not know are kept as raw bytes and written back after the
 * known fields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPCoordinate
import okio.ByteString

/**
 * The three action properties share oneofName MapViewAction and so form a single choice. Tags 1, 2
 * and 3 are their wire field numbers and must match the branches in the companion adapter's encode
 * and decode. unknownFields defaults to empty and is handed to Message together with ADAPTER.
 */
@Suppress("DEPRECATION")
class ZPMapViewUIAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction${'$'}ZPZoomToBound#ADAPTER",
        oneofName = "MapViewAction",
        schemaIndex = 0
    )
    val zoomToBound: ZPZoomToBound? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction${'$'}ZPOnInfoWindow#ADAPTER",
        oneofName = "MapViewAction",
        schemaIndex = 1
    )
    val onMarkerInfoWindow: ZPOnInfoWindow? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction${'$'}ZPZoomToMyLocation#ADAPTER",
        oneofName = "MapViewAction",
        schemaIndex = 2
    )
    val zoomToMyLocation: ZPZoomToMyLocation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMapViewUIAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * The oneof rule is enforced on every construction path, including copy and decode, and two or
     * more non-null actions throw IllegalArgumentException. For example, bytes that carry both tag
     * 1 and tag 3 decode into two non-null locals, and building the instance at the end of decode
     * fails here. All three null is allowed and means no action is set.
     */
    init {
        require(countNonNull(zoomToBound, onMarkerInfoWindow, zoomToMyLocation) <= 1) {
            "At most one of " +
            "zoomToBound, onMarkerInfoWindow, zoomToMyLocation may be non-null"
        }
    }

    /**
     * The result goes through the constructor, so the one-action check still applies: calling
     * copy(zoomToMyLocation = x) on an instance that holds zoomToBound throws unless zoomToBound =
     * null is passed as well.
     */
    fun copy(
        zoomToBound: ZPZoomToBound? = this.zoomToBound,
        onMarkerInfoWindow: ZPOnInfoWindow? = this.onMarkerInfoWindow,
        zoomToMyLocation: ZPZoomToMyLocation? = this.zoomToMyLocation,
        unknownFields: ByteString = this.unknownFields
    ): ZPMapViewUIAction = ZPMapViewUIAction(zoomToBound, onMarkerInfoWindow, zoomToMyLocation,
        unknownFields)

    /**
     * Value equality over the three actions and unknownFields, so two instances with the same
     * action but different preserved unknown bytes are not equal. Nested actions compare through
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMapViewUIAction) return false
        if (unknownFields != other.unknownFields) return false
        if (zoomToBound != other.zoomToBound) return false
        if (onMarkerInfoWindow != other.onMarkerInfoWindow) return false
        if (zoomToMyLocation != other.zoomToMyLocation) return false
        return true
    }

    /**
     * The hash is computed once and stored in the hashCode field inherited from Message, where 0
     * means not yet computed, so a mix that really comes out as 0 is recomputed on each call. A
     * null property adds 0 through Kotlin's nullable hashCode, so with all three actions null the
     * result is the unknownFields hash times 37*37*37 = 50653, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + zoomToBound.hashCode()
            result = result * 37 + onMarkerInfoWindow.hashCode()
            result = result * 37 + zoomToMyLocation.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null actions are listed and unknownFields never appear, so an instance with nothing
     * set prints as ZPMapViewUIAction{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (zoomToBound != null) result += """zoomToBound=$zoomToBound"""
        if (onMarkerInfoWindow != null) result += """onMarkerInfoWindow=$onMarkerInfoWindow"""
        if (zoomToMyLocation != null) result += """zoomToMyLocation=$zoomToMyLocation"""
        return result.joinToString(prefix = "ZPMapViewUIAction{", separator = ", ", postfix = "}")
    }

    /**
     * Level ERROR turns any Kotlin call to newBuilder into a compile error, and the body only
     * throws AssertionError, so instances come from the constructor, copy or the adapter.
     */
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Marker info-window action with three ZPInputParam fields at tags 1 to 3, all labelled
     * OMIT_IDENTITY. A null field writes nothing and comes back from decode as null. There is no
     * oneof and no init check, so any mix of the three may be set.
     */
    class ZPOnInfoWindow(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val mapViewKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val markerIndex: ZPInputParam? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val show: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ZPOnInfoWindow, Nothing>(ADAPTER, unknownFields) {
        // The adapter's redact below builds its result through this method, passing every field
        // explicitly.
        fun copy(
            mapViewKey: ZPInputParam? = this.mapViewKey,
            markerIndex: ZPInputParam? = this.markerIndex,
            show: ZPInputParam? = this.show,
            unknownFields: ByteString = this.unknownFields
        ): ZPOnInfoWindow = ZPOnInfoWindow(mapViewKey, markerIndex, show, unknownFields)

        // unknownFields is compared first, then mapViewKey, markerIndex and show, stopping at the
        // first difference.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPOnInfoWindow) return false
            if (unknownFields != other.unknownFields) return false
            if (mapViewKey != other.mapViewKey) return false
            if (markerIndex != other.markerIndex) return false
            if (show != other.show) return false
            return true
        }

        // Uses the same caching scheme as the outer hashCode, folding in mapViewKey, markerIndex
        // and show in that order as result * 37 + field hash.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + mapViewKey.hashCode()
                result = result * 37 + markerIndex.hashCode()
                result = result * 37 + show.hashCode()
                hashCode = result
            }
            return result
        }

        // Null fields are skipped, so a window action with only show set prints as
        // ZPOnInfoWindow{show=...}, using that value's own toString.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mapViewKey != null) result += """mapViewKey=$mapViewKey"""
            if (markerIndex != null) result += """markerIndex=$markerIndex"""
            if (show != null) result += """show=$show"""
            return result.joinToString(prefix = "ZPOnInfoWindow{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR
        )
        // Cannot be called from Kotlin; a Java caller still reaches the body and gets an
        // AssertionError.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // @JvmField exposes ADAPTER as a plain static field, which is the member that the
            // outer class's WireField adapter string points to with #ADAPTER. LENGTH_DELIMITED
            // means this message is written with a length prefix when nested in the outer one.
            @JvmField
            val ADAPTER: ProtoAdapter<ZPOnInfoWindow> = object : ProtoAdapter<ZPOnInfoWindow>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPOnInfoWindow::class,
                "type.googleapis.com/ZD.SDK.ZPMapViewUIAction.ZPOnInfoWindow",
                PROTO_3,
                null,
                "ZPMapView.proto"
            ) {
                // Adds each field's tagged size, which is 0 for a null field, plus the raw unknown
                // bytes. The result must agree with what encode writes, because the forward writer
                // uses it as the length prefix when this message is nested.
                override fun encodedSize(value: ZPOnInfoWindow): Int = 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mapViewKey) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.markerIndex) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.show) + 
                    value.unknownFields.size

                // Writes tags 1, 2 and 3 in order, then the unknown bytes kept from decoding, so
                // fields this type does not know still reach the next reader.
                override fun encode(writer: ProtoWriter, value: ZPOnInfoWindow) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.markerIndex)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.show)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the back, so the steps run opposite to
                // the forward encode. The finished bytes are the same: tag 1, 2, 3, then the
                // unknown fields.
                override fun encode(writer: ReverseProtoWriter, value: ZPOnInfoWindow) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.show)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.markerIndex)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
                }

                // Fields absent from the input stay null. A tag seen twice keeps its last value.
                // Any other tag goes to readUnknownField, and forEachTag gathers those bytes and
                // returns them as unknownFields.
                override fun decode(reader: ProtoReader): ZPOnInfoWindow {
                    var mapViewKey: ZPInputParam? = null
                    var markerIndex: ZPInputParam? = null
                    var show: ZPInputParam? = null
                    val unknownFields  = reader.forEachTag{tag ->
                        when(tag){
                            1 -> mapViewKey = ZPInputParam.ADAPTER.decode(reader)
                            2 -> markerIndex = ZPInputParam.ADAPTER.decode(reader)
                            3 -> show = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Arguments are passed by name, and this type's constructor has no checks, so
                    // any combination read from the wire is accepted.
                    return ZPOnInfoWindow(mapViewKey = mapViewKey, markerIndex = markerIndex, show
                        = show, unknownFields = unknownFields)
                }

                // Each non-null field goes through ZPInputParam's own redact, nulls stay null, and
                // unknownFields is emptied so no unparsed bytes carry over into the redacted copy.
                override fun redact(value: ZPOnInfoWindow): ZPOnInfoWindow =
                    value.copy(mapViewKey = value.mapViewKey?.let(ZPInputParam.ADAPTER::redact),
                        markerIndex = value.markerIndex?.let(ZPInputParam.ADAPTER::redact), show =
                        value.show?.let(ZPInputParam.ADAPTER::redact), unknownFields =
                        ByteString.EMPTY)
            }

            // Version id for Java serialization of this class, fixed at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Zoom-to-bound action with five fields. coordinate at tag 3 is a ZPCoordinate, and the rest
     * are ZPInputParam. Tags 1 to 3 carry OMIT_IDENTITY, while padding at 4 and animationDuration
     * at 5 have no label set; the adapter below still treats all five the same, writing nothing
     * for a null field.
     */
    class ZPZoomToBound(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val mapViewKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val coordinateData: ZPInputParam? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPCoordinate#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val coordinate: ZPCoordinate? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 3
        )
        val padding: ZPInputParam? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 4
        )
        val animationDuration: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ZPZoomToBound, Nothing>(ADAPTER, unknownFields) {
        /**
         * The constructor call is positional, so when a field is added its argument must go into
         * the same slot here as in the constructor.
         */
        fun copy(
            mapViewKey: ZPInputParam? = this.mapViewKey,
            coordinateData: ZPInputParam? = this.coordinateData,
            coordinate: ZPCoordinate? = this.coordinate,
            padding: ZPInputParam? = this.padding,
            animationDuration: ZPInputParam? = this.animationDuration,
            unknownFields: ByteString = this.unknownFields
        ): ZPZoomToBound = ZPZoomToBound(mapViewKey, coordinateData, coordinate, padding,
            animationDuration, unknownFields)

        /**
         * Checks unknownFields and then the five fields in declaration order, returning false at
         * the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPZoomToBound) return false
            if (unknownFields != other.unknownFields) return false
            if (mapViewKey != other.mapViewKey) return false
            if (coordinateData != other.coordinateData) return false
            if (coordinate != other.coordinate) return false
            if (padding != other.padding) return false
            if (animationDuration != other.animationDuration) return false
            return true
        }

        /**
         * Cached like the other hashCode methods. With five fields folded in, a message whose
         * fields are all null hashes to the unknownFields hash times 37^5 = 69343957, wrapping on
         * Int overflow.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + mapViewKey.hashCode()
                result = result * 37 + coordinateData.hashCode()
                result = result * 37 + coordinate.hashCode()
                result = result * 37 + padding.hashCode()
                result = result * 37 + animationDuration.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Set fields print in declaration order whatever order they were assigned in, so with
         * padding and coordinate both set, coordinate comes first.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mapViewKey != null) result += """mapViewKey=$mapViewKey"""
            if (coordinateData != null) result += """coordinateData=$coordinateData"""
            if (coordinate != null) result += """coordinate=$coordinate"""
            if (padding != null) result += """padding=$padding"""
            if (animationDuration != null) result += """animationDuration=$animationDuration"""
            return result.joinToString(prefix = "ZPZoomToBound{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR
        )
        /**
         * A compile error from Kotlin; from Java it throws AssertionError.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // LENGTH_DELIMITED and PROTO_3 match the other adapters in this file, so the outer
            // adapter can embed this message under tag 1.
            @JvmField
            val ADAPTER: ProtoAdapter<ZPZoomToBound> = object : ProtoAdapter<ZPZoomToBound>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPZoomToBound::class,
                "type.googleapis.com/ZD.SDK.ZPMapViewUIAction.ZPZoomToBound",
                PROTO_3,
                null,
                "ZPMapView.proto"
            ) {
                // Uses ZPCoordinate.ADAPTER for tag 3 and ZPInputParam.ADAPTER for the others. A
                // message with every field null and no unknown bytes has size 0.
                override fun encodedSize(value: ZPZoomToBound): Int = 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mapViewKey) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.coordinateData) + 
                    ZPCoordinate.ADAPTER.encodedSizeWithTag(3, value.coordinate) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.padding) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.animationDuration) + 
                    value.unknownFields.size

                // Writes tags 1 to 5 in order, then the preserved unknown bytes. The adapter used
                // for each tag here must be the same one decode uses for that tag, or the bytes
                // will not read back.
                override fun encode(writer: ProtoWriter, value: ZPZoomToBound) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.coordinateData)
                    ZPCoordinate.ADAPTER.encodeWithTag(writer, 3, value.coordinate)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.padding)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.animationDuration)
                    writer.writeBytes(value.unknownFields)
                }

                // Produces the same bytes as the forward encode but back to front: the unknown
                // bytes are written first so that they end up last.
                override fun encode(writer: ReverseProtoWriter, value: ZPZoomToBound) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.animationDuration)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.padding)
                    ZPCoordinate.ADAPTER.encodeWithTag(writer, 3, value.coordinate)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.coordinateData)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
                }

                // Tag 3 is read with ZPCoordinate.ADAPTER and tags 1, 2, 4 and 5 with
                // ZPInputParam.ADAPTER. A tag such as 6 goes to readUnknownField and is kept for
                // re-encoding.
                override fun decode(reader: ProtoReader): ZPZoomToBound {
                    var mapViewKey: ZPInputParam? = null
                    var coordinateData: ZPInputParam? = null
                    var coordinate: ZPCoordinate? = null
                    var padding: ZPInputParam? = null
                    var animationDuration: ZPInputParam? = null
                    val unknownFields  = reader.forEachTag{tag ->
                        when(tag){
                            1 -> mapViewKey = ZPInputParam.ADAPTER.decode(reader)
                            2 -> coordinateData = ZPInputParam.ADAPTER.decode(reader)
                            3 -> coordinate = ZPCoordinate.ADAPTER.decode(reader)
                            4 -> padding = ZPInputParam.ADAPTER.decode(reader)
                            5 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments make the order here independent of the constructor's
                    // parameter order.
                    return ZPZoomToBound(mapViewKey = mapViewKey, coordinateData =
                        coordinateData, coordinate = coordinate, padding = padding,
                        animationDuration = animationDuration, unknownFields = unknownFields)
                }

                // All five fields are redacted through their own adapters, including the
                // ZPCoordinate one, with nulls kept as null and unknownFields cleared.
                override fun redact(value: ZPZoomToBound): ZPZoomToBound =
                    value.copy(mapViewKey = value.mapViewKey?.let(ZPInputParam.ADAPTER::redact),
                        coordinateData = value.coordinateData?.let(ZPInputParam.ADAPTER::redact),
                        coordinate = value.coordinate?.let(ZPCoordinate.ADAPTER::redact),
                        padding = value.padding?.let(ZPInputParam.ADAPTER::redact),
                        animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY)
            }

            // Java serialization version id, fixed at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Zoom-to-my-location action. mapViewKey at tag 1 is labelled OMIT_IDENTITY, and zoomLevel and
     * animationDuration at tags 2 and 3 have no label. All three are nullable ZPInputParam values.
     */
    class ZPZoomToMyLocation(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val mapViewKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 1
        )
        val zoomLevel: ZPInputParam? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 2
        )
        val animationDuration: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ZPZoomToMyLocation, Nothing>(ADAPTER, unknownFields) {
        /**
         * Goes through the constructor like the other copy methods, and this type adds no checks.
         */
        fun copy(
            mapViewKey: ZPInputParam? = this.mapViewKey,
            zoomLevel: ZPInputParam? = this.zoomLevel,
            animationDuration: ZPInputParam? = this.animationDuration,
            unknownFields: ByteString = this.unknownFields
        ): ZPZoomToMyLocation = ZPZoomToMyLocation(mapViewKey, zoomLevel, animationDuration,
            unknownFields)

        /**
         * Equal only when unknownFields and all three fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPZoomToMyLocation) return false
            if (unknownFields != other.unknownFields) return false
            if (mapViewKey != other.mapViewKey) return false
            if (zoomLevel != other.zoomLevel) return false
            if (animationDuration != other.animationDuration) return false
            return true
        }

        /**
         * Folds in mapViewKey, zoomLevel and animationDuration after the unknownFields hash. With
         * all three null the result is that hash times 50653.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + mapViewKey.hashCode()
                result = result * 37 + zoomLevel.hashCode()
                result = result * 37 + animationDuration.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Absent fields are left out, so an empty instance prints as ZPZoomToMyLocation{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mapViewKey != null) result += """mapViewKey=$mapViewKey"""
            if (zoomLevel != null) result += """zoomLevel=$zoomLevel"""
            if (animationDuration != null) result += """animationDuration=$animationDuration"""
            return result.joinToString(prefix = "ZPZoomToMyLocation{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin",
            level = DeprecationLevel.ERROR
        )
        /**
         * A compile error from Kotlin and an AssertionError if reached from Java.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // This is the adapter the outer class's tag 3 field names in its WireField annotation
            // and uses for sizing, encoding and decoding that action.
            @JvmField
            val ADAPTER: ProtoAdapter<ZPZoomToMyLocation> = object : 
                ProtoAdapter<ZPZoomToMyLocation>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPZoomToMyLocation::class,
                "type.googleapis.com/ZD.SDK.ZPMapViewUIAction.ZPZoomToMyLocation",
                PROTO_3,
                null,
                "ZPMapView.proto"
            ) {
                // The three tagged sizes plus the unknown bytes. This message contributes 0 when
                // every field is null and nothing unknown was kept.
                override fun encodedSize(value: ZPZoomToMyLocation): Int = 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mapViewKey) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.zoomLevel) + 
                    ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.animationDuration) + 
                    value.unknownFields.size

                // Writes tag order 1, 2, 3 and then the raw unknown bytes.
                override fun encode(writer: ProtoWriter, value: ZPZoomToMyLocation) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.zoomLevel)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
                    writer.writeBytes(value.unknownFields)
                }

                // The steps are mirrored for the back-to-front writer: unknown bytes first, then
                // tags 3, 2 and 1, giving the same final layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPZoomToMyLocation) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.zoomLevel)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapViewKey)
                }

                // Each known tag replaces the matching local, so a repeated tag keeps its last
                // value. Other tags are collected into unknownFields.
                override fun decode(reader: ProtoReader): ZPZoomToMyLocation {
                    var mapViewKey: ZPInputParam? = null
                    var zoomLevel: ZPInputParam? = null
                    var animationDuration: ZPInputParam? = null
                    val unknownFields  = reader.forEachTag{tag ->
                        when(tag) {
                            1 -> mapViewKey = ZPInputParam.ADAPTER.decode(reader)
                            2 -> zoomLevel = ZPInputParam.ADAPTER.decode(reader)
                            3 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the result from the locals, with null for any tag that never
                    // appeared.
                    return ZPZoomToMyLocation(mapViewKey = mapViewKey, zoomLevel = zoomLevel,
                        animationDuration = animationDuration, unknownFields = unknownFields)
                }

                // Redacts the three fields with ZPInputParam's redact and drops unknownFields.
                override fun redact(value: ZPZoomToMyLocation): ZPZoomToMyLocation =
                    value.copy(mapViewKey = value.mapViewKey?.let(ZPInputParam.ADAPTER::redact),
                        zoomLevel = value.zoomLevel?.let(ZPInputParam.ADAPTER::redact),
                        animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY)
            }

            // Java serialization version id, fixed at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * The outer adapter passed to Message in the class header, and the one the nested types'
         * adapters are embedded through. LENGTH_DELIMITED lets this message itself sit inside a
         * larger message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMapViewUIAction> = object : ProtoAdapter<ZPMapViewUIAction>(
            FieldEncoding.LENGTH_DELIMITED, ZPMapViewUIAction::class,
            "type.googleapis.com/ZD.SDK.ZPMapViewUIAction", PROTO_3, null, "ZPMapView.proto"
        ) {
            // Because init allows at most one non-null action, at most one of the three terms is
            // non-zero. That term includes the tag, the length prefix and the nested message's own
            // encodedSize.
            override fun encodedSize(value: ZPMapViewUIAction): Int = 
                ZPZoomToBound.ADAPTER.encodedSizeWithTag(1, value.zoomToBound) + 
                ZPOnInfoWindow.ADAPTER.encodedSizeWithTag(2, value.onMarkerInfoWindow) + 
                ZPZoomToMyLocation.ADAPTER.encodedSizeWithTag(3, value.zoomToMyLocation) + 
                value.unknownFields.size

            // Only the set action produces bytes, so the oneof appears on the wire as a single
            // field, followed by any preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ZPMapViewUIAction) {
                ZPZoomToBound.ADAPTER.encodeWithTag(writer, 1, value.zoomToBound)
                ZPOnInfoWindow.ADAPTER.encodeWithTag(writer, 2, value.onMarkerInfoWindow)
                ZPZoomToMyLocation.ADAPTER.encodeWithTag(writer, 3, value.zoomToMyLocation)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode for the back-to-front writer, so the bytes read tag 1, 2,
            // 3 and then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ZPMapViewUIAction) {
                writer.writeBytes(value.unknownFields)
                ZPZoomToMyLocation.ADAPTER.encodeWithTag(writer, 3, value.zoomToMyLocation)
                ZPOnInfoWindow.ADAPTER.encodeWithTag(writer, 2, value.onMarkerInfoWindow)
                ZPZoomToBound.ADAPTER.encodeWithTag(writer, 1, value.zoomToBound)
            }

            // Each action tag is decoded into its own local. If the same tag appears twice, the
            // later nested message replaces the earlier one instead of being merged into it.
            override fun decode(reader: ProtoReader): ZPMapViewUIAction {
                var zoomToBound: ZPZoomToBound? = null
                var onMarkerInfoWindow: ZPOnInfoWindow? = null
                var zoomToMyLocation: ZPZoomToMyLocation? = null
                val unknownFields  = reader.forEachTag{tag ->
                    when(tag) {
                        // Each nested adapter reads its own length-prefixed message, so nested
                        // unknown tags are kept inside that nested message, not in the outer
                        // unknownFields.
                        1 -> zoomToBound = ZPZoomToBound.ADAPTER.decode(reader)
                        2 -> onMarkerInfoWindow = ZPOnInfoWindow.ADAPTER.decode(reader)
                        3 -> zoomToMyLocation = ZPZoomToMyLocation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's one-action check runs here, so input carrying more than one
                // different action tag makes decode throw instead of returning.
                return ZPMapViewUIAction(zoomToBound = zoomToBound, onMarkerInfoWindow =
                    onMarkerInfoWindow, zoomToMyLocation = zoomToMyLocation, unknownFields =
                    unknownFields)
            }

            // Only the one set action is passed to its own adapter's redact, which in turn redacts
            // that action's fields. Outer and nested unknownFields are all emptied.
            override fun redact(value: ZPMapViewUIAction): ZPMapViewUIAction =
                value.copy(zoomToBound = value.zoomToBound?.let(ZPZoomToBound.ADAPTER::redact),
                    onMarkerInfoWindow = value.onMarkerInfoWindow?.let(ZPOnInfoWindow.ADAPTER::redact),
                    zoomToMyLocation = value.zoomToMyLocation?.let(ZPZoomToMyLocation.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY)
        }

        /**
         * Java serialization version id for the outer class, fixed at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
