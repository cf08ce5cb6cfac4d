package app.map.model

import com.zoho.desk.platform.proto.type.TypedValue

/**
 * A circle of a map's circle data, its pattern resolved for one record (for DrawCircle): centre,
 * radius, stroke and fill colour, stroke width, whether it is clickable and visible, and its stroke
 * pattern kind; an unset value is an empty TypedValue.
 */
class Circle(
    @JvmField val center: Center,
    @JvmField val radius: TypedValue,
    @JvmField val strokeColor: TypedValue,
    @JvmField val fillColor: TypedValue,
    @JvmField val strokeWidth: TypedValue,
    @JvmField val clickable: TypedValue,
    @JvmField val visible: TypedValue,
    @JvmField val strokePattern: TypedValue,
) {
    class Center(@JvmField val latitude: TypedValue, @JvmField val longitude: TypedValue)
}
