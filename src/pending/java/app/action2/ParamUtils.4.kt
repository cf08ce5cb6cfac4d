package app.action2

import app.callbacks.StringFormatter
import app.text.compose.TextHelper
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Fields are checked in this fixed order and the first one set decides the code, so a value with
 * several fields set reports the earliest. 11 means no field is set.
 */
internal fun typeCode(value: TypedValue): Int {
    return when {
        value.jsonArray != null -> 7
        value.jsonObject != null -> 6
        value.stringValue != null -> 4
        value.intValue != null -> 3
        value.longValue != null -> 2
        value.floatValue != null -> 1
        value.boolValue != null -> 5
        value.fileValue != null -> 8
        value.byteValue != null -> 9
        value.doubleValue != null -> 10
        else -> 11
    }
}

/**
 * Checks int before string, unlike typeCode, so a value with both set is read differently here. A
 * non-numeric string throws NumberFormatException. Float and double truncate toward zero, e.g. 2.9
 * gives 2 and -2.9 gives -2. Bool, JSON, file and byte values give null.
 */
fun TypedValue.toLong(): Long? = when {
    intValue != null -> intValue?.toLong()
    stringValue != null -> stringValue?.toLong()
    longValue != null -> longValue
    floatValue != null -> floatValue?.toLong()
    doubleValue != null -> doubleValue?.toLong()
    else -> null

}

/**
 * The result takes the wider of the two types: any double makes a double, and float with long or
 * int makes a float. Long with int makes a long. Index pairs not listed return an empty TypedValue
 * rather than failing.
 */
internal fun add(value1: TypedValue, value2: TypedValue): TypedValue {
    val t1Type = typeCode(value1)
    val t2Type = typeCode(value2)

    return when (toIndex(t1Type)) {
        0 -> when (toIndex(t2Type)) {
            0 -> TypedValue(floatValue = StringFormatter.toFloat(value1) + value2.floatValue!!)
            1 -> TypedValue(floatValue = StringFormatter.toFloat(value1) + StringFormatter.toLong(
                value2
            ))

            2 -> TypedValue(floatValue = StringFormatter.toFloat(value1) + StringFormatter.toInt(
                value2
            ))

            9 -> TypedValue(doubleValue = StringFormatter.toFloat(value1) + value2.doubleValue!!)
            else -> TypedValue()
        }

        1 -> when (toIndex(t2Type)) {
            0 -> TypedValue(floatValue = StringFormatter.toLong(value1) + value2.floatValue!!)
            1 -> TypedValue(longValue = StringFormatter.toLong(value1) + value2.longValue!!)
            2 -> TypedValue(longValue = StringFormatter.toLong(value1) + StringFormatter.toInt(
                value2
            ))

            9 -> TypedValue(doubleValue = StringFormatter.toLong(value1) + value2.doubleValue!!)
            else -> TypedValue()
        }

        2 -> when (toIndex(t2Type)) {
            0 -> TypedValue(floatValue = StringFormatter.toInt(value1) + value2.floatValue!!)
            1 -> TypedValue(longValue = StringFormatter.toInt(value1) + value2.longValue!!)
            // Int plus Int stays Int, so a sum past Int.MAX_VALUE wraps around to a negative
            // number.
            2 -> TypedValue(intValue = StringFormatter.toInt(value1) + value2.intValue!!)
            9 -> TypedValue(doubleValue = StringFormatter.toInt(value1) + value2.doubleValue!!)
            else -> TypedValue()
        }

        9 -> when (toIndex(t2Type)) {
            0 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) + StringFormatter.toFloat(
                value2
            ))

            1 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) + StringFormatter.toLong(
                value2
            ))

            2 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) + StringFormatter.toInt(
                value2
            ))

            9 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) + value2.doubleValue!!)
            else -> TypedValue()
        }

        else -> TypedValue()
    }
}

/**
 * Computes value1 minus value2, with the same type widening and the same empty result for unlisted
 * pairs as add.
 */
internal fun subtract(value1: TypedValue, value2: TypedValue): TypedValue {
    val t1Type = typeCode(value1)
    val t2Type = typeCode(value2)

    return when (toIndex(t1Type)) {
        0 -> when (toIndex(t2Type)) {
            0 -> TypedValue(floatValue = StringFormatter.toFloat(value1) - value2.floatValue!!)
            1 -> TypedValue(floatValue = StringFormatter.toFloat(value1) - StringFormatter.toLong(
                value2
            ))

            2 -> TypedValue(floatValue = StringFormatter.toFloat(value1) - StringFormatter.toInt(
                value2
            ))

            9 -> TypedValue(doubleValue = StringFormatter.toFloat(value1) - value2.doubleValue!!)
            else -> TypedValue()
        }

        1 -> when (toIndex(t2Type)) {
            0 -> TypedValue(floatValue = StringFormatter.toLong(value1) - value2.floatValue!!)
            1 -> TypedValue(longValue = StringFormatter.toLong(value1) - value2.longValue!!)
            2 -> TypedValue(longValue = StringFormatter.toLong(value1) - StringFormatter.toInt(
                value2
            ))

            9 -> TypedValue(doubleValue = StringFormatter.toLong(value1) - value2.doubleValue!!)
            else -> TypedValue()
        }

        2 -> when (toIndex(t2Type)) {
            0 -> TypedValue(floatValue = StringFormatter.toInt(value1) - value2.floatValue!!)
            1 -> TypedValue(longValue = StringFormatter.toInt(value1) - value2.longValue!!)
            // Int minus Int stays Int and wraps on overflow, e.g. Int.MIN_VALUE - 1 gives
            // Int.MAX_VALUE.
            2 -> TypedValue(intValue = StringFormatter.toInt(value1) - value2.intValue!!)
            9 -> TypedValue(doubleValue = StringFormatter.toInt(value1) - value2.doubleValue!!)
            else -> TypedValue()
        }

        9 -> when (toIndex(t2Type)) {
            0 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) - StringFormatter.toFloat(
                value2
            ))

            1 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) - StringFormatter.toLong(
                value2
            ))

            2 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) - StringFormatter.toInt(
                value2
            ))

            9 -> TypedValue(doubleValue = StringFormatter.toDouble(value1) - value2.doubleValue!!)
            else -> TypedValue()
        }

        else -> TypedValue()
    }
}

/**
 * Only the first and last characters are checked, not inner balance. "[]" is true, and a lone "["
 * is false.
 */
internal fun isBracketed(value: String): Boolean {
    return value.startsWith("[") && value.endsWith("]")
}


internal fun unwrap(value: TypedValue?): Any? {
    // A null value maps to code 0, falls to the else branch and returns null. JSON, file, byte and
    // empty values go through TextHelper.toRawValue.
    return when (value?.let { typeCode(it) } ?: 0) {
        3 -> value!!.intValue
        2 -> value?.longValue
        1 -> value?.floatValue
        10 -> value?.doubleValue
        5 -> value?.boolValue
        4 -> value?.stringValue
        else -> value?.let { TextHelper.toRawValue(it) }
    }
}

 /**
  * Returns an empty string when no field is set. JSON objects and arrays are encoded as JSON text.
  */
 fun TypedValue.asString(): String {
    return when {
        stringValue != null -> stringValue ?: ""
        intValue != null -> intValue.toString()
        boolValue != null -> boolValue.toString()
        floatValue != null -> floatValue.toString()
        doubleValue != null -> doubleValue.toString()
        jsonObject != null -> Json.encodeToString(TextHelper.toJsonObject(jsonObject!!))
        jsonArray != null -> Json.encodeToString(TextHelper.toJsonArray(jsonArray!!))
        byteValue != null -> byteValue!!.toString()
        longValue != null -> longValue.toString()
        fileValue != null -> fileValue.toString()
        else -> ""
    }
}
