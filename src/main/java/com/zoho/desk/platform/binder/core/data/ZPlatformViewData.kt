/*
 * A mutable holder for everything one view displays: text, image, list and map bridges, map
 * coordinates, a web bridge, visibility, colour, character limit, enablement and accessibility
 * settings, all tagged by key. Most setters swap in a whole new value object and return the same
 * instance, so calls can be chained. Equality and hashing use ten fields and skip key,
 * accessibilityValue and isEnabled, so instances that differ only in those compare equal. Map
 * points come only from CoordinateBuilder, which drops any point lacking latitude or longitude.
 */
package com.zoho.desk.platform.binder.core.data

import android.graphics.drawable.Drawable
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge

class ZPlatformViewData(var key: String) {

    var dataValue: DataValue = DataValue()
    var imageValue: ImageValue = ImageValue()
    var listDataValue: ListDataValue = ListDataValue()
    var mapDataValue: MapDataValue = MapDataValue()
    var mapComponentValue: MapComponentValue = MapComponentValue()
    var webDataBridge: ZPlatformWebViewDataBridge? = null
    var isHide: Boolean = false
    var dataColor: Int = 0
    var maxCharacter: Int? = null
    var conditionalValue: String? = null
    /**
     * Declared val, so the accessibility setters change this one object in place rather than
     * replacing it; it plays no part in equals or hashCode.
     */
    val accessibilityValue = AccessibilityValue()
    /**
     * Not compared in equals or hashCode, so toggling it alone leaves two instances equal.
     */
    var isEnabled: Boolean = true

    data class DataValue(
        val data: CharSequence? = null,
        val placeHolderData: String? = null,
        val rawData: Any? = null
    ) {
        /**
         * Checks the same three fields as the generated equality and gives false for null or any
         * other type; the generated hashCode still uses these fields, so the two agree.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? DataValue)?.let {
                it.data == data &&
                        it.placeHolderData == placeHolderData &&
                        it.rawData == rawData
            } ?: false
        }
    }

    data class ImageValue(
        val placeHolderText: String? = null,
        val placeHolderIcon: Drawable? = null,
        val photoURL: String? = null,
        val rawData: Any? = null
    )

    data class ListDataValue(
        var listDataBridge: ZPlatformListDataBridge? = null,
        val data: ArrayList<ZPlatformContentPatternData>? = null
    )

    data class MapDataValue(
        var mapDataBridge: ZPlatformMapDataBridge? = null,
        var data: ArrayList<ZPlatformContentPatternData>? = null
    )

    data class MapComponentValue(
        var circleRadius: Int? = null,
        var coordinates: List<Coordinate>? = null
    )

    data class AccessibilityValue(
        var contentDescription: String? = null,
        var isHapticFeedbackEnabled: Boolean? = null,
        var accessibilityStatus: AccessibilityStatus = AccessibilityStatus.ENABLE_ACCESSIBILITY,
        var isScreenReaderFocusable: Boolean = false,
        var isKeyboardNavigationCluster: Boolean = false
    )

    enum class AccessibilityStatus {
        ENABLE_ACCESSIBILITY,
        DISABLE_ACCESSIBILITY,
        DISABLE_ACCESSIBILITY_FOR_DESCENDANTS
    }

    /**
     * Runs builder once per index from 0 to count - 1, each time on a fresh builder, and keeps
     * only points that build. For example, count = 3 with longitude left unset at index 1 gives
     * two coordinates. A count of 0 or less gives an empty list.
     */
    fun setMapData(count: Int = 1, circleRadius: Int = 1, builder: Coordinate.CoordinateBuilder.(index: Int)-> Unit)  {
        val data: MutableList<Coordinate> = mutableListOf()
        for(i  in 0 until count) {
            val coordinateBuilder = Coordinate.CoordinateBuilder()
            builder(coordinateBuilder,i)
            coordinateBuilder.build()?.let { data.add(it) }
        }
        // Replaces the whole map component, so coordinates from an earlier call are discarded
        // rather than merged.
        mapComponentValue = MapComponentValue(circleRadius,data)
    }

    fun setData(
        data: CharSequence? = null,
        placeHolderData: String? = null,
        rawData: Any? = null
    ): ZPlatformViewData {
        // A new DataValue is created each time, so any argument left out resets to null instead of
        // keeping its earlier value; the image, list and map setters below behave the same way.
        dataValue = DataValue(data, placeHolderData, rawData)
        return this
    }

    fun setImageData(
        placeHolderText: String? = null,
        placeHolderIcon: Drawable? = null,
        photoURL: String? = null,
        rawData: Any? = null
    ): ZPlatformViewData {
        imageValue = ImageValue(placeHolderText, placeHolderIcon, photoURL, rawData)
        return this
    }

    fun setListDataBridge(
        listDataBridge: ZPlatformListDataBridge? = null,
        data: ArrayList<ZPlatformContentPatternData>? = null
    ): ZPlatformViewData {
        listDataValue = ListDataValue(listDataBridge, data)
        return this
    }

    fun setMapDataBridge(
        mapDataBridge: ZPlatformMapDataBridge? = null,
        data: ArrayList<ZPlatformContentPatternData>? = null
    ): ZPlatformViewData {
        mapDataValue = MapDataValue(mapDataBridge, data)
        return this
    }

    fun setWebViewDataBridge(
        webDataBridge: ZPlatformWebViewDataBridge? = null
    ): ZPlatformViewData {
        this.webDataBridge = webDataBridge
        return this
    }

    /**
     * Compares the value objects by their own equality and the bridges and scalars with ==; key,
     * accessibilityValue and isEnabled are not checked.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ZPlatformViewData) return false

        return other.dataValue == dataValue &&
                other.imageValue == imageValue &&
                other.listDataValue == listDataValue &&
                other.mapDataValue == mapDataValue &&
                other.mapComponentValue == mapComponentValue &&
                other.webDataBridge == webDataBridge &&
                other.isHide == this.isHide &&
                other.dataColor == this.dataColor &&
                other.maxCharacter == this.maxCharacter&&
                other.conditionalValue ==this.conditionalValue
    }

    /**
     * Hashes a list of the same ten fields in the same order equals uses, so equal instances give
     * equal hashes.
     */
    override fun hashCode(): Int {
        return listOf(
            dataValue,
            imageValue,
            listDataValue,
            mapDataValue,
            mapComponentValue,
            webDataBridge,
            isHide,
            dataColor,
            maxCharacter,
            conditionalValue
        ).hashCode()
    }

    /**
     * The private constructor means callers can obtain a Coordinate only through
     * CoordinateBuilder.build.
     */
    class Coordinate private constructor(var latitude: Double? = null, var longitude: Double? = null) {
        class CoordinateBuilder() {
            var latitude : Double? = null
            var longitude : Double? = null

            fun setLatitude(lat : Double) : CoordinateBuilder {
                latitude = lat
                return this
            }

            fun setLongitude(lng : Double) : CoordinateBuilder {
                longitude = lng
                return this
            }
            // Yields null unless both latitude and longitude are set
            fun build() : Coordinate? {
                return if(latitude != null && longitude != null) {
                    Coordinate(latitude, longitude)
                } else {
                    null
                }
            }
        }
    }

    fun setBasicAccessibilityData(
        contentDescription: String? = null,
        isHapticFeedbackEnabled: Boolean? = null,
        accessibilityStatus: AccessibilityStatus = AccessibilityStatus.ENABLE_ACCESSIBILITY
    ): ZPlatformViewData {
        // Sets all three fields on every call, so defaults overwrite earlier values, for example a
        // prior content description becomes null when none is passed.
        this.accessibilityValue.apply {
            this.contentDescription = contentDescription
            this.isHapticFeedbackEnabled = isHapticFeedbackEnabled
            this.accessibilityStatus = accessibilityStatus
        }
        return this
    }

    fun setAdvancedAccessibilityData(
        isScreenReaderFocusable: Boolean = false,
        isKeyboardNavigationCluster: Boolean = false
    ): ZPlatformViewData {
        // Touches only these two flags and leaves the fields set by setBasicAccessibilityData
        // unchanged.
        this.accessibilityValue.apply {
            this.isScreenReaderFocusable = isScreenReaderFocusable
            this.isKeyboardNavigationCluster = isKeyboardNavigationCluster
        }
        return this
    }
}
