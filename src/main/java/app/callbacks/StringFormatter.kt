/*
 * Converts a TypedValue's number to Int, Long, Float or Double; the to* functions and the
 * extensions all go through the as* functions.
 */
package app.callbacks

import com.zoho.desk.platform.proto.type.TypedValue

object StringFormatter {
    /**
     * Kotlin's number conversion truncates, so a doubleValue of 2.9 gives 2.
     */
    fun asInt(value: TypedValue): Int = number(value).toInt()
    fun asLong(value: TypedValue): Long = number(value).toLong()
    fun asFloat(value: TypedValue): Float = number(value).toFloat()
    fun asDouble(value: TypedValue): Double = number(value).toDouble()
    fun toInt(value: TypedValue): Int = asInt(value)
    fun toLong(value: TypedValue): Long = asLong(value)
    fun toFloat(value: TypedValue): Float = asFloat(value)
    fun toDouble(value: TypedValue): Double = asDouble(value)
    fun toIntValue(value: TypedValue): Int = asInt(value)

    /**
     * Takes the first non-null of intValue, longValue, floatValue and doubleValue, in that order,
     * so intValue 3 wins over doubleValue 2.5; if all are null, !! throws NullPointerException.
     */
    private fun number(value: TypedValue): Number =
        (value.intValue ?: value.longValue ?: value.floatValue ?: value.doubleValue)!!
}

fun TypedValue.toIntValue(): Int = StringFormatter.asInt(this)
fun TypedValue.toLongValue(): Long = StringFormatter.asLong(this)
fun TypedValue.toFloatValue(): Float = StringFormatter.asFloat(this)
fun TypedValue.toDoubleValue(): Double = StringFormatter.asDouble(this)
