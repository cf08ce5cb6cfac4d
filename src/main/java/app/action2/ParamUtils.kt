/*
 * Evaluates declarative system-method calls carried by a ZPSystemMethod message, one category at a
 * time: boolean logic, strings, math, lists, JSON objects, dates, files and general utilities.
 * Each execute method checks the message's optional sub-messages in a fixed order and runs the
 * first one that is set. It pulls operands through the supplied resolver, validates them, and in
 * most branches reports either an error text or the result to a (message, value) callback. When
 * none of its sub-messages is set, it returns null. Numeric operators choose a result type from
 * typeCode and toIndex, widening toward long, float or double. List and object results are built
 * as new ListValue or Struct copies, and logExecution files each call's inputs, output and child
 * actions into the shared ActionLogger maps under a lock.
 */
package app.action2

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.webkit.MimeTypeMap
import app.action.ActionExecutor
import app.action3.ActionLogger
import app.action3.ActionLogger.insertSorted
import app.action2.ParamUtils.toIndex
import app.action3.AssignmentV2
import app.action3.StandardBuilderLog
import app.action3.SystemActionDetails
import app.callbacks.StringFormatter
import app.callbacks.toDoubleValue
import app.callbacks.toFloatValue
import app.callbacks.toIntValue
import app.callbacks.toLongValue
import app.colors.getRgba
import app.action3.ValueConverters
import io.ktor.util.decodeBase64Bytes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.text.compose.TextHelper
import app.logic.ExpressionResult
import app.logic.OutputSink
import app.logic.ParamBinding
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.FileSizeUnit
import com.zoho.desk.platform.proto.systemMethod.ThemeColorToHexString
import com.zoho.desk.platform.proto.systemMethod.ZPDateInput
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.math.*
import kotlin.math.pow
import kotlin.text.Charsets
import kotlin.text.RegexOption
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

// Indices 1 through 11.
@JvmField
val INDEX_VALUES = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)

/**
 * A value counts as boolean only when its boolValue is set. No other field is checked, so the
 * logic operators in executeBoolean rely on this test alone before unwrapping boolValue with !!.
 */
fun isBooleanValue(value: TypedValue?): Boolean {
    return value?.boolValue != null
}

/**
 * Recursively deletes the content of a directory, leaving the directory itself.
 * Returns false if the file is not a directory or anything in it could not be deleted.
 */
fun deleteRecursively(file: File): Boolean {
    // Only directories qualify. A plain file passed here is reported as a failure and left in
    // place. The directory itself is never removed, only its contents, which is what
    // clearFileStorage relies on to empty filesDir without deleting it.
    if (!file.isDirectory) return false
    var allDeleted = true
    file.listFiles()?.forEach { child ->
        allDeleted = if (child.isDirectory) {
            val contentDeleted = deleteRecursively(child)
            // A subdirectory can only be deleted once it is empty, so its contents are cleared
            // first. child.delete() is the left operand, so it runs even after an earlier failure
            // and every entry is still attempted. The flag only records that something survived.
            child.delete() && contentDeleted && allDeleted
        } else {
            // Plain files are deleted directly. The outcome is folded into the same running flag,
            // so one failure makes the whole call return false without stopping the loop.
            child.delete() && allDeleted
        }
    }
    return allDeleted
}

/**
 * Returns true if the string is bracket-wrapped: "[...]"
 */
fun isBracketed(s: String): Boolean {
    // The path helpers use this to tell index or lookup segments such as [2] or [i] apart from
    // plain field names. "[]" also counts as bracketed, and nothing between the brackets is
    // checked.
    return s.startsWith("[") && s.endsWith("]")
}

// =====================================================
// SYSTEM METHOD EVALUATOR
// =====================================================

typealias SystemMethodLogCallback = (String?, TypedValue?) -> Unit
/**
 * SystemMethodLogCallback receives an error message with a placeholder value on failure, or null
 * with the result on success. TtsParamResolver turns one input parameter into its current value.
 * The execute methods read their operands through it, and most branches treat a null return as a
 * missing or invalid input.
 */
typealias TtsParamResolver = (ZPInputParam?) -> TypedValue?


internal fun typeCode(value: TypedValue): Int {
    // Codes run from 1 to 11 and are assigned by the first set field in this order, not in
    // declaration order, so a value carrying both jsonArray and stringValue gets 7. Code 11 means
    // no field is set. Zero is never returned, so toIndex(typeCode(x)) always lies in 0..10. The
    // numeric operators rely on float being 1, long 2, int 3 and double 10, which toIndex maps to
    // branches 0, 1, 2 and 9.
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
 * Checks int before string, long, float and double, so the first set field decides. A string must
 * hold an integer literal: "42" gives 42, while "4.2" throws NumberFormatException. Fractions in
 * float and double are truncated toward zero, so 3.9 gives 3. Booleans, bytes and containers give
 * null.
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
 * Dispatches on both operands' branches (0 float, 1 long, 2 int, 9 double) and returns the wider
 * kind. Int plus long yields a long. Anything with a float yields a float unless the other side is
 * a double, and a double wins over everything. For int 2 and long 3, branch 2 then branch 1 gives
 * longValue 5. Any other kind, such as a string, falls through to an empty TypedValue. Int and
 * long sums wrap on overflow, as Kotlin arithmetic does.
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

            // Mixing float with double promotes to double. The float is widened before adding and
            // keeps its float rounding, so 0.1f enters the sum as about 0.10000000149.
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
            2 -> TypedValue(intValue = StringFormatter.toInt(value1) + value2.intValue!!)
            9 -> TypedValue(doubleValue = StringFormatter.toInt(value1) + value2.doubleValue!!)
            else -> TypedValue()
        }

        // With a double on the left the result is always a double, because each right-hand kind is
        // widened before adding.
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
 * Mirrors add branch for branch, with the same result-type rules. Only the operator differs, and
 * the order matters: the second operand is taken from the first. For float 5.5 and int 2, branches
 * 0 and 2 give floatValue 3.5.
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
 * Turns a TypedValue into a plain Kotlin value so that formatString can pass it to String.format.
 * Scalars come back as their own type, and null maps to code 0 and returns null. Every other code
 * (JSON, bytes, files, or no field at all) goes to TextHelper.toRawValue. typeCode's order
 * applies, so a value with both a string and an int set unwraps to the string.
 */
internal fun unwrap(value: TypedValue?): Any? {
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
  * Renders a value as text from the first set field, in this order: string, int, boolean, float,
  * double, JSON object, JSON array, bytes, long, file. JSON goes through TextHelper and kotlinx
  * Json, so an object prints as compact JSON text. An empty value gives "", which concat, trim and
  * the other string methods then treat as ordinary text.
  */
 fun TypedValue.typedValueAsString(): String {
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

/**
 * Holds the per-category executors and their helpers and keeps no fields of its own. The params
 * maps, binding lists and callbacks it works with are passed in by the caller. The only global
 * state it writes is ActionLogger, and only inside logExecution.
 */
object ParamUtils {

    /**
     * True when the value is null or has none of the four numeric fields set. Strings, booleans,
     * bytes, JSON and files all count as empty here. This is the gate the comparison and math
     * branches use to require a number, so a string holding "5" is rejected.
     */
    @JvmStatic
    fun isEmptyValue(value: TypedValue?): Boolean {
        if (value == null) {
            return true
        }
        return listOf(value.floatValue, value.intValue, value.doubleValue, value.longValue)
            .all { it == null }
    }

    fun executeBoolean(
        method: ZPSystemMethod,
        resolver: TtsParamResolver,
        callback: SystemMethodLogCallback
    ): TypedValue? {

        // Reports success with a null message and passes the value through, so each branch can end
        // in one expression.
        fun ret(result: TypedValue): TypedValue {
            callback(null, result);
            return result
        }

        // Reports the message together with an empty TypedValue, and that same empty value is what
        // the caller receives as the failed result.
        fun err(msg: String): TypedValue {
            val result = TypedValue()
            callback(msg, result);
            return result
        }

        return when {

            // ---------------- AND ----------------
            method.and != null -> {
                val first = resolver(method.and!!.first)
                val second = resolver(method.and!!.second)

                if (!isBooleanValue(first) || !isBooleanValue(second))
                    return err("One or more input(s) are not boolean values. ")

                // The resolver runs for both operands before any type check, so both inputs are
                // always resolved even when the first one is not boolean.
                ret(TypedValue(boolValue = first!!.boolValue!! && second!!.boolValue!!))
            }

            // ---------------- OR ----------------
            method.or != null -> {
                val first = resolver(method.or!!.first)
                val second = resolver(method.or!!.second)

                if (!isBooleanValue(first) || !isBooleanValue(second))
                    return err("One or more input(s) are not boolean values. ")

                ret(TypedValue(boolValue = first!!.boolValue!! || second!!.boolValue!!))
            }

            // ---------------- NOT ----------------
            method.not != null -> {
                val value = resolver(method.not!!.input)

                if (!isBooleanValue(value))
                    return err("One or more input(s) are not boolean values. ")

                ret(TypedValue(boolValue = !value!!.boolValue!!))
            }

            // ---------------- XOR ----------------
            method.xor != null -> {
                val first = resolver(method.xor!!.first)
                val second = resolver(method.xor!!.second)

                if (!isBooleanValue(first) || !isBooleanValue(second))
                    return err("One or more input(s) are not boolean values. ")

                ret(TypedValue(boolValue = first!!.boolValue!! xor second!!.boolValue!!))
            }

            // ---------------- ISTRUE ----------------
            method.isTrue != null -> {
                val value = resolver(method.isTrue!!.input)

                if (!isBooleanValue(value))
                    return err("One or more input(s) are not boolean values. ")

                // Passes the boolean through unchanged. Its only effect is the type check, which
                // turns a non-boolean input into an error instead of a value.
                ret(TypedValue(boolValue = value!!.boolValue!!))
            }

            // ---------------- TOGGLE ----------------
            method.toggleBoolean != null -> {
                val value = resolver(method.toggleBoolean!!.input)

                if (!isBooleanValue(value))
                    return err("One or more input(s) are not boolean values. ")

                // Produces the same negation as the NOT branch. Only the sub-message that selects
                // it differs.
                ret(TypedValue(boolValue = !value!!.boolValue!!))
            }

            // ---------------- EQUAL ----------------
            method.isEqual != null -> {
                val left = resolver(method.isEqual!!.leftOperand) ?: TypedValue()
                val right = resolver(method.isEqual!!.rightOperand) ?: TypedValue()

                // A missing operand becomes an empty TypedValue, so two unresolved operands are
                // compared as two empty values and no error is reported. Equality is whatever
                // TypedValue.equals defines, and no numeric conversion is applied first.
                ret(TypedValue(boolValue = left.equals(right)))
            }

            // ---------------- NOT EQUAL ----------------
            method.isNotEqual != null -> {
                val left = resolver(method.isNotEqual!!.leftOperand) ?: TypedValue()
                val right = resolver(method.isNotEqual!!.rightOperand) ?: TypedValue()

                ret(TypedValue(boolValue = !left.equals(right)))
            }

            // ---------------- GREATER ----------------
            method.isGreater != null -> {
                val left = resolver(method.isGreater!!.leftOperand)
                val right = resolver(method.isGreater!!.rightOperand)

                if (isEmptyValue(left) || isEmptyValue(right))
                    return err("One or more input(s) are not number(int, long, float, double) values. ")

                // The !! unwraps rely on isEmptyValue above having required a numeric field.
                // Because the comparison runs in Double, longs above 2^53 can lose precision and
                // compare equal to a neighbouring value.
                ret(
                    TypedValue(
                        boolValue = (toDouble2(left!!)!! > toDouble2(right!!)!!)
                    )
                )
            }

            // ---------------- LESS ----------------
            method.isLess != null -> {
                val left = resolver(method.isLess!!.leftOperand)
                val right = resolver(method.isLess!!.rightOperand)

                if (isEmptyValue(left) || isEmptyValue(right))
                    return err("One or more input(s) are not number(int, long, float, double) values. ")

                ret(
                    TypedValue(
                        boolValue = (toDouble2(left!!)!! < toDouble2(right!!)!!)
                    )
                )
            }

            // ---------------- GREATER OR EQUAL ----------------
            method.isGreaterOrEqual != null -> {
                val left = resolver(method.isGreaterOrEqual!!.leftOperand)
                val right = resolver(method.isGreaterOrEqual!!.rightOperand)

                if (isEmptyValue(left) || isEmptyValue(right))
                    return err("One or more input(s) are not number(int, long, float, double) values. ")

                ret(
                    TypedValue(
                        boolValue = (toDouble2(left!!)!! >= toDouble2(right!!)!!)
                    )
                )
            }

            // ---------------- LESS OR EQUAL ----------------
            method.isLessOrEqual != null -> {
                val left = resolver(method.isLessOrEqual!!.leftOperand)
                val right = resolver(method.isLessOrEqual!!.rightOperand)

                if (isEmptyValue(left) || isEmptyValue(right))
                    return err("One or more input(s) are not number(int, long, float, double) values. ")

                // Uses the same numeric check and Double comparison as isGreater. Equal magnitudes
                // of different kinds, such as int 4 and double 4.0, give true here and in
                // isGreaterOrEqual.
                ret(
                    TypedValue(
                        boolValue = (toDouble2(left!!)!! <= toDouble2(right!!)!!)
                    )
                )
            }

            // ---------------- BETWEEN ----------------
            method.between != null -> {
                val value = resolver(method.between!!.value_)
                val lower = resolver(method.between!!.lower)
                val upper = resolver(method.between!!.upper)

                if (
                    isEmptyValue(value) ||
                    isEmptyValue(lower) ||
                    isEmptyValue(upper)
                )
                    return err("One or more input(s) are not number(int, long, float, double) values. ")

                // Both bounds are inclusive and are not reordered. Value 5 with lower 1 and upper
                // 5 gives true, but lower 5 with upper 1 gives false for every value.
                val lowerValue = toDouble2(lower!!)!!
                val upperValue = toDouble2(upper!!)!!
                val inputValue = toDouble2(value!!)!!

                ret(
                    TypedValue(
                        boolValue = (
                                lowerValue <= inputValue &&
                                        inputValue <= upperValue
                                )
                    )
                )
            }

            else -> null
        }
    }

    // Evaluates system method calls and checks whether their inputs are valid.
    fun isValidInput(value: TypedValue?): Boolean {
        // Accepts a value carrying text, a number, a boolean or bytes. JSON objects, JSON arrays,
        // files and the fully empty value are rejected, and so is null. Every string branch uses
        // this as its first gate before turning the input into text with typedValueAsString.
        return value != null && (value.stringValue != null ||  !isEmptyValue(value) ||value.boolValue != null ||  value.byteValue != null)
    }

    /**
     * Runs the first set string sub-message. Inputs of any scalar kind are accepted and turned
     * into text first, so numbers and booleans can be trimmed, padded or searched. substring, the
     * regex patterns and formatString insist on a real stringValue. Failures report a message with
     * an empty TypedValue, and that empty value is also returned. The locale parameter is used
     * only by formatString.
     */
    fun executeString(method: ZPSystemMethod, resolver: TtsParamResolver, setResult: SystemMethodLogCallback, locale: Locale): TypedValue? {
        return when {
            method.concat != null -> {
                val concatInputs = method.concat?.values?.map(resolver) ?: emptyList()
                // Every input must pass isValidInput, and one bad value rejects the whole call
                // instead of being skipped. With no values at all the check passes vacuously and
                // the result is an empty string.
                if (concatInputs.all { isValidInput(it) }.not()) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // Each value is rendered with typedValueAsString and the pieces are joined
                    // with no separator, so "a", int 1 and true give "a1true".
                    concatInputs.joinToString("") { input -> input?.typedValueAsString().orEmpty() }
                        .let { result ->
                            TypedValue(stringValue = result).also {
                                setResult(null, it)
                            }
                        }
                }
            }

            method.trim != null -> {
                val input = resolver(method.trim?.inputString)

                val characters = method.trim?.characters ?: emptyList()
                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    // Each resolved trim value contributes only its first character, so "ab" acts
                    // as 'a' and an empty string contributes nothing. If no characters remain,
                    // charSet stays null and the plain whitespace trim is used instead. Input
                    // "--ab--" with characters ["-"] gives "ab".
                    val charSet = characters.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { resolver(it)?.typedValueAsString()?.firstOrNull() }
                        ?.toSet().takeIf { !it.isNullOrEmpty() }

                    // inputText is never null here: isValidInput has passed, and
                    // typedValueAsString always returns a string. The null case only keeps the
                    // when exhaustive.
                    val result = when {
                        charSet != null && inputText != null -> inputText.trim(*charSet.toCharArray())
                        charSet == null && inputText != null -> inputText.trim()
                        else -> null
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.trimLeft != null -> {
                val input = resolver(method.trimLeft?.inputString)

                val characters = method.trimLeft?.characters ?: emptyList()
                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    // The character set is built exactly as in trim, but only the leading side is
                    // stripped, so "--ab--" with "-" gives "ab--".
                    val charSet = characters.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { resolver(it)?.typedValueAsString()?.firstOrNull() }
                        ?.toSet().takeIf { !it.isNullOrEmpty() }

                    val result = when {
                        charSet != null && inputText != null -> inputText.trimStart(*charSet.toCharArray())
                        charSet == null && inputText != null -> inputText.trimStart()
                        else -> null
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.trimRight != null -> {
                val input = resolver(method.trimRight?.inputString)

                val characters = method.trimRight?.characters ?: emptyList()
                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    // Same character rules as trim, with only the trailing side stripped, so
                    // "--ab--" with "-" gives "--ab". Unlike trim and trimLeft, a null text here
                    // becomes "" rather than a null stringValue.
                    val charSet = characters.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { resolver(it)?.typedValueAsString()?.firstOrNull() }
                        ?.toSet().takeIf { !it.isNullOrEmpty() }

                    val result = when {
                        charSet != null && inputText != null -> inputText.trimEnd(*charSet.toCharArray())
                        charSet == null && inputText != null -> inputText.trimEnd()
                        else -> null
                    }

                    TypedValue(stringValue = result.orEmpty()).also {
                        setResult(null, it)
                    }
                }
            }

            method.reverseString != null -> {
                val input = resolver(method.reverseString?.value_)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()

                    // StringBuilder.reverse keeps surrogate pairs together, so characters outside
                    // the Basic Multilingual Plane are not split. A number reverses as text, so
                    // int 123 gives "321".
                    val result = when {
                        inputText != null -> {
                            val sb = StringBuilder(inputText)
                            sb.reverse().toString()
                        }
                        else -> null
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.replace != null -> {
                val input = resolver(method.replace?.input)
                val targetValue = resolver(method.replace?.targetValue)
                val targetRegEx = resolver(method.replace?.targetRegEx)?.stringValue
                val replacement = resolver(method.replace?.replacement)

                // && binds tighter than ||, so the target test reads (!isValidInput(targetValue)
                // && targetRegEx == null). Either a valid literal target or a regex string is
                // enough, while the input and the replacement must always be valid.
                if (!isValidInput(input) || !isValidInput(replacement) || !isValidInput(targetValue) && targetRegEx == null) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // A resolved literal target takes priority, so when both a target and a regex
                    // are supplied the regex is ignored. Literal replacement is case-sensitive and
                    // replaces every occurrence, so "a-b-c" with "-" replaced by "+" gives
                    // "a+b+c". In the regex path, Regex.replace treats $1-style references in the
                    // replacement as capture groups.
                    val result = when {
                        targetValue != null -> {
                                input?.typedValueAsString()?.let {
                                    it.replace(targetValue.typedValueAsString()!!, replacement!!.typedValueAsString()!!, false)
                                }
                        }
                        else -> {
                            input?.typedValueAsString()?.let {
                                targetRegEx!!.toRegex().replace(it, replacement?.typedValueAsString()!!)
                            }
                        }
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.substring != null -> {
                val inputString = resolver(method.substring?.inputString)
                val startIndex = resolver(method.substring?.startIndex)
                val endIndex = resolver(method.substring?.endIndex)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (startIndex != null && typeCode(startIndex) != 3 || (endIndex != null && typeCode(endIndex) != 3)) {
                    // type code 3 is an int value
                    TypedValue().apply {
                        setResult("startIndex and endIndex should be only int", this)
                    }
                } else {
                    val result = when {
                        inputString?.stringValue != null -> {
                            val str = inputString.stringValue!!
                            val start = startIndex?.intValue ?: 0
                            val end = endIndex?.intValue ?: str.length
                            // start is inclusive and end exclusive, so "hello" with 1 and 3 gives
                            // "el". Indexes outside 0..length, or a start greater than the end,
                            // throw StringIndexOutOfBoundsException, which is not caught here. A
                            // numeric input passes isValidInput but has no stringValue, so it
                            // produces a result whose stringValue is null.
                            str.substring(start, end)
                        }

                        else -> {
                            null
                        }
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.split != null -> {
                val inputString = resolver(method.split?.inputString)
                val delimiter = resolver(method.split?.delimiter)
                val ignoreCase = resolver(method.split?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(delimiter)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    // type code 5 is a boolean value
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    // The delimiter is matched as literal text, not as a regex, and empty pieces
                    // are kept, so "a,b,,c" split on "," gives ["a","b","","c"]. Each piece
                    // becomes a string TypedValue inside a ListValue, so the caller receives a
                    // JSON array.
                    val splitList = inputString?.typedValueAsString()!!.split(delimiter?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false).map { TypedValue(stringValue = it) }
                    val listValue = ListValue(values = splitList)

                    TypedValue(jsonArray = listValue).also {
                        setResult(null, it)
                    }
                }
            }

            method.padStart != null -> {
                val inputString = resolver(method.padStart?.inputString)
                val length = resolver(method.padStart?.length)
                val padString = resolver(method.padStart?.padString)

                if (!isValidInput(inputString) || !isValidInput(padString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (length == null || typeCode(length) != 3) {
                    TypedValue().apply {
                        setResult("length should be int", this)
                    }
                } else if (padString?.typedValueAsString()?.length!! > 1) {
                    TypedValue().apply {
                        setResult("padString should be a single character", this)
                    }
                } else {
                    val result = when {
                        inputString?.typedValueAsString() != null -> {
                            // padStart fills on the left up to the requested total length and
                            // never truncates. "7" with length 3 and "0" gives "007", while "1234"
                            // stays "1234".
                            inputString.typedValueAsString()?.padStart(toInt(length), padString?.typedValueAsString()!!.first())

                        }
                        else -> {
                            null
                        }
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.padEnd != null -> {
                val inputString = resolver(method.padEnd?.inputString)
                val length = resolver(method.padEnd?.length)
                val padString = resolver(method.padEnd?.padString)

                if (!isValidInput(inputString) || !isValidInput(padString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (length == null || typeCode(length) != 3) {
                    TypedValue().apply {
                        setResult("length should be int", this)
                    }
                } else if (padString?.typedValueAsString()?.length!! > 1) {
                    TypedValue().apply {
                        setResult("padString should be a single character", this)
                    }
                } else {
                    // padEnd fills on the right, so "7" with length 3 and "0" gives "700". As with
                    // padStart, input that is already long enough is returned unchanged.
                    val result = inputString?.typedValueAsString()!!.padEnd(length?.intValue!!, padString?.typedValueAsString()!!.first())

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.contains != null -> {
                val inputString = resolver(method.contains?.inputString)
                val substring = resolver(method.contains?.substring)
                val ignoreCase = resolver(method.contains?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(substring)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val result = when {
                        // The substring is rendered as text too, so int 23 can be searched for in
                        // "1234" and gives true. ignoreCase defaults to false when it is absent.
                        inputString?.typedValueAsString() != null -> inputString.typedValueAsString()!!.contains(substring?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false)
                        else -> {
                            null
                        }
                    }

                    TypedValue(boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.startsWith != null -> {
                val inputString = resolver(method.startsWith?.inputString)
                val prefix = resolver(method.startsWith?.prefix)
                val ignoreCase = resolver(method.startsWith?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(prefix)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val result = when {
                        // An empty prefix always matches. With ignoreCase true, "Hello" starts
                        // with "he".
                        inputString?.typedValueAsString() != null -> inputString.typedValueAsString()!!.startsWith(prefix?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false)
                        else -> {
                            null
                        }
                    }

                    TypedValue(boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.endsWith != null -> {
                val inputString = resolver(method.endsWith?.inputString)
                val suffix = resolver(method.endsWith?.suffix)
                val ignoreCase = resolver(method.endsWith?.ignoreCase)

                if (!isValidInput(inputString) || !isValidInput(suffix)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val result = when {
                        // "report.PDF" ends with ".pdf" only when ignoreCase is true.
                        inputString?.typedValueAsString() != null -> inputString.typedValueAsString()!!.endsWith(suffix?.typedValueAsString()!!, ignoreCase = ignoreCase?.boolValue ?: false)
                        else -> {
                            null
                        }
                    }

                    TypedValue(boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.length != null -> {
                val input = resolver(method.length?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // Returns the length of the text form in UTF-16 code units, so int -12 gives 3
                    // and boolean true gives 4.
                    val result = input?.typedValueAsString()!!.length

                    TypedValue(intValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.base64Encode != null -> {
                val input = resolver(method.base64Encode?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // Encodes the UTF-8 bytes of the text form. NO_WRAP keeps the output on one
                    // line with no trailing newline, so "hi" becomes "aGk=".
                    val result = Base64.encodeToString(input?.typedValueAsString()!!.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.decodeBase64 != null -> {
                val input = resolver(method.decodeBase64?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    // Decodes the text with decodeBase64Bytes and returns raw bytes in byteValue,
                    // not text. A caller that wants a string must convert the bytes itself.
                    val result = input?.typedValueAsString()!!.decodeBase64Bytes()

                    TypedValue(byteValue = result.toByteString()).also {
                        setResult(null, it)
                    }
                }
            }

            method.isPalindrome != null -> {
                val input = resolver(method.isPalindrome?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val inputText = input?.typedValueAsString()!!
                    val reversed = StringBuilder(inputText).reverse().toString()
                    // The comparison is exact, with no case folding and no removal of spaces or
                    // punctuation. "abba" and int 121 give true, while "Abba" gives false.
                    val result = (inputText == reversed)

                    TypedValue(boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.toLowercase != null -> {
                val input = resolver(method.toLowercase?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val result = when {
                        input?.typedValueAsString() != null -> {
                            // lowercase() and uppercase() use the root locale, not the locale
                            // argument, so the results do not depend on the device language.
                            // "TITLE" becomes "title".
                            input.typedValueAsString()?.lowercase()
                        }
                        else -> {
                            null
                        }
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.toUpperCase != null -> {
                val input = resolver(method.toUpperCase?.inputString)

                if (!isValidInput(input)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val result = when {
                        input?.typedValueAsString() != null -> {
                            input.typedValueAsString()?.uppercase()
                        }
                        else -> {
                            null
                        }
                    }

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.findRegExMatches != null -> {
                val inputString = resolver(method.findRegExMatches?.inputString)
                val regEx = resolver(method.findRegExMatches?.regEx)
                val ignoreCase = resolver(method.findRegExMatches?.ignoreCase)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (regEx?.stringValue == null) {
                    TypedValue().apply {
                        setResult("regEx should be only string.", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    // An invalid pattern makes toRegex throw PatternSyntaxException, which is not
                    // caught here.
                    val regex = if (ignoreCase?.boolValue == true) regEx.stringValue!!.toRegex(RegexOption.IGNORE_CASE) else regEx.stringValue!!.toRegex()
                    // Collects the full text of each non-overlapping match, from left to right.
                    // Capture groups are not returned. Pattern \d+ on "a12b3" gives ["12","3"].
                    val result = regex.findAll(inputString?.typedValueAsString()!!).map { TypedValue(stringValue = it.value) }.toList()

                    TypedValue(jsonArray = ListValue(values = result)).also {
                        setResult(null, it)
                    }
                }
            }

            method.matchesRegEx != null -> {
                val inputString = resolver(method.matchesRegEx?.inputString)
                val regEx = resolver(method.matchesRegEx?.regEx)
                val ignoreCase = resolver(method.matchesRegEx?.ignoreCase)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else if (regEx?.stringValue == null) {
                    TypedValue().apply {
                        setResult("regEx should be only string.", this)
                    }
                } else if (ignoreCase != null && typeCode(ignoreCase) != 5) {
                    TypedValue().apply {
                        setResult("ignoreCase should be boolean", this)
                    }
                } else {
                    val regex = if (ignoreCase?.boolValue == true) regEx.stringValue!!.toRegex(RegexOption.IGNORE_CASE) else regEx.stringValue!!.toRegex()
                    // containsMatchIn succeeds on a match anywhere, so the pattern need not cover
                    // the whole input: \d on "a1" gives true. Anchor the pattern with ^ and $ to
                    // require a full match.
                    val result = regex.containsMatchIn(inputString?.typedValueAsString()!!)

                    TypedValue(boolValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.interpolateString != null -> {
                val inputString = resolver(method.interpolateString?.inputString)
                // The arguments become a name-to-value map, so a repeated argument name keeps only
                // its last value.
                val arguments = (method.interpolateString?.arguments ?: emptyList()).mapArguments(resolver)

                if (!isValidInput(inputString)) {
                    TypedValue().apply {
                        setResult("one or more input(s) are invalid. Allowed values are stringValue, int, long, float, double, boolean, byte", this)
                    }
                } else {
                    val template = inputString?.typedValueAsString()!!
                    // Each argument value is converted to text before templating. An unresolved
                    // argument maps to null, which fillTemplate treats like a missing key and
                    // replaces with "".
                    val textArguments = LinkedHashMap<Any?, String?>()
                    for (entry in arguments.entries) {
                        println(entry.value?.typedValueAsString())
                        textArguments[entry.key] = entry.value?.typedValueAsString()
                    }
                    val result = fillTemplate(template, textArguments)

                    TypedValue(stringValue = result).also {
                        setResult(null, it)
                    }
                }
            }

            method.formatString != null -> {
                val format = resolver(method.formatString?.inputString)

                when {
                    format?.stringValue == null -> {
                        TypedValue().apply {
                            setResult("format should be a non-null string", this)
                        }
                    }
                    else -> {
                        // Each value is unwrapped to its plain Kotlin type, so format specifiers
                        // see Int, Long, Double and so on. "%d items" with int 3 gives "3 items",
                        // and "%.2f" with double 2.5 gives "2.50" in an English locale. An
                        // unresolved value is passed as null and prints as "null" under %s.
                        val values = method.formatString?.values?.map(resolver)?.map { unwrap(it) } ?: emptyList()
                        try {
                            // A specifier that does not fit its argument, such as %d given a
                            // string, throws here. The catch below reports the error with an empty
                            // result.
                            val formatted = String.format(locale, format.stringValue!!, *values.toTypedArray())
                            TypedValue(stringValue = formatted).also {
                                setResult(null, it)
                            }
                        } catch (e: Exception) {
                            TypedValue().apply {
                                setResult("Error formatting string: ${e.message}", this)
                            }
                        }
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Runs the first set math sub-message. Every branch first requires numeric inputs through
     * isEmptyValue, then chooses the result type from the input's kind. x, y, typedValue and
     * addValue are scratch locals shared across branches. addValue starts as null and is what gets
     * returned when no branch matches.
     */
    fun executeMath(
        annotatedObject: ZPSystemMethod,
        typedValueValueResolver: TtsParamResolver,
        systemMethodLogCallback: SystemMethodLogCallback
    ): TypedValue? {
        var addValue: TypedValue? = null
        var y: TypedValue? = null
        var x: TypedValue?
        var typedValue: TypedValue? = null
        if (annotatedObject.add != null) {
            val first = typedValueValueResolver.invoke(annotatedObject.add?.first) as TypedValue?
            val second = typedValueValueResolver.invoke(annotatedObject.add?.second) as TypedValue?
            if (isEmptyValue(first) || isEmptyValue(second)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            // add receives two non-null operands that each carry a numeric field, and picks the
            // result type from both of them.
            return add(first!!, second!!).also { systemMethodLogCallback.invoke(null, it) }
        } else if (annotatedObject.subtract != null) {
            x = typedValueValueResolver.invoke(annotatedObject.subtract?.first) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.subtract?.second) as TypedValue?
            return when {
                isEmptyValue(x) || isEmptyValue(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> subtract(x!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.multiply != null) {
            typedValue = typedValueValueResolver.invoke(annotatedObject.multiply?.first) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.multiply?.second) as TypedValue?
            return when {
                isEmptyValue(typedValue) || isEmptyValue(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> multiply(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.divide != null) {
            // Division by zero is not trapped here. An int or long zero makes divide throw
            // ArithmeticException, while a float or double zero gives Infinity or NaN.
            typedValue = typedValueValueResolver.invoke(annotatedObject.divide?.numerator) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.divide?.denominator) as TypedValue?
            return when {
                isEmptyValue(typedValue) || isEmptyValue(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> divide(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.modulo != null) {
            // The remainder takes the sign of the numerator, as Kotlin's % does, so -7 modulo 3
            // gives -1.
            typedValue = typedValueValueResolver.invoke(annotatedObject.modulo?.numerator) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.modulo?.denominator) as TypedValue?
            return when {
                isEmptyValue(typedValue) || isEmptyValue(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> remainder(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.power != null) {
            // Exponentiation is done in Double by power and then narrowed to the combined result
            // kind.
            typedValue = typedValueValueResolver.invoke(annotatedObject.power?.base) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.power?.exponent) as TypedValue?
            return when {
                isEmptyValue(typedValue) || isEmptyValue(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> power(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.squareRoot != null) {
            x = typedValueValueResolver.invoke(annotatedObject.squareRoot?.value_) as TypedValue?
            if (isEmptyValue(x)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat2: Float
            // -1 when the value has no type code
            val code = if (x != null) typeCode(x) else 0
            // The entry looked up in ValueTypeTable.codes picks the branch. Branch 1 reads a float
            // and computes in Float, branch 2 widens a long to Double, branch 3 widens an int to
            // Float, and branch 4 stays in Double. Any other entry gives an empty value. The int
            // branch returns a float, so 9 gives floatValue 3.0. A negative input gives NaN rather
            // than an error.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat2 = sqrt(toFloat(x!!))
                    addValue = TypedValue(floatValue = aFloat2)
                }
                2 -> {
                    aDouble = sqrt(toLong2(x!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                3 -> {
                    aFloat2 = sqrt(toInt(x!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat2)
                }
                4 -> {
                    aDouble = sqrt(x!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.logarithm != null) {
            val value = typedValueValueResolver.invoke(annotatedObject.logarithm?.value_) as TypedValue?
            val base = typedValueValueResolver.invoke(annotatedObject.logarithm?.base) as TypedValue?
            if (isEmptyValue(value) || isEmptyValue(base)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            // The logarithm of value in the given base is computed in Double, then narrowed to the
            // kind of value alone; the base's kind does not matter. The long and int branches
            // truncate, so 2.58 becomes 2, while the float branch keeps the fraction. A NaN result
            // becomes 0 in the int and long branches, and an infinite one becomes that type's
            // extreme value.
            val logarithm = log(
                toDouble2(value!!)!!, toDouble2(
                base!!
            )!!)
            val aFloat2: Float
            val aLong: Long
            val code = if (value != null) typeCode(value) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat2 = logarithm.toFloat()
                    addValue = TypedValue(floatValue = aFloat2)
                }
                2 -> {
                    aLong = logarithm.toLong()
                    addValue = TypedValue(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        aLong
                    )
                }
                3 -> addValue = TypedValue(intValue = logarithm.toInt())
                4 -> addValue = TypedValue(null, null, null, null, logarithm)
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.absoluteValue != null) {
            x = typedValueValueResolver.invoke(annotatedObject.absoluteValue?.value_) as TypedValue?
            if (isEmptyValue(x)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val code = if (x != null) typeCode(x) else 0
            // Each branch reads the value's own field, so the result keeps the input's kind: int
            // -4 gives int 4. As with Kotlin's abs, Int.MIN_VALUE stays negative.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> addValue = TypedValue(floatValue = abs(x!!.floatValue!!))
                2 -> addValue = TypedValue(longValue = abs(x!!.longValue!!))
                3 -> addValue = TypedValue(intValue = abs(x!!.intValue!!))
                4 -> addValue = TypedValue(null, null, null, null, abs(x!!.doubleValue!!))

                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.round != null) {
            val inputValue = typedValueValueResolver.invoke(annotatedObject.round?.inputValue) as TypedValue?
            if (isEmptyValue(inputValue)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (inputValue != null) typeCode(inputValue) else 0
            // kotlin.math.round rounds halves to the nearest even number, so 2.5 gives 2.0 and 3.5
            // gives 4.0. The float branch keeps a float result.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = round(toFloat(inputValue!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                // Long and int values are already whole and are returned as they are
                2 -> addValue = inputValue

                3 -> addValue = inputValue

                4 -> {
                    aDouble = round(inputValue!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.ceiling != null) {
            val inputValue = typedValueValueResolver.invoke(annotatedObject.ceiling?.inputValue) as TypedValue?
            if (isEmptyValue(inputValue)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (inputValue != null) typeCode(inputValue) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = ceil(toFloat(inputValue!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                // Whole-number kinds are returned as the same object. For fractional kinds,
                // ceil(-1.5) gives -1.0.
                2 -> addValue = inputValue

                3 -> addValue = inputValue

                4 -> {
                    aDouble = ceil(inputValue!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.floor != null) {
            val inputValue = typedValueValueResolver.invoke(annotatedObject.floor?.inputValue) as TypedValue?
            if (isEmptyValue(inputValue)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (inputValue != null) typeCode(inputValue) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = floor(toFloat(inputValue!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                // Same pass-through for whole numbers as in ceiling. For fractional kinds,
                // floor(-1.5) gives -2.0.
                2 -> addValue = inputValue

                3 -> addValue = inputValue

                4 -> {
                    aDouble = floor(inputValue!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.max != null) {
            val firstValue = typedValueValueResolver.invoke(annotatedObject.max?.firstValue) as TypedValue?
            val secondValue = typedValueValueResolver.invoke(annotatedObject.max?.secondValue) as TypedValue?
            if (isEmptyValue(firstValue) || isEmptyValue(secondValue)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            val firstCode = if (firstValue != null) typeCode(firstValue) else 0
            // Dispatches on both branches and widens to the wider kind. Branches 1 to 4 read
            // float, long, int and double respectively. Float with long or int stays a float, long
            // with int becomes a long, and any pairing with branch 4 becomes a double. An int-read
            // 3 against a long-read 7 gives longValue 7.
            when (if (firstCode != 0) ValueTypeTable.codes[toIndex(firstCode)] else -1) {
                1 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = max(toFloat(firstValue!!), secondValue!!.floatValue!!))
                        2 -> addValue = TypedValue(floatValue = max(toFloat(firstValue!!), toLong2(secondValue!!).toFloat()))
                        3 -> addValue = TypedValue(floatValue = max(toFloat(firstValue!!), toInt(secondValue!!).toFloat()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toFloat(firstValue!!).toDouble(), secondValue!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                2 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = max(toLong2(firstValue!!).toFloat(), secondValue!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = max(toLong2(firstValue!!), secondValue!!.longValue!!))
                        3 -> addValue = TypedValue(longValue = max(toLong2(firstValue!!), toInt(secondValue!!).toLong()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toLong2(firstValue!!).toDouble(), secondValue!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                3 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = max(toInt(firstValue!!).toFloat(), secondValue!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = max(toInt(firstValue!!).toLong(), secondValue!!.longValue!!))
                        3 -> addValue = TypedValue(intValue = max(toInt(firstValue!!), secondValue!!.intValue!!))
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toInt(firstValue!!).toDouble(), secondValue!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                4 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(firstValue!!), toFloat(secondValue!!).toDouble())
                        )
                        2 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(firstValue!!), toLong2(secondValue!!).toDouble())
                        )
                        3 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(firstValue!!), toInt(secondValue!!).toDouble())
                        )
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(firstValue!!), secondValue!!.doubleValue!!)
                        )

                        else -> addValue = TypedValue()
                    }
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.min != null) {
            val firstValue = typedValueValueResolver.invoke(annotatedObject.min?.firstValue) as TypedValue?
            val secondValue = typedValueValueResolver.invoke(annotatedObject.min?.secondValue) as TypedValue?
            if (isEmptyValue(firstValue) || isEmptyValue(secondValue)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            val firstCode = if (firstValue != null) typeCode(firstValue) else 0
            // Uses the same widening table as max. A float-read 2.5 against an int-read 2 gives
            // floatValue 2.0.
            when (if (firstCode != 0) ValueTypeTable.codes[toIndex(firstCode)] else -1) {
                1 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = min(toFloat(firstValue!!), secondValue!!.floatValue!!))
                        2 -> addValue = TypedValue(floatValue = min(toFloat(firstValue!!), toLong2(secondValue!!).toFloat()))
                        3 -> addValue = TypedValue(floatValue = min(toFloat(firstValue!!), toInt(secondValue!!).toFloat()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toFloat(firstValue!!).toDouble(), secondValue!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                2 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = min(toLong2(firstValue!!).toFloat(), secondValue!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = min(toLong2(firstValue!!), secondValue!!.longValue!!))
                        3 -> addValue = TypedValue(longValue = min(toLong2(firstValue!!), toInt(secondValue!!).toLong()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toLong2(firstValue!!).toDouble(), secondValue!!.doubleValue ?: 0.0)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                3 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = min(toInt(firstValue!!).toFloat(), secondValue!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = min(toInt(firstValue!!).toLong(), secondValue!!.longValue!!))
                        3 -> addValue = TypedValue(intValue = min(toInt(firstValue!!), secondValue!!.intValue!!))
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toInt(firstValue!!).toDouble(), secondValue!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                4 -> {
                    val secondCode = if (secondValue != null) typeCode(secondValue) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(firstValue!!), toFloat(secondValue!!).toDouble())
                        )
                        2 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(firstValue!!), toLong2(secondValue!!).toDouble())
                        )
                        3 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(firstValue!!), toInt(secondValue!!).toDouble())
                        )
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(firstValue!!), secondValue!!.doubleValue!!)
                        )

                        else -> addValue = TypedValue()
                    }
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.sine != null) {
            val angle = typedValueValueResolver.invoke(annotatedObject.sine?.angle) as TypedValue?
            if (isEmptyValue(angle)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (angle != null) typeCode(angle) else 0
            // Angles are in radians. The int-reading branch returns a float and the long-reading
            // branch a double, so sin of an int 0 gives floatValue 0.0.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = sin(toFloat(angle!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                2 -> {
                    aDouble = sin(toLong2(angle!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }

                3 -> {
                    aFloat = sin(toInt(angle!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat)
                }

                4 -> {
                    aDouble = sin(angle!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.cosine != null) {
            val angle = typedValueValueResolver.invoke(annotatedObject.cosine?.angle) as TypedValue?
            if (isEmptyValue(angle)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (angle != null) typeCode(angle) else 0
            // Uses the same kind rules as sine, so cos of an int 0 gives floatValue 1.0.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = cos(toFloat(angle!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                2 -> {
                    aDouble = cos(toLong2(angle!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }

                3 -> {
                    aFloat = cos(toInt(angle!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat)
                }

                4 -> {
                    aDouble = cos(angle!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.logBase10 != null) {
            val value = typedValueValueResolver.invoke(annotatedObject.logBase10?.value_) as TypedValue?
            if (isEmptyValue(value)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aFloat2: Float
            val aDouble: Double
            val aFloat: Float
            val code = if (value != null) typeCode(value) else 0
            // log10 of 100 gives 2.0. Zero gives negative infinity and a negative input gives NaN,
            // and neither is reported as an error.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat2 = log10(toFloat(value!!))
                    addValue = TypedValue(floatValue = aFloat2)
                }
                2 -> {
                    aDouble = log10(toLong2(value!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }

                3 -> {
                    aFloat = log10(toInt(value!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat)
                }

                4 -> {
                    aDouble = log10(value!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        }
        // Reached only when no math sub-message is set. addValue is still null at that point, so
        // the caller sees null as "not a math method".
        return addValue
    }

    /**
     * Uses the same result-type table as add: float with long or int gives a float, long with int
     * gives a long, and any double gives a double. Int and long products wrap on overflow, so int
     * 65536 times int 65536 gives 0.
     */
    fun multiply(left: TypedValue, right: TypedValue): TypedValue {
        return when (toIndex(typeCode(left))) {
            0 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(floatValue = StringFormatter.asFloat(left) * right.floatValue!!)
                1 -> TypedValue(floatValue = StringFormatter.asFloat(left) * StringFormatter.asLong(right))
                2 -> TypedValue(floatValue = StringFormatter.asFloat(left) * StringFormatter.asInt(right))
                9 -> TypedValue(doubleValue = StringFormatter.asFloat(left).toDouble() * right.doubleValue!!)
                else -> TypedValue()
            }

            1 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(floatValue = StringFormatter.asLong(left).toFloat() * right.floatValue!!)
                1 -> TypedValue(longValue = StringFormatter.asLong(left) * right.longValue!!)
                2 -> TypedValue(longValue = StringFormatter.asLong(left) * StringFormatter.asInt(right))
                9 -> TypedValue(doubleValue = StringFormatter.asLong(left).toDouble() * right.doubleValue!!)
                else -> TypedValue()
            }

            2 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(floatValue = StringFormatter.asInt(left).toFloat() * right.floatValue!!)
                1 -> TypedValue(longValue = StringFormatter.asInt(left).toLong() * right.longValue!!)
                2 -> TypedValue(intValue = StringFormatter.asInt(left) * right.intValue!!)
                9 -> TypedValue(doubleValue = StringFormatter.asInt(left).toDouble() * right.doubleValue!!)
                else -> TypedValue()
            }

            9 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(doubleValue = StringFormatter.asDouble(left) * StringFormatter.asFloat(right))
                1 -> TypedValue(doubleValue = StringFormatter.asDouble(left) * StringFormatter.asLong(right))
                2 -> TypedValue(doubleValue = StringFormatter.asDouble(left) * StringFormatter.asInt(right))
                9 -> TypedValue(doubleValue = StringFormatter.asDouble(left) * right.doubleValue!!)
                else -> TypedValue()
            }

            else -> TypedValue()
        }
    }

    /**
     * Uses the same type table as multiply; int 7 with int 3 gives intValue 1. An int or long
     * remainder by zero throws ArithmeticException, while a float or double remainder by zero
     * gives NaN.
     */
    fun remainder(left: TypedValue, right: TypedValue): TypedValue {
        return when (toIndex(typeCode(left))) {
            0 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(floatValue = StringFormatter.asFloat(left) % right.floatValue!!)
                1 -> TypedValue(floatValue = StringFormatter.asFloat(left) % StringFormatter.asLong(right))
                2 -> TypedValue(floatValue = StringFormatter.asFloat(left) % StringFormatter.asInt(right))
                9 -> TypedValue(doubleValue = StringFormatter.asFloat(left).toDouble() % right.doubleValue!!)
                else -> TypedValue()
            }

            1 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(floatValue = StringFormatter.asLong(left).toFloat() % right.floatValue!!)
                1 -> TypedValue(longValue = StringFormatter.asLong(left) % right.longValue!!)
                2 -> TypedValue(longValue = StringFormatter.asLong(left) % StringFormatter.asInt(right))
                9 -> TypedValue(doubleValue = StringFormatter.asLong(left).toDouble() % right.doubleValue!!)
                else -> TypedValue()
            }

            2 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(floatValue = StringFormatter.asInt(left).toFloat() % right.floatValue!!)
                1 -> TypedValue(longValue = StringFormatter.asInt(left).toLong() % right.longValue!!)
                2 -> TypedValue(intValue = StringFormatter.asInt(left) % right.intValue!!)
                9 -> TypedValue(doubleValue = StringFormatter.asInt(left).toDouble() % right.doubleValue!!)
                else -> TypedValue()
            }

            9 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(doubleValue = StringFormatter.asDouble(left) % StringFormatter.asFloat(right))
                1 -> TypedValue(doubleValue = StringFormatter.asDouble(left) % StringFormatter.asLong(right))
                2 -> TypedValue(doubleValue = StringFormatter.asDouble(left) % StringFormatter.asInt(right))
                9 -> TypedValue(doubleValue = StringFormatter.asDouble(left) % right.doubleValue!!)
                else -> TypedValue()
            }

            else -> TypedValue()
        }
    }

    /**
     * Always computes in Double through pow, then narrows to the combined kind. Int 2 and int 10
     * give intValue 1024, and int 2 and int -1 give 0.5 truncated to 0. Results beyond the target
     * range saturate, so int 10 to the power 10 becomes Int.MAX_VALUE.
     */
    fun power(left: TypedValue, right: TypedValue): TypedValue {
        return when (toIndex(typeCode(left))) {
            0 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(
                    floatValue = StringFormatter.asFloat(left).toDouble()
                        .pow(StringFormatter.asFloat(right).toDouble()).toFloat()
                )

                1 -> TypedValue(
                    floatValue = StringFormatter.asFloat(left).toDouble()
                        .pow(StringFormatter.asLong(right).toDouble()).toFloat()
                )

                2 -> TypedValue(
                    floatValue = StringFormatter.asFloat(left).toDouble()
                        .pow(StringFormatter.asInt(right).toDouble()).toFloat()
                )

                9 -> TypedValue(doubleValue = StringFormatter.asFloat(left).toDouble().pow(right.doubleValue!!))
                else -> TypedValue()
            }

            1 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(
                    floatValue = StringFormatter.asLong(left).toDouble()
                        .pow(StringFormatter.asFloat(right).toDouble()).toFloat()
                )

                1 -> TypedValue(
                    longValue = StringFormatter.asLong(left).toDouble()
                        .pow(StringFormatter.asLong(right).toDouble()).toLong()
                )

                2 -> TypedValue(
                    longValue = StringFormatter.asLong(left).toDouble()
                        .pow(StringFormatter.asInt(right).toDouble()).toLong()
                )

                9 -> TypedValue(doubleValue = StringFormatter.asLong(left).toDouble().pow(right.doubleValue!!))
                else -> TypedValue()
            }

            2 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(
                    floatValue = StringFormatter.asInt(left).toFloat().toDouble()
                        .pow(StringFormatter.asFloat(right).toDouble()).toFloat()
                )

                1 -> TypedValue(
                    longValue = StringFormatter.asInt(left).toDouble()
                        .pow(StringFormatter.asLong(right).toDouble()).toLong()
                )

                2 -> TypedValue(
                    intValue = StringFormatter.asInt(left).toDouble()
                        .pow(StringFormatter.asInt(right).toDouble()).toInt()
                )

                9 -> TypedValue(doubleValue = StringFormatter.asInt(left).toDouble().pow(right.doubleValue!!))
                else -> TypedValue()
            }

            9 -> when (toIndex(typeCode(right))) {
                0 -> TypedValue(
                    doubleValue = StringFormatter.asDouble(left).pow(StringFormatter.asFloat(right).toDouble())
                )

                1 -> TypedValue(
                    doubleValue = StringFormatter.asDouble(left).pow(StringFormatter.asLong(right).toDouble())
                )

                2 -> TypedValue(
                    doubleValue = StringFormatter.asDouble(left).pow(StringFormatter.asInt(right).toDouble())
                )

                9 -> TypedValue(doubleValue = StringFormatter.asDouble(left).pow(right.doubleValue!!))
                else -> TypedValue()
            }

            else -> TypedValue()
        }
    }

    fun toDouble(value: TypedValue): Double = StringFormatter.asDouble(value)
    fun toInt(value: TypedValue): Int = StringFormatter.asInt(value)
    fun toLong2(value: TypedValue): Long = StringFormatter.asLong(value)
    fun toFloat(value: TypedValue): Float = StringFormatter.asFloat(value)

    // Turns a 1-based type code into a 0-based index; code 0 stands for no type.
    fun toIndex(i: Int): Int {
        if (i == 0) throw NullPointerException()
        return i - 1
    }

    // Runs the list-related system method set on [method] and reports the outcome through logCallback.
    fun executeList(
        method: ZPSystemMethod,
        businessFlowExecutor: ActionExecutor,
        refSetter: (Any?) -> Unit,
        nameSetter: (String) -> Unit,
        bindings: ArrayList<ParamBinding>,
        params: HashMap<String, TypedValue?>,
        resolver: TtsParamResolver,
        logCallback: SystemMethodLogCallback,
        flowId: Long?
    ): TypedValue? {
        // Runs the first set list sub-message. Lists are copied before any change, so the input
        // ListValue is never altered. loop, mapList and the condition branches write the current
        // item, and for some the index, into params under the configured names or "$index" and
        // "$listItem", then hand params to the executor. Those entries stay in params afterwards
        // with the last element's values. Errors report a message and return an empty TypedValue.
        return when {
            method.loop != null -> {
                val loop = method.loop
                val list = resolver(loop?.list)
                val function = method.loop?.function
                val variables = method.loop?.variables
                // A missing function is checked before the list, so it wins over a bad list. A
                // blank function name is checked only once the list is known to be an array.
                if (function == null) {
                    logCallback("function should not be empty", TypedValue())
                    return TypedValue()
                } else if (list?.jsonArray != null) {
                    if (function.isBlank()) {
                        logCallback("Method action execution incomplete.", TypedValue())
                        return TypedValue()
                    }
                    // Runs the function once per element, in order, and discards its return
                    // values; the loop as a whole reports success with an empty value. An empty
                    // list runs nothing and still succeeds.
                    list.jsonArray?.values!!.forEachIndexed { index, element ->
                        params[variables?.indexName?.ifEmpty { null } ?: "\$index"] = TypedValue(intValue = index)
                        params[variables?.itemName?.ifEmpty { null } ?: "\$listItem"] = element
                        businessFlowExecutor.executeFunction(function, params, flowId)
                    }
                    logCallback(null, TypedValue())
                    TypedValue()
                } else {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    TypedValue()
                }
            }

            method.addToList != null -> {
                val list = resolver(method.addToList?.list)
                val value = resolver(method.addToList?.value_)
                val index = resolver(method.addToList?.index)

                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                }
                if (value == null) {
                    logCallback("value should not be null", TypedValue())
                    return TypedValue()
                }
                // index must be int-typed, so a long index is rejected. Insertion follows
                // MutableList.add: 0 puts the value first, size appends it, and anything outside
                // 0..size throws IndexOutOfBoundsException, which is not caught here. [a, c] with
                // b at index 1 gives [a, b, c].
                if (index != null && index.intValue == null) {
                    logCallback("index should be int type", TypedValue())
                    return TypedValue()
                }
                val mutableList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                if (index != null) {
                    mutableList.add(index.intValue!!, value)
                } else {
                    mutableList.add(value)
                }
                val result = TypedValue(jsonArray = ListValue(mutableList))
                logCallback(null, result)
                result
            }

            method.addAllToList != null -> {
                val list = resolver(method.addAllToList?.list)
                val value = resolver(method.addAllToList?.value_)
                val index = resolver(method.addAllToList?.index)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (value == null || value.jsonArray == null) {
                    logCallback("value should not be null or should be jsonArray type", TypedValue())
                    return TypedValue()
                } else if (index != null && index.intValue == null) {
                    logCallback("index should be int type", TypedValue())
                    return TypedValue()
                } else {
                    val valuesToAdd = value.jsonArray?.values?.toMutableList() ?: mutableListOf()
                    val mutableList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                    if (index != null) {
                        // The second list's elements are spliced in, in order, at the index: [a,
                        // d] with [b, c] at 1 gives [a, b, c, d]. The range rules are the same as
                        // for addToList.
                        mutableList.addAll(index.intValue!!, valuesToAdd)
                    } else {
                        mutableList.addAll(valuesToAdd)
                    }
                    val result = TypedValue(jsonArray = ListValue(mutableList))
                    logCallback(null, result)
                    return result
                }
            }

            method.removeFromList != null -> {
                val list = resolver(method.removeFromList?.list)
                val value = resolver(method.removeFromList?.value_)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (value == null) {
                    logCallback("value should not be null", TypedValue())
                    return TypedValue()
                } else {
                    val mutableList = list.jsonArray?.values!!.toMutableList()
                    // Only the first element equal to value is removed, so [1, 2, 1] minus 1 gives
                    // [2, 1]. When nothing matches, the copy equals the input and success is still
                    // reported.
                    mutableList.remove(value)
                    val result = TypedValue(jsonArray = ListValue(mutableList))
                    logCallback(null, result)
                    return result
                }
            }

            method.removeFromListByIndex != null -> {
                val list = resolver(method.removeFromListByIndex?.list)
                val index = resolver(method.removeFromListByIndex?.index)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (index == null || index.intValue == null) {
                    logCallback("index should be int type", TypedValue())
                    return TypedValue()
                } else {
                    val mutableList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                    // Removes by position and shifts later elements down. An index outside 0 until
                    // size throws IndexOutOfBoundsException.
                    mutableList.removeAt(index.intValue!!)
                    val result = TypedValue(jsonArray = ListValue(mutableList))
                    logCallback(null, result)
                    return result
                }
            }

            method.getFromList != null -> {
                val list = resolver(method.getFromList?.inputList)
                val index = resolver(method.getFromList?.index)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (index == null || index.intValue == null) {
                    logCallback("index should be int type", TypedValue())
                    return TypedValue()
                } else {
                    // The element itself is returned and reported, not wrapped. An index outside
                    // the list throws IndexOutOfBoundsException.
                    val result = list.jsonArray?.values?.get(index.intValue!!)
                    logCallback(null, result)
                    return result
                }
            }

            method.listSize != null -> {
                val list = resolver(method.listSize?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    val size = list.jsonArray?.values!!.size
                    val result = TypedValue(intValue = size)
                    logCallback(null, result)
                    return result
                }
            }

            method.clearList != null -> {
                val list = resolver(method.clearList?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    // The input is only validated. A new empty list is returned and the original
                    // is left as it was.
                    val result = TypedValue(jsonArray = ListValue(mutableListOf()))
                    logCallback(null, result)
                    return result
                }
            }

            method.reverseList != null -> {
                val list = resolver(method.reverseList?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    val mutableList = list.jsonArray?.values!!.toMutableList()
                    mutableList.reverse()
                    val result = TypedValue(jsonArray = ListValue(mutableList))
                    logCallback(null, result)
                    return result
                }
            }

            method.shuffleList != null -> {
                val list = resolver(method.shuffleList?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    val shuffledList = list.jsonArray?.values?.toMutableList() ?: mutableListOf()
                    // Uses Kotlin's default random source, so the order differs between calls. The
                    // copy is shuffled, not the input.
                    shuffledList.shuffle()
                    val result = TypedValue(jsonArray = ListValue(shuffledList))
                    logCallback(null, result)
                    return result
                }
            }

            method.containsInList != null -> {
                val value = resolver(method.containsInList?.value_)
                val list = resolver(method.containsInList?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (value == null) {
                    logCallback("value should not be null", TypedValue())
                    return TypedValue()
                } else {
                    // Membership is decided by equals on whole TypedValues.
                    val contains = list.jsonArray?.values!!.contains(value)
                    val result = TypedValue(boolValue = contains)
                    logCallback(null, result)
                    return result
                }
            }

            method.mergeLists != null -> {
                val list1 = resolver(method.mergeLists?.list1)
                val list2 = resolver(method.mergeLists?.list2)
                if (list1?.jsonArray == null || list2?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    val firstValues = list1.jsonArray?.values!!
                    val secondValues = list2.jsonArray?.values!!
                    // The elements of list1 come first, then those of list2. For list1 = [1,
                    // 2] and list2 = [3], the result is [1, 2, 3].
                    val mergedList = firstValues + secondValues
                    val result = TypedValue(jsonArray = ListValue(mergedList))
                    logCallback(null, result)
                    return result
                }
            }

            method.splitList != null -> {
                val list = resolver(method.splitList?.list)
                val chunkSize = resolver(method.splitList?.chunkSize)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (chunkSize == null || chunkSize.intValue == null) {
                    logCallback("chunkSize should be a integer", TypedValue())
                    return TypedValue()
                } else {
                    // Groups consecutive elements, and the last chunk may be shorter: [1,2,3,4,5]
                    // with size 2 gives [[1,2],[3,4],[5]]. A size of 0 or less makes chunked throw
                    // IllegalArgumentException, which is not caught here.
                    val chunkedList = list.jsonArray?.values!!.chunked(chunkSize.intValue!!).map {
                        TypedValue(jsonArray = ListValue(it))
                    }
                    val result = TypedValue(jsonArray = ListValue(chunkedList))
                    logCallback(null, result)
                    return result
                }
            }

            method.mapList != null -> {
                // The name and the function binding are recorded before validation, so they are
                // present even when the call then fails. The binding carries the function name as
                // a string value with ZPScope.Static.
                nameSetter("mapList")
                val list = resolver(method.mapList?.list)
                val function = method.mapList?.function
                bindings.add(
                    ParamBinding(
                        function ?: "",
                        TypedValue(stringValue = function),
                        null,
                        ZPScope.Static
                    )
                )
                val variables = method.mapList?.variables
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (function == null || function.isBlank()) {
                    logCallback("function should not be empty", TypedValue())
                    return TypedValue()
                } else {
                    val resultList = mutableListOf<TypedValue>()
                    list.jsonArray?.values!!.forEachIndexed { index, element ->
                        params[variables?.indexName?.ifEmpty { null } ?: "\$index"] = TypedValue(intValue = index)
                        params[variables?.itemName?.ifEmpty { null } ?: "\$listItem"] = element
                        // A null function result is stored as an empty value, so the output always
                        // has exactly one entry per input element, in the input's order.
                        val subResult = businessFlowExecutor.executeFunction(function, params, flowId) ?: TypedValue()
                        resultList.add(subResult)
                    }
                    val result = TypedValue(jsonArray = ListValue(resultList))
                    logCallback(null, result)
                    return result
                }
            }

            method.sortListAscending != null -> {
                val list = resolver(method.sortListAscending?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    // An empty list is returned as given, without calling logCallback.
                    if (list.jsonArray?.values?.isEmpty() == true)
                        return list

                    val valueList = list.jsonArray?.values!!
                    val list =
                        if (method.sortListAscending?.selector != null) {
                            // The key type is chosen from the selector's result for the first
                            // element only. Later elements whose key lacks that field yield null
                            // keys, which compareBy orders first, and boolean keys put false
                            // before true. The selector is called again on every comparison, so
                            // the key function runs several times per element.
                            val selector = TtsSortKeyMapper(businessFlowExecutor, method, params, flowId, 0)
                            val keyValue = selector(valueList.first())
                            when {
                                keyValue?.boolValue != null -> valueList.sortedWith(compareBy { selector(it)?.boolValue })

                                keyValue?.intValue != null -> valueList.sortedWith(compareBy { selector(it)?.intValue })

                                keyValue?.floatValue != null -> valueList.sortedWith(
                                    compareBy { selector(it)?.floatValue })

                                keyValue?.stringValue != null -> valueList.sortedWith(
                                    compareBy { selector(it)?.stringValue })

                                keyValue?.doubleValue != null -> valueList.sortedWith(
                                    compareBy { selector(it)?.doubleValue })

                                keyValue?.longValue != null -> valueList.sortedWith(
                                    compareBy { selector(it)?.longValue })

                                keyValue?.byteValue != null -> valueList.sortedWith(
                                    compareBy { selector(it)?.byteValue })

                                else -> valueList
                            }
                        } else {
                            // Without a selector, the element's own field is the key. The field is
                            // chosen from the first element in the order bool, int, float, string,
                            // double, long, bytes, so a list of JSON objects matches none and
                            // comes back unsorted.
                            when {
                                valueList.first().boolValue != null -> valueList.sortedWith(compareBy { it.boolValue })
                                valueList.first().intValue != null -> valueList.sortedWith(compareBy { it.intValue })
                                valueList.first().floatValue != null -> valueList.sortedWith(compareBy { it.floatValue })
                                valueList.first().stringValue != null -> valueList.sortedWith(compareBy { it.stringValue })
                                valueList.first().doubleValue != null -> valueList.sortedWith(compareBy { it.doubleValue })
                                valueList.first().longValue != null -> valueList.sortedWith(compareBy { it.longValue })
                                valueList.first().byteValue != null -> valueList.sortedWith(compareBy { it.byteValue })
                                else -> valueList
                            }
                        }
                    val result = TypedValue(jsonArray = ListValue(list))
                    logCallback(null, result)
                    return result
                }
            }

            method.sortListDescending != null -> {
                val list = resolver(method.sortListDescending?.list)
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    if (list.jsonArray?.values?.isEmpty() == true)
                        return list
                    val valueList = list.jsonArray?.values ?: run {
                        logCallback("Method action execution incomplete.", null)
                        return null
                    }
                    val list = if (method.sortListDescending?.selector != null) {
                        // compareByDescending puts null keys last and true before false. Otherwise
                        // the key type is chosen from the first element exactly as in the
                        // ascending branch.
                        val selector = TtsSortKeyMapper(businessFlowExecutor, method, params, flowId, 1)
                        val keyValue = selector(valueList.first())
                        when {
                            keyValue?.boolValue != null -> valueList.sortedWith(compareByDescending { selector(it)?.boolValue })

                            keyValue?.intValue != null -> valueList.sortedWith(compareByDescending { selector(it)?.intValue })

                            keyValue?.floatValue != null -> valueList.sortedWith(
                                compareByDescending { selector(it)?.floatValue })

                            keyValue?.stringValue != null -> valueList.sortedWith(
                                compareByDescending { selector(it)?.stringValue })

                            keyValue?.doubleValue != null -> valueList.sortedWith(
                                compareByDescending { selector(it)?.doubleValue })

                            keyValue?.longValue != null -> valueList.sortedWith(
                                compareByDescending { selector(it)?.longValue })

                            keyValue?.byteValue != null -> valueList.sortedWith(
                                compareByDescending { selector(it)?.byteValue })

                            else -> valueList
                        }
                    } else {
                        when {
                            valueList.first().boolValue != null -> valueList.sortedWith(compareByDescending { it.boolValue })
                            valueList.first().intValue != null -> valueList.sortedWith(compareByDescending { it.intValue })
                            valueList.first().floatValue != null -> valueList.sortedWith(compareByDescending { it.floatValue })
                            valueList.first().stringValue != null -> valueList.sortedWith(compareByDescending { it.stringValue })
                            valueList.first().doubleValue != null -> valueList.sortedWith(compareByDescending { it.doubleValue })
                            valueList.first().longValue != null -> valueList.sortedWith(compareByDescending { it.longValue })
                            valueList.first().byteValue != null -> valueList.sortedWith(compareByDescending { it.byteValue })
                            else -> valueList
                        }
                    }
                    val result = TypedValue(jsonArray = ListValue(list))
                    logCallback(null, result)
                    return result
                }
            }

            method.findInList != null -> {
                val list = resolver(method.findInList?.list)
                val condition = method.findInList?.condition
                val variables = method.findInList?.variables

                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (condition == null) {
                    logCallback("condition should not be null", TypedValue())
                    return TypedValue()
                } else {
                    val values = list.jsonArray?.values!!
                    // A fresh ExpressionResult is handed to refSetter before evaluation, so the
                    // caller holds the same object that the evaluator fills as each element is
                    // tested.
                    val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                    refSetter(expressionResult)

                    // Stops at the first element whose condition is true and returns that element;
                    // with no match, both the result and the report are null. Only the item name
                    // is bound, without the empty-name fallback that loop and filterInList use,
                    // and no index is set.
                    val foundElement = values.firstOrNull { element ->
                        params[variables?.itemName ?: "\$listItem"] = element
                        businessFlowExecutor.evaluateExpression(condition, params, expressionResult, flowId)
                    }
                    logCallback(null, foundElement)
                    return foundElement
                }
            }

            method.filterInList != null -> {
                val list = resolver(method.filterInList?.list)?.jsonArray
                val condition = method.filterInList?.condition
                val variables = method.filterInList?.variables
                if (list == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (condition == null) {
                    logCallback("condition should not be null", TypedValue())
                    return TypedValue()
                } else {
                    val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                    refSetter(expressionResult)
                    // Evaluates the condition for every element, binding both index and item, and
                    // keeps the matches in their original order.
                    val filteredList = list.values.filterIndexed { index, element ->
                        params[variables?.indexName?.ifEmpty { null } ?: "\$index"] = TypedValue(intValue = index)
                        params[variables?.itemName?.ifEmpty { null } ?: "\$listItem"] = element
                        businessFlowExecutor.evaluateExpression(condition, params, expressionResult, flowId)
                    }
                    val result = TypedValue(jsonArray = ListValue(filteredList))
                    logCallback(null, result)
                    return result
                }
            }

            method.getFirstIndex != null -> {
                val list = resolver(method.getFirstIndex?.list)
                val condition = method.getFirstIndex?.condition
                val variables = method.getFirstIndex?.variables
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (condition == null) {
                    logCallback("condition should not be null", TypedValue())
                    return TypedValue()
                } else {
                    val arrayList = mutableListOf<TypedValue>()
                    arrayList.addAll(list.jsonArray?.values!!)
                    val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                    refSetter(expressionResult)
                    // Scans from the front, so [a, b, b] matching b gives 1. No match reports an
                    // error message and returns an empty value rather than -1.
                    val index = arrayList.indexOfFirst { element ->
                        params[variables?.itemName ?: "\$listItem"] = element
                        businessFlowExecutor.evaluateExpression(condition, params, expressionResult, flowId)
                    }
                    if (index != -1) {
                        val result = TypedValue(intValue = index)
                        logCallback(null, result)
                        return result
                    } else {
                        logCallback("No matching element found", TypedValue())
                        return TypedValue()
                    }
                }
            }

            method.getLastIndex != null -> {
                val list = resolver(method.getLastIndex?.list)
                val condition = method.getLastIndex?.condition
                val variables = method.getLastIndex?.variables
                if (list?.jsonArray == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (condition == null) {
                    logCallback("condition should not be null", TypedValue())
                    return TypedValue()
                } else {
                    val arrayList = mutableListOf<TypedValue>()
                    arrayList.addAll(list.jsonArray?.values!!)
                    val expressionResult = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf())
                    refSetter(expressionResult)
                    var index: Int = -1
                    // Walks backwards from the end. After previous() returns an element,
                    // nextIndex() equals that element's index, so [a, b, b] matching b gives 2.
                    // With no match the result is intValue -1, reported as success, unlike
                    // getFirstIndex.
                    arrayList.listIterator(arrayList.size).run {
                        while (hasPrevious()) {
                            val element = previous()
                            params[variables?.itemName ?: "\$listItem"] = element
                            if (businessFlowExecutor.evaluateExpression(condition, params, expressionResult, flowId)) {
                                index = nextIndex()
                                break
                            }
                        }
                    }
                    val result = TypedValue(intValue = index)
                    logCallback(null, result)
                    return result
                }
            }

            method.subList != null -> {
                val list = resolver(method.subList?.list)?.jsonArray
                val start = resolver(method.subList?.from)?.intValue
                val end = resolver(method.subList?.to)?.intValue
                if (list == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    if (start == null || end == null) {
                        logCallback("startIndex and endIndex should be int type", TypedValue())
                        return TypedValue()
                    } else {
                        // from is inclusive and to is exclusive, so [a, b, c, d] with 1 and 3
                        // gives [b, c]. Bounds outside the list, or from greater than to, throw
                        // and are not caught here. The slice is a subList view of the resolved
                        // list, wrapped without copying.
                        val slice = list.values.subList(start, end)
                        val result = TypedValue(jsonArray = ListValue(slice))
                        logCallback(null, result)
                        return result
                    }
                }
            }

            method.joinToString != null -> {
                val list = resolver(method.joinToString?.list)?.jsonArray
                val separator = resolver(method.joinToString?.separator)?.stringValue
                if (list == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (separator == null) {
                    logCallback("separator should be string value", TypedValue())
                    return TypedValue()
                } else {
                    // Only stringValue elements contribute text; numbers and other kinds become
                    // "". ["a", int 1, "b"] with "-" gives "a--b". The separator itself must be a
                    // real string.
                    val joinedString = list.values.joinToString(separator) { it.stringValue ?: "" }
                    val result = TypedValue(stringValue = joinedString)
                    logCallback(null, result)
                    return result
                }
            }

            method.isEmpty != null -> {
                val input = resolver(method.isEmpty?.input)
                // Checks the array first, then the string, then the object, so a value carrying
                // several of these is judged by the first one present. An empty string counts as
                // empty, but a string of spaces does not.
                if (input == null || (input.jsonArray == null && input.stringValue == null && input.jsonObject == null)) {
                    logCallback("input should be one of string, jsonArray or jsonObject", TypedValue())
                    return TypedValue()
                } else {
                    val jsonArrayValue = input.jsonArray
                    val strValue = input.stringValue
                    val jsonObjectValue = input.jsonObject
                    when {
                        jsonArrayValue != null -> {
                            val result = TypedValue(boolValue = jsonArrayValue.values.isEmpty())
                            logCallback(null, result)
                            return result
                        }

                        strValue != null -> {
                            val result = TypedValue(boolValue = strValue.isEmpty())
                            logCallback(null, result)
                            return result
                        }

                        jsonObjectValue != null -> {
                            val result = TypedValue(boolValue = jsonObjectValue.fields.isEmpty())
                            logCallback(null, result)
                            return result
                        }

                        else -> {
                            val errorValue = TypedValue()
                            logCallback("Method action execution incomplete.", errorValue)
                            return errorValue
                        }
                    }
                }
            }

            method.isNotEmpty != null -> {
                val input = resolver(method.isNotEmpty?.input)
                // Exactly the negation of isEmpty for every accepted input, with the same
                // precedence of array, string and object.
                if (input == null || (input.jsonArray == null && input.stringValue == null && input.jsonObject == null)) {
                    logCallback("input should be one of string, jsonArray or jsonObject", TypedValue())
                    return TypedValue()
                } else {
                    val jsonArrayValue = input.jsonArray
                    val strValue = input.stringValue
                    val jsonObjectValue = input.jsonObject
                    when {
                        jsonArrayValue != null -> {
                            val result = TypedValue(boolValue = jsonArrayValue.values.isNotEmpty())
                            logCallback(null, result)
                            return result
                        }

                        strValue != null -> {
                            val result = TypedValue(boolValue = strValue.isNotEmpty())
                            logCallback(null, result)
                            return result
                        }

                        jsonObjectValue != null -> {
                            val result = TypedValue(boolValue = jsonObjectValue.fields.isNotEmpty())
                            logCallback(null, result)
                            return result
                        }

                        else -> {
                            val errorValue = TypedValue()
                            logCallback("Method action execution incomplete.", errorValue)
                            return errorValue
                        }
                    }
                }
            }

            method.notContainsInList != null -> {
                val value = resolver(method.notContainsInList?.value_)
                val list = resolver(method.notContainsInList?.list)?.jsonArray
                if (list == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else if (value == null) {
                    logCallback("value should not be null", TypedValue())
                    return TypedValue()
                } else {
                    // Uses the same equals-based membership as containsInList, inverted.
                    val result = TypedValue(boolValue = !list.values.contains(value))
                    logCallback(null, result)
                    return result
                }
            }

            method.flattenList != null -> {
                val list = resolver(method.flattenList?.list)?.jsonArray
                if (list == null) {
                    logCallback("list should be jsonArray type and can't be null", TypedValue())
                    return TypedValue()
                } else {
                    // Flattens one level only and silently drops elements that are not arrays:
                    // [[1,2], 3, [4]] gives [1, 2, 4]. Arrays nested inside those elements keep
                    // their nesting.
                    val flattenedList = list.values.flatMap { element ->
                        element.jsonArray?.values ?: emptyList()
                    }
                    val result = TypedValue(jsonArray = ListValue(flattenedList))
                    logCallback(null, result)
                    return result
                }
            }

            method.getNestedValue != null -> {
                val jsonObject = resolver(method.getNestedValue?.jsonObject)
                val path = resolver(method.getNestedValue?.path)?.stringValue
                // The whole wrapper value, not its inner Struct, is passed to resolvePath, which
                // drops the path's first segment. "obj.address.city" therefore reads address and
                // then city from this object. A path that leads nowhere returns null, which is
                // reported as success with a null value.
                if (jsonObject == null || jsonObject.jsonObject == null) {
                    logCallback("input jsonObject should be jsonObject type", TypedValue())
                    return TypedValue()
                } else {
                    if (path == null) {
                        logCallback("path should be a string value", TypedValue())
                        return TypedValue()
                    } else {
                        val result = resolvePath(jsonObject, path, params)
                        logCallback(null, result)
                        return result
                    }
                }
            }

            method.updateNestedValue != null -> {
                val jsonObject = resolver(method.updateNestedValue?.jsonObject)?.jsonObject
                val jsonArray = resolver(method.updateNestedValue?.jsonArray)?.jsonArray
                // Updates are applied in list order, each to the result of the previous one, so a
                // later update can overwrite or extend what an earlier one wrote.
                val updates = method.updateNestedValue?.updates ?: listOf()

                if (jsonObject == null && jsonArray == null) {
                    logCallback("input should be jsonObject or jsonArray type", TypedValue())
                    return TypedValue()
                } else {
                    if (updates.isEmpty()) {
                        // With no updates the input is echoed back, re-wrapped as an object or an
                        // array. The object wins when both were supplied.
                        val result = if (jsonObject != null) TypedValue(jsonObject = jsonObject) else TypedValue(jsonArray = jsonArray)
                        logCallback(null, result)
                        return result
                    } else {
                        var newTypedObj: TypedValue? = if (jsonObject != null) TypedValue(jsonObject = jsonObject) else TypedValue(jsonArray = jsonArray)
                        updates.forEach { pair ->
                            val pathKey = resolver(pair.path)?.stringValue
                            // A missing new value is stored as an empty TypedValue. A path that is
                            // not a string aborts the whole call with an empty result, and the
                            // updates already applied are discarded with it.
                            val newValue = resolver(pair.value_) ?: TypedValue()
                            if (pathKey == null) {
                                logCallback("path should be a string value", TypedValue())
                                return TypedValue()
                            } else {
                                // setAtPath prefers the object form when the current value has
                                // one. Each step produces a new container, which becomes the input
                                // to the next update.
                                newTypedObj = setAtPath(
                                    rootStruct = newTypedObj?.jsonObject,
                                    rootList = newTypedObj?.jsonArray,
                                    path = pathKey,
                                    value = newValue,
                                    params = params
                                )
                            }
                        }
                        logCallback(null, newTypedObj)
                        return newTypedObj
                    }
                }
            }

            else -> null
        }
    }

    // ParamUtils handles the JSON object system methods: adding, removing, reading,
    // checking and merging entries, and listing keys or values. Each branch resolves
    // its inputs through the resolver, reports errors or results through the callback,
    // and returns the result value.
    fun executeJson(
        method: ZPSystemMethod,
        resolveParam: TtsParamResolver,
        logCallback: SystemMethodLogCallback,
    ): TypedValue? {
        // The input Struct is never modified: every branch that changes something copies the
        // fields into a new map and returns a new Struct. getKeysFromJsonObject and
        // getValuesFromJsonObject return without a success report; only their errors reach
        // logCallback.
        return when {
            method.addToJsonObject != null -> {
                val jsonObject = resolveParam(method.addToJsonObject?.jsonObject)?.jsonObject
                if (jsonObject == null) {
                    val noneTypeError = TypedValue()
                    logCallback("Input JsonObject should be a valid JsonObject", noneTypeError)
                    return noneTypeError
                }
                val resultFields = jsonObject.fields.toMutableMap()
                // Entries are applied in order, so an existing key is overwritten and a key
                // repeated among the entries ends with its last value. Entries whose key does not
                // resolve to a string are skipped silently. A missing value is stored as an empty
                // TypedValue.
                method.addToJsonObject?.entries?.forEach {
                    val key = resolveParam(it.key)?.stringValue
                    val value = resolveParam(it.value_) ?: TypedValue()
                    key?.let { resultFields[key] = value }
                }
                TypedValue(jsonObject = Struct(resultFields)).also { logCallback(null, it) }
            }
            method.removeFromJsonObject != null -> {
                val jsonObject = resolveParam(method.removeFromJsonObject?.jsonObject)?.jsonObject
                val key = resolveParam(method.removeFromJsonObject?.key)?.stringValue
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (key == null) {
                    val typeError = TypedValue()
                    logCallback("key should be non-null string type", typeError)
                    return typeError
                }
                val resultFields = jsonObject.fields.toMutableMap()
                // Removing a key that is absent leaves the copy equal to the input, and success is
                // still reported.
                resultFields.remove(key)

                TypedValue(jsonObject = Struct(resultFields)).also { logCallback(null, it) }
            }
            method.getFromJsonObject != null -> {
                val jsonObject = resolveParam(method.getFromJsonObject?.jsonObject)?.jsonObject
                val key = resolveParam(method.getFromJsonObject?.key)?.stringValue
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (key == null) {
                    val typeError = TypedValue()
                    logCallback("key should be non-null string type", typeError)
                    return typeError
                }
                // An absent key gives null, which is both reported and returned. A present key
                // returns its stored value unchanged.
                jsonObject.fields[key].also {
                    logCallback(null, it)
                }
            }
            method.jsonObjectSize != null  -> {
                val jsonObject = resolveParam(method.jsonObjectSize?.jsonObject)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                // Counts top-level keys only; a nested object counts as one entry.
                TypedValue(intValue = jsonObject.fields.size).also {
                    logCallback(null, it)
                }
            }
            method.clearJsonObject != null -> {
                val jsonObject = resolveParam(method.clearJsonObject?.jsonObject)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                TypedValue(jsonObject = Struct(mutableMapOf())).also {
                    logCallback(null, it)
                }
            }
            method.containsKey != null -> {
                val jsonObject = resolveParam(method.containsKey?.jsonObject)?.jsonObject
                val key = resolveParam(method.containsKey?.key)?.stringValue
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (key == null) {
                    val typeError = TypedValue()
                    logCallback("key should be non-null string type", typeError)
                    return typeError
                }
                TypedValue(boolValue = jsonObject.fields.containsKey(key)).also {
                    logCallback(null, it)
                }
            }
            method.containsValue != null -> {
                val jsonObject = resolveParam(method.containsValue?.jsonObject)?.jsonObject
                val value = resolveParam(method.containsValue?.value_)
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                } else if (value == null) {
                    val typeError = TypedValue()
                    logCallback("value should be non-null typedValue type", typeError)
                    return typeError
                }
                // Compares stored values with equals, so only an identical TypedValue matches. No
                // numeric conversion is applied.
                TypedValue(boolValue = jsonObject.fields.containsValue(value)).also {
                    logCallback(null, it)
                }
            }
            method.mergeJsonObjects != null -> {
                val jsonObject1 = resolveParam(method.mergeJsonObjects?.jsonObject1)?.jsonObject
                val jsonObject2 = resolveParam(method.mergeJsonObjects?.jsonObject2)?.jsonObject
                if (jsonObject1 == null || jsonObject2 == null) {
                    val typeError = TypedValue()
                    logCallback("input jsonObjects should be of jsonObject type", typeError)
                    return typeError
                }
                // Map plus keeps jsonObject1's key order and lets jsonObject2 win on duplicate
                // keys: {a:1, b:2} merged with {b:3, c:4} gives {a:1, b:3, c:4}.
                TypedValue(jsonObject = Struct(jsonObject1.fields + jsonObject2.fields)).also {
                    logCallback(null, it)
                }
            }
            method.getKeysFromJsonObject != null -> {
                val jsonObject = resolveParam(method.getKeysFromJsonObject?.input)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("input jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                // Keys come in the map's iteration order, each as a string value.
                TypedValue(jsonArray = ListValue(jsonObject.fields.keys.map { TypedValue(stringValue = it) }))
            }
            method.getValuesFromJsonObject != null -> {
                val jsonObject = resolveParam(method.getValuesFromJsonObject?.input)?.jsonObject
                if (jsonObject == null) {
                    val typeError = TypedValue()
                    logCallback("input jsonObject should be non-null jsonObject type", typeError)
                    return typeError
                }
                TypedValue(jsonArray = ListValue(jsonObject.fields.values.toList()))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Evaluates the date and time system methods. Every branch reports through the callback with
     * either a message or a result.
     */
    // Runs the date system method set on [method], reports the result or an error message through
    // [callback] and returns the result; null when no date method is set.
    fun executeDate(
        method: ZPSystemMethod,
        resolver: TtsParamResolver,
        callback: SystemMethodLogCallback,
        locale: Locale
    ): TypedValue? {
        // Runs the first set date sub-message. Dates arrive either as epoch milliseconds in
        // longValue or as text whose pattern detectDateFormat guesses, falling back to the UTC
        // millisecond ISO pattern. SimpleDateFormat.parse accepts a matching prefix of the text,
        // so the order of candidate patterns decides which one wins. The week and month helpers go
        // through parseDateInput, which also accepts an explicit pattern and locale.
        return when {
            method.getCurrentTimestamp != null -> {
                // Returns the wall-clock milliseconds since the epoch from
                // System.currentTimeMillis; no timezone is involved.
                TypedValue(
                    longValue = System.currentTimeMillis()
                ).also { callback(null, it) }
            }

            method.convertDateTimeIsoStringToMilliseconds != null -> {
                val dateTimeIsoString =
                    resolver.invoke(method.convertDateTimeIsoStringToMilliseconds?.dateTimeIsoString)
                val timezone = resolver.invoke(method.convertDateTimeIsoStringToMilliseconds?.timezone)
                if (dateTimeIsoString?.stringValue == null) {
                    TypedValue().also {
                        callback.invoke("dataTimeInIsoString should be string value", it)
                    }
                } else if (timezone != null && timezone.stringValue == null) {
                    TypedValue().also {
                        callback.invoke("timezone should be string value", it)
                    }
                } else {
                    val isoString = dateTimeIsoString.stringValue

                    val supportedFormats = listOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",    // 1. With milliseconds and Z (UTC)
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",        // 2. No milliseconds, with Z (UTC)
                        "yyyy-MM-dd'T'HH:mm:ssXXX",        // 3. With timezone offset e.g. +05:30
                        "yyyy-MM-dd'T'HH:mm:ss",           // 4. Only date and time, no timezone
                        "yyyy-MM-dd"                       // 5. Only date
                    )
                    // This first pass tries each pattern strictly, in the default zone, only to
                    // choose one; the string is parsed again below with the chosen zone. Order
                    // matters because parse accepts a matching prefix. A string ending in +05:30
                    // fails the two 'Z' patterns and is taken by the offset pattern before the
                    // zone-less pattern can claim its prefix.
                    val matchedFormat = supportedFormats.firstOrNull { format ->
                        try {
                            SimpleDateFormat(format).apply { isLenient = false }.parse(isoString)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                    if (matchedFormat == null) {
                        TypedValue().also {
                            println("invalid format")
                            callback.invoke(
                                "given dateTimeIsoString format is invalie. supported formats are: " +
                                        "YYYY-MM-DDTHH:MM:SS.sssZ, YYYY-MM-DDTHH:MM:SSZ, " +
                                        "YYYY-MM-DDTHH:MM:SS+HH:MM, YYYY-MM-DDTHH:MM:SS, " +
                                        "YYYY-MM-DD", it
                            )
                        }
                    }else {
                        // The quoted 'Z' in the first two patterns is matched as literal text, not
                        // as a zone. The wall time is read in [timezone] when one is given,
                        // otherwise in UTC for those two patterns and in the default zone for the rest.
                        val sdf = SimpleDateFormat(matchedFormat, locale)
                        if (matchedFormat.endsWith("'Z'")) {
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                        }
                        timezone?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }
                        val parsedDate = sdf.parse(isoString)
                        return TypedValue(longValue = parsedDate?.time ?: 0L).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getDate != null -> {
                val dateValue = resolver.invoke(method.getDate?.date)
                val timezoneValue = resolver.invoke(method.getDate?.timezone)
                // A missing date is allowed and means now, because Calendar.getInstance() starts
                // at the current time. Only a value of the wrong kind is rejected.
                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    val cal = Calendar.getInstance()
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }
                        dateString != null -> {
                            // The text is parsed in the formatter's default zone, not in the
                            // timezone argument. The timezone only changes how the instant is
                            // split into fields below.
                            val matchedFormat = detectDateFormat(dateString)
                                ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            cal.time = SimpleDateFormat(matchedFormat, locale)
                                .parse(dateString) ?: Date()
                        }
                    }
                    // Setting the zone after the instant keeps the moment and recomputes the
                    // fields. A UTC instant late in the evening therefore reads as the next day in
                    // a zone several hours ahead.
                    timezoneValue?.stringValue?.let { tz ->
                        cal.timeZone = TimeZone.getTimeZone(tz)
                    }
                    val day = cal.get(Calendar.DAY_OF_MONTH)
                    return TypedValue(intValue = day).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.getMonth != null -> {
                val dateValue = resolver.invoke(method.getMonth?.date)
                val timezoneValue = resolver.invoke(method.getMonth?.timezone)

                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    val cal = Calendar.getInstance()
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }
                        dateString != null -> {
                            // The format is detected as in getDate, falling back to the
                            // millisecond UTC pattern.
                            val parsedDate = SimpleDateFormat(
                                detectDateFormat(dateString) ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                locale
                            ).parse(dateString) ?: Date()
                            cal.time = parsedDate
                        }
                    }
                    timezoneValue?.stringValue?.let { tz ->
                        cal.timeZone = TimeZone.getTimeZone(tz)
                    }
                    // Calendar months are zero-based, so January is 0 and is returned as 1.
                    val month = cal.get(Calendar.MONTH) + 1
                    return TypedValue(intValue = month).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.getYear != null -> {
                val dateValue = resolver.invoke(method.getYear?.date)
                val timezoneValue = resolver.invoke(method.getYear?.timezone)
                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    val cal = Calendar.getInstance()
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }

                        dateString != null -> {
                            val parsedDate = SimpleDateFormat(
                                detectDateFormat(dateString) ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                locale
                            ).parse(dateString) ?: Date()
                            cal.time = parsedDate
                        }
                    }
                    timezoneValue?.stringValue?.let { tz ->
                        cal.timeZone = TimeZone.getTimeZone(tz)
                    }
                    val year = cal.get(Calendar.YEAR)
                    return TypedValue(intValue = year).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.addDays != null -> {
                val dateValue = resolver.invoke(method.addDays?.date)
                val daysValue = resolver.invoke(method.addDays?.days)

                if (dateValue != null && dateValue.longValue == null && dateValue.stringValue == null) {
                    return TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if (daysValue?.intValue == null) {
                    return TypedValue().also {
                        callback.invoke("days should be non-null int type", it)
                    }
                } else {
                    val days = StringFormatter.toIntValue(daysValue)
                    val cal = Calendar.getInstance()
                    val dateMillis = dateValue?.longValue
                    val dateString = dateValue?.stringValue
                    when {
                        dateMillis != null -> {
                            cal.timeInMillis = dateMillis
                        }
                        dateString != null -> {
                            val matchedFormat = detectDateFormat(dateString)
                                ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            cal.time = SimpleDateFormat(matchedFormat, locale)
                                .parse(dateString) ?: Date()
                        }
                    }
                    // Calendar.add rolls over month and year boundaries: adding 1 to the last day
                    // of a month gives the first of the next, and negative counts move backwards.
                    // The result is epoch milliseconds, computed in the default zone, since
                    // addDays takes no timezone.
                    cal.add(Calendar.DAY_OF_MONTH, days)
                    return TypedValue(longValue = cal.timeInMillis).also {
                        callback.invoke(null, it)
                    }
                }
            }

            method.formatDate != null -> {
                // The date is resolved twice, once for each accepted kind. When a string is
                // present it wins, because it overwrites dateMillis below.
                val dateValueMilliSeconds = resolver.invoke(method.formatDate?.date)?.longValue
                val dateValueIsoDateString = resolver.invoke(method.formatDate?.date)?.stringValue
                val format = resolver.invoke(method.formatDate?.format)?.stringValue
                val timezoneValue = resolver.invoke(method.formatDate?.timezone)

                if (dateValueMilliSeconds == null && dateValueIsoDateString == null) {
                    TypedValue().also {
                        callback.invoke("date should be non-null long or string type", it)
                    }
                } else if(format == null) {
                    TypedValue().also {
                        callback.invoke("format should be non-null string type", it)
                    }
                } else if (timezoneValue != null && timezoneValue.stringValue == null) {
                    TypedValue().also {
                        callback.invoke("timezone should be non-null string type", it)
                    }
                } else {
                    try {
                        var dateMillis = dateValueMilliSeconds
                        if (dateValueIsoDateString != null) {
                            val matchedFormat = detectDateFormat(dateValueIsoDateString)
                                ?: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            val parser = SimpleDateFormat(matchedFormat, locale)
                            // Date text is read as UTC here, unlike getDate, which parses in the
                            // default zone. If parse returns null, the call ends with an empty
                            // value and no report.
                            parser.timeZone = TimeZone.getTimeZone("UTC")
                            val parsedDate = parser.parse(dateValueIsoDateString) ?: return TypedValue()
                            dateMillis = parsedDate.time
                        }
                        // The output pattern comes from the caller, for example "dd/MM/yyyy
                        // HH:mm". An invalid pattern throws IllegalArgumentException into the
                        // catch, which reports with a null value and returns an empty one. Without
                        // a timezone the output uses the default zone.
                        val formatter = SimpleDateFormat(format, locale)
                        timezoneValue?.stringValue?.let { tz ->
                            formatter.timeZone = TimeZone.getTimeZone(tz)
                        }

                        TypedValue(stringValue = formatter.format(Date(dateMillis!!))).also {
                            callback.invoke(null, it)
                        }
                    } catch (e: Exception) {
                        callback.invoke("Error formatting date: ${e.message}", null)
                        TypedValue()
                    }
                }
            }

            method.getFirstDateOfWeek != null -> {
                val dateInput = method.getFirstDateOfWeek?.date
                val outputFormat = resolver.invoke(method.getFirstDateOfWeek?.outputFormat)?.stringValue
                val weekStartDay = method.getFirstDateOfWeek?.weekStartDay
                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale

                        // Calendar numbers weekdays from SUNDAY = 1, so a weekStartDay value of 0
                        // (the default) maps to Sunday and 1 to Monday. Setting DAY_OF_WEEK to
                        // that day moves the date to the first day of the week that contains it,
                        // keeping the time of day.
                        cal.firstDayOfWeek = (weekStartDay?.value ?: 0) + 1
                        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        // The timezone is applied to the formatter as well, so the printed fields
                        // use the same zone that parseDateInput gave the calendar.
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }
                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getLastDateOfWeek != null -> {
                val dateInput = method.getLastDateOfWeek?.date
                val outputFormat = resolver.invoke(method.getLastDateOfWeek?.outputFormat)?.stringValue
                val weekStartDay = method.getLastDateOfWeek?.weekStartDay

                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale
                        cal.firstDayOfWeek = (weekStartDay?.value ?: 0) + 1
                        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                        // The last day of the week is six days after its first day, so with a
                        // Monday start the result is the Sunday that closes the week. The time of
                        // day is kept.
                        cal.add(Calendar.DAY_OF_WEEK, 6)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }

                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getFirstDateOfMonth != null -> {
                val dateInput = method.getFirstDateOfMonth?.date
                val outputFormat = resolver.invoke(method.getFirstDateOfMonth?.outputFormat)?.stringValue

                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale

                        // Only the day changes; the time of day is kept.
                        cal.set(Calendar.DAY_OF_MONTH, 1)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }
                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getLastDateOfMonth != null -> {
                val dateInput = method.getLastDateOfMonth?.date
                val outputFormat = resolver.invoke(method.getLastDateOfMonth?.outputFormat)?.stringValue

                if (outputFormat == null || outputFormat.isEmpty()) {
                    TypedValue().also {
                        callback.invoke("outputFormat should be a non-null string type", it)
                    }
                } else {
                    val result = parseDateInput(dateInput, resolver, locale)
                    if (result == null) {
                        TypedValue().also {
                            callback.invoke("Invalid date input", it)
                        }
                    } else {
                        val cal = result.first as Calendar
                        val dateLocale = result.second as Locale
                        // getActualMaximum gives the real length of the month: 30 for April, and
                        // 28 or 29 for February.
                        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        cal.set(Calendar.DAY_OF_MONTH, lastDay)
                        val sdf = SimpleDateFormat(outputFormat, dateLocale)
                        resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                            sdf.timeZone = TimeZone.getTimeZone(tz)
                        }

                        TypedValue(stringValue = sdf.format(cal.time)).also {
                            callback.invoke(null, it)
                        }
                    }
                }
            }

            method.getDayOfWeek != null -> {
                val dateInput = method.getDayOfWeek?.date
                val result = parseDateInput(dateInput, resolver, locale)
                if (result == null) {
                    TypedValue().also {
                        callback.invoke("Invalid date input", it)
                    }
                } else {
                    val cal = result.first as Calendar
                    val dateLocale = result.second as Locale
                    // "EEEE" prints the full weekday name in the date's locale, for example
                    // "Monday" in English or "lundi" in French.
                    val sdf = SimpleDateFormat("EEEE", dateLocale)
                    resolver.invoke(dateInput?.timezone)?.stringValue?.let { tz ->
                        sdf.timeZone = TimeZone.getTimeZone(tz)
                    }
                    TypedValue(
                        stringValue = sdf.format(cal.time)
                    ).also {
                        callback.invoke(null, it)
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Runs a file-related system method (read, write, delete, existence check,
     * storage clear, name, path, data, text, MIME type and size lookups) and
     * reports the outcome through the handler.
     */
    fun executeFile(
        method: ZPSystemMethod,
        context: Context,
        basePath: String,
        params: TtsParamResolver,
        handler: SystemMethodLogCallback
    ): TypedValue? {

        // Runs the first set file sub-message. Paths are resolved under filesDir, through
        // resolveFile or as basePath/name for delete and existence checks, and paths whose
        // canonical form leaves filesDir are refused. A File message refers to content either by a
        // URI stored as UTF-8 bytes in value_, or by joining filePath and fileName. Most failures
        // are reported and returned as an empty or false value, but getFileData lets its
        // exceptions propagate.
        return when {

            // ReadFile
            method.readFile != null -> {

                // Only a string path is accepted, and an empty path is rejected before any disk
                // access.
                val path =
                    params(method.readFile?.filePath)?.stringValue

                if (path.isNullOrEmpty()) {

                    return TypedValue().apply {

                        handler(
                            "filePath should be a valid string",
                            this
                        )
                    }
                }

                try {

                    val file =
                        resolveFile(
                            context,
                            basePath,
                            path
                        )

                    if (!file.exists()) {

                        return TypedValue().apply {

                            handler(
                                "File not found at path: $path",
                                this
                            )
                        }
                    }

                    val uri =
                        Uri.fromFile(file)

                    return TypedValue(
                        fileValue = com.zoho.desk.platform.proto.type.File(
                            value_ = uri.toString()
                                .encodeUtf8(),
                            fileName =
                                file.name,
                            filePath = path
                        )
                    ).also {

                        handler(
                            null,
                            it
                        )
                    }

                } catch (e: Exception) {

                    return TypedValue().apply {

                        handler(
                            "Error reading file: ${e.message}",
                            this
                        )
                    }
                }
            }

            // WriteToFile
            method.writeToFile != null -> {

                val path =
                    params(method.writeToFile?.filePath)?.stringValue

                val contentValue = params(method.writeToFile?.content)

                // Extract actual value from TypedValue
                val content: String? =
                    contentValue?.let {

                        // Text content is taken from the first set field in this order. JSON
                        // containers use their toString form.
                        it.stringValue
                            ?: it.boolValue?.toString()
                            ?: it.intValue?.toString()
                            ?: it.doubleValue?.toString()
                            ?: it.longValue?.toString()
                            ?: it.floatValue?.toString()
                            ?: it.jsonArray?.toString()
                            ?: it.jsonObject?.toString()
                    }

                val fileInput = contentValue?.fileValue

                // Raw bytes are only used when no file input is given
                val bytes = if (fileInput == null && contentValue != null) {
                    (contentValue.byteValue
                        ?: contentValue.fileValue?.value_?.takeIf { it != ByteString.EMPTY })
                        ?.toByteArray()
                        ?: contentValue.fileValue?.fileName?.let {
                            val uri =
                                joinFilePath(
                                    contentValue.fileValue?.fileName,
                                    contentValue.fileValue?.filePath
                                )

                            File(uri).readBytes()
                        }
                } else {
                    null
                }


                if (path.isNullOrEmpty()) {

                    return TypedValue().apply {

                        handler(
                            "filePath should be a valid string",
                            this
                        )
                    }
                }

                // A content value of a kind not listed above, such as an empty TypedValue, leaves
                // all three sources null and is rejected.
                if (content == null && bytes == null && fileInput == null) {
                    return TypedValue().apply {
                        handler("content should be a valid string", this)
                    }
                }

                try {

                    val file =
                        resolveFile(
                            context,
                            basePath,
                            path
                        )

                    // Ensure parent directories exist
                    file.parentFile?.mkdirs()

                    // Sources are used in priority order: a file input is copied, then raw bytes
                    // are written, then the text form. An existing file is overwritten, not
                    // appended to, and text is written as UTF-8.
                    when {

                        fileInput != null -> {

                            copyFileContent(
                                context,
                                fileInput,
                                file
                            )
                        }

                        bytes != null -> {
                            file.writeBytes(bytes)
                        }

                        content != null -> {

                            file.writeBytes(
                                content.toByteArray()
                            )

                        }
                    }

                    // Success returns true. Any exception, including a path that resolves outside
                    // filesDir, returns false together with the message.
                    return TypedValue(
                        boolValue = true
                    ).also {
                        handler(null, it)
                    }

                } catch (e: Exception) {

                    return TypedValue(
                        boolValue = false
                    ).also {

                        handler(
                            "Error writing file: ${e.message}",
                            it
                        )
                    }
                }
            }

            // DeleteFile
            method.deleteFile != null -> {
                val fileName = params(method.deleteFile?.filePath)?.stringValue
                return if(fileName.isNullOrEmpty()) {
                    TypedValue().apply {
                        handler("filePath should be a valid string", this)
                    }
                }else{
                    try{
                        val filesDir = context.filesDir
                        // joinFilePath puts basePath first, so the name "a.txt" with basePath
                        // "docs" becomes filesDir/docs/a.txt. The canonical-path check then
                        // rejects names such as "../x" that climb out of filesDir.
                        val filePath = joinFilePath(fileName.trim(), basePath)
                        val file = File(filesDir, filePath)
                        // Success returns true without calling handler. A missing file and an
                        // outside path both give false, with a message and a null value.
                        if(isWithinDir(filesDir, file) && file.exists()){
                            file.delete()
                            TypedValue(boolValue = true)
                        }else{
                            TypedValue(boolValue = false).also{
                                handler("The specified file does not present in the filesDir", null)
                            }
                        }



                    }catch (e: Exception){
                        TypedValue().also {
                            handler("Exception occured while trying to delete the file. Message: ${e.message}", null)
                        }
                    }
                }
            }

            // CheckFileExists
            method.checkFileExists != null -> {
                val fileName = params(method.checkFileExists?.filePath)?.stringValue
                return if(fileName.isNullOrEmpty()) {
                    TypedValue().apply {
                        handler("filePath should be a valid string", this)
                    }
                }
                else{
                    val filesDir = context.filesDir
                    val filePath = joinFilePath(fileName.trim(), basePath)
                    val file = File(filesDir, filePath)
                    // Uses the same path rules as deleteFile, and makes no report either way.
                    TypedValue(boolValue = isWithinDir(filesDir, file) && file.exists())
                }
            }

            // ClearFileStorage
            method.clearFileStorage != null -> {
                val filesDir = context.filesDir ?: throw Exception("Unable to get the files dir")
                // Deletes everything under filesDir but keeps the directory itself. A failure is
                // reported with a null value, and the false result is still returned.
                val result = deleteRecursively(filesDir)
                TypedValue(boolValue = result).also {
                    if (!result) handler("Something went wrong while deleting the filesDir",null)
                }
            }

            // GetFileName
            method.getFileName != null -> {
                // Returns the stored fileName as it is, without looking at the disk.
                val fileInput = params(method.getFileName?.file_)?.fileValue?:null
                fileInput?: return TypedValue().also { handler("File input is null. Therefore returning null",null) }
                TypedValue(
                    stringValue = fileInput.fileName
                ).also { handler(null,it) }
            }

            // GetFilePath
            method.getFilePath != null -> {
                val fileInput = params(method.getFilePath?.file_)?.fileValue?:null
                fileInput?: return TypedValue().also { handler("File input is null. Therefore returning null",null) }
                TypedValue(
                    stringValue = fileInput.filePath
                ).also { handler(null,it) }
            }

            // GetFileData
            method.getFileData != null -> {
                // Reads the whole file at filePath/fileName into memory as bytes, ignoring value_.
                // The buffer starts at 8192 bytes, or at the stream's available() estimate if that
                // is larger. Errors while opening or reading are not caught here and propagate to
                // the caller.
                val fileInput = params(method.getFileData?.file_)?.fileValue?: return TypedValue().also { handler("File input is null. Therefore returning null",null) }
                TypedValue(
                    byteValue =
                    (context.contentResolver
                        .openInputStream(Uri.fromFile(File(joinFilePath(fileInput.fileName, fileInput.filePath))))
                        ?: throw IllegalArgumentException("Cannot open URI"))
                        .use { inputStream ->


                            val buffer = ByteArrayOutputStream(maxOf(8192,inputStream.available()))


                            inputStream.copyTo(buffer, 8192)


                            buffer.toByteArray()
                        }.toByteString())
                    .also {
                        handler(null, it)
                    }
            }

            // ReadDocumentAsText
            method.readDocumentAsText != null -> {

                val fileInput =
                    params(method.readDocumentAsText?.file_)?.fileValue

                val filePathInput =
                    params(method.readDocumentAsText?.filePath)?.stringValue

                // Validate input
                if (
                    fileInput?.filePath == null &&
                    filePathInput == null
                ) {

                    return TypedValue().apply {

                        handler(
                            "Invalid file path",
                            null
                        )
                    }
                }

                // Resolve path
                var path: String? =
                    fileInput?.let {
                        // A file input's filePath/fileName takes priority over the plain path
                        // argument. joinFilePath always inserts a slash, so the path is blank only
                        // when there is no file input.
                        joinFilePath(
                            it.fileName,
                            it.filePath
                        )
                    }

                if (path.isNullOrBlank()) {

                    path = null
                }

                if (path == null) {
                    path = filePathInput
                }

                // Validate final path
                if (path.isNullOrEmpty()) {

                    return TypedValue().apply {

                        handler(
                            "filePath should be a valid string",
                            this
                        )
                    }
                }

                try {

                    // An absolute path already inside filesDir is used as it is; anything else is
                    // placed under basePath.
                    val file =
                        resolveFile(
                            context,
                            basePath,
                            path
                        )

                    // Check file existence
                    if (!file.exists()) {

                        return TypedValue().apply {

                            handler(
                                "File not found at path: $filePathInput",
                                this
                            )
                        }
                    }

                    // Read file as text/bytes
                    val content =
                        file.readBytes()
                            .toByteString()
                            .utf8()

                    return TypedValue(
                        stringValue = content
                    ).also {

                        handler(
                            null,
                            it
                        )
                    }

                } catch (e: Exception) {

                    return TypedValue().apply {

                        handler(
                            "Error reading file: ${e.message}",
                            this
                        )
                    }
                }
            }

            // GetMimeTypeFromFile
            method.getMimeTypeFromFile != null -> {

                val fileInput =
                    params(method.getMimeTypeFromFile?.file_)?.fileValue
                        ?: return TypedValue().also {

                            handler(
                                "File input is null",
                                it
                            )
                        }

                // Extract extension from filename
                val extension =
                    fileInput.fileName
                        .substringAfterLast(
                            '.',
                            ""
                        )

                if (extension.isEmpty()) {

                    return TypedValue(
                        stringValue = "*/*"
                    ).also {

                        handler(
                            null,
                            it
                        )
                    }
                }

                // Resolve MIME type
                val mimeType =
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(
                            extension.lowercase()
                        )
                        ?: "*/*"

                // Return resolved MIME type
                TypedValue(
                    stringValue = mimeType
                ).also {

                    handler(
                        null,
                        it
                    )
                }
            }

            // GetMimeTypeFromExtension
            method.getMimeTypeFromExtension != null -> {
                //getMimeTypeFromExtension
                val extension =
                    params(method.getMimeTypeFromExtension?.extension)?.stringValue
                        ?.takeIf { it.isNotEmpty() }
                        ?: return TypedValue().also {
                            handler("extension should be a non-null string type",it)
                        }

                // Normalize extension
                val ext = extension
                    .removePrefix(".")
                    .lowercase()

                // Resolve mime type
                val mimeType =
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(ext)
                        ?: "*/*"

                // Return result
                TypedValue(
                    stringValue =mimeType
                ).also {
                    handler(null,it)
                }
            }

            // GetFileSize
            method.getFileSize != null -> {
                val fileInput = params(method.getFileSize?.file_)?.fileValue
                    ?: return TypedValue().also { handler("File input is null", it) }

                try {
                    // A non-empty value_ is treated as a URI. An empty one means the size is taken
                    // from filePath/fileName on disk.
                    val value = fileInput.value_?.takeIf { it != ByteString.EMPTY }
                    val fileSize = when{
                        value != null -> {
                            val uri = Uri.parse(value.utf8())
                            // Try content:// scheme first
                            context.contentResolver?.openFileDescriptor(uri, "r")?.use {
                                it.statSize
                            } ?: run {
                                val path = uri.path ?: ""
                                val file = File(path)
                                if (file.exists()) file.length() else -1L
                            }
                        }
                        else -> {
                            val uri = joinFilePath(fileInput.fileName,fileInput.filePath)
                            val file = File(uri)
                            if(file.exists()) file.length() else -1L
                        }
                    }

                    // -1 marks a missing file on both paths above and becomes an error. A
                    // zero-length file is a valid size of 0.
                    if (fileSize < 0) {
                        return TypedValue().also { handler("File not found", it) }
                    }

                    // Ordinals 1, 2 and 3 scale to kilobytes, megabytes and gigabytes
                    val sizeInUnit: Double = when ((method.getFileSize?.unit ?: FileSizeUnit.BYTES).ordinal) {
                        // The size is always returned as a double, even in bytes: 1536 bytes with
                        // ordinal 1 gives 1.5.
                        1 -> fileSize / 1024.0
                        2 -> fileSize / (1024.0 * 1024.0)
                        3 -> fileSize / (1024.0 * 1024.0 * 1024.0)
                        else -> fileSize.toDouble()
                    }

                    TypedValue(doubleValue = sizeInUnit).also { handler(null, it) }

                } catch (e: Exception) {
                    TypedValue().also { handler("Error getting file size: ${e.message}", it) }
                }
            }

            else -> null
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so "docs/../../x" is judged
     * by where it really points. The separator suffix stops a sibling such as filesDir2 from
     * passing as inside filesDir. Computing a canonical path touches the file system and can throw
     * IOException.
     */
    private fun isWithinDir(baseDir: File, file: File): Boolean {
        val base = baseDir.canonicalPath
        val target = file.canonicalPath
        return target == base || target.startsWith(base + File.separator)
    }

    /**
     * Stateless dispatcher for system methods. Every branch reads its inputs through paramResolver, so
     * the values reaching here are already resolved and never raw bindings.
     */
    // Runs a system method against its resolved inputs and hands each result
    // to the log callback and output applier.
    @JvmStatic
    fun executeUtility(
        systemMethod: ZPSystemMethod,
        isDark: Boolean,
        paramResolver: TtsParamResolver,
        refSetter: (Any?) -> Unit,
        logCallback: SystemMethodLogCallback,
        applier: (ZPOutput, TypedValue?, OutputSink) -> Unit
    ): TypedValue? {

        // result stays null for assignVariables, for printDebugMessage and when no branch matches.
        // Most other branches set it and report it once through logCallback, except generateUUID,
        // which sets it without a report. assignVariables, themeColorToHexString and isDarkTheme
        // write their outputs directly through applier.
        var result: TypedValue? = null

        when {
            systemMethod.assignVariables != null -> {
                val variableInputs = ArrayList<Pair<ParamBinding, OutputSink?>>()
                // Each assignment is written immediately through applier, under its own name and
                // scope and in list order, so a later assignment to the same variable wins. The
                // ParamBinding here is only a fixed entry named "value". The pairs are handed to
                // refSetter after the loop.
                systemMethod.assignVariables?.assignments?.forEach { instruction ->
                    val elementIn = ParamBinding("value", null, null, null)
                    val elementOut = OutputSink(instruction.variableName, null, null, null)
                    applier(
                        ZPOutput(instruction.variableName, instruction.scope),
                        paramResolver(instruction.value_),
                        elementOut
                    )
                    variableInputs.add(Pair(elementIn, elementOut))
                }
                refSetter(variableInputs)
            }

            systemMethod.isNotNull != null -> {
                // An empty TypedValue counts as null, so a resolved value with no field set gives
                // false here and true in isNull.
                result = TypedValue(
                    boolValue = paramResolver(systemMethod.isNotNull?.input)
                        ?.takeIf { it != TypedValue() }
                        ?.let { true }
                        ?: false
                )
                logCallback(null, result)
            }

            systemMethod.isNull != null -> {
                result = TypedValue(
                    boolValue = paramResolver(systemMethod.isNull?.input)
                        ?.takeIf { it != TypedValue() }
                        ?.let { false }
                        ?: true
                )
                logCallback(null, result)
            }

            systemMethod.convertToString != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToString?.input)
                // Any field counts for conversion, so JSON, bytes and files are rendered by
                // typedValueAsString. Only null or a fully empty value is rejected.
                if (input == null || input == TypedValue()) {
                    logCallback("input can't be null", TypedValue().also { result = it })
                    isInputValid = false
                }
                if (isInputValid) {
                    val text = input!!.typedValueAsString()
                    result = TypedValue(stringValue = text)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToInt != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToInt?.input)
                // Numbers and strings are accepted; booleans and other kinds are rejected.
                if (isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback("input should be a number value or string", TypedValue().also {
                        result = it
                    })
                    isInputValid = false
                }


                if (isInputValid) {
                    // int is checked first, then string, long, float and double. A string must
                    // hold an integer literal, so "12.5" throws NumberFormatException, which is
                    // not caught here. Floats and doubles truncate toward zero, so -3.9 gives -3,
                    // and a long outside the int range keeps only its low 32 bits.
                    val data = when {
                        input?.intValue != null -> {
                            input.intValue
                        }

                        input?.stringValue != null -> {
                            input.stringValue?.toInt()
                        }

                        input?.longValue != null -> {
                            input.longValue?.toInt()
                        }

                        input?.floatValue != null -> {
                            input.floatValue?.toInt()
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue?.toInt()
                        }

                        else -> {
                            null
                        }
                    }
                    result = TypedValue(intValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToFloat != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToFloat?.input)
                if (isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback("input should be a number value or string", TypedValue().also {
                        result = it
                    })
                    isInputValid = false
                }


                if (isInputValid) {
                    // Follows the same order as convertToInt. "2.5" parses to 2.5f, and a long or
                    // double can lose precision when narrowed to float.
                    val data = when {
                        input?.intValue != null -> {
                            input.intValue?.toFloat()
                        }

                        input?.stringValue != null -> {
                            input.stringValue?.toFloat()
                        }

                        input?.longValue != null -> {
                            input.longValue?.toFloat()
                        }

                        input?.floatValue != null -> {
                            input.floatValue
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue?.toFloat()
                        }

                        else -> {
                            input?.byteValue?.toString()?.toFloat()
                        }
                    }
                    result = TypedValue(floatValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToBoolean != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToBoolean?.input)
                // Rejects only inputs that carry no number, no string and no boolean.
                if (isEmptyValue(input) && (input?.stringValue == null && input?.boolValue == null)) {
                    logCallback(
                        "input should be a boolean value or string or number value",
                        TypedValue().also { result = it })
                    isInputValid = false
                }


                if (isInputValid) {
                    // The string is checked first: "true" in any letter case gives true, and every
                    // other string gives false, as String.toBoolean does. A number is true only
                    // when it is exactly 1, so 2 and 0.5 give false.
                    val data = when {
                        input?.stringValue != null -> {
                            input.stringValue?.toBoolean()
                        }

                        input?.byteValue != null -> {
                            input.byteValue?.toString()?.toBoolean()
                        }

                        input?.intValue != null -> {
                            input.intValue == 1
                        }

                        input?.longValue != null -> {
                            input.longValue == 1L
                        }

                        input?.floatValue != null -> {
                            input.floatValue == 1f
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue == 1.0
                        }

                        input?.boolValue != null -> {
                            input.boolValue
                        }

                        else -> {
                            null
                        }
                    }
                    result = TypedValue(boolValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToDouble != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToDouble?.input)
                if (isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback(
                        "input should be a number value or string",
                        TypedValue().also { result = it })
                    isInputValid = false
                }


                if (isInputValid) {
                    // Follows the order int, string, long, float, double. Float 0.1 widens to
                    // about 0.10000000149, not to 0.1.
                    val data = when {
                        input?.intValue != null -> {
                            input.intValue?.toDouble()
                        }

                        input?.stringValue != null -> {
                            input.stringValue?.toDouble()
                        }

                        input?.longValue != null -> {
                            input.longValue?.toDouble()
                        }

                        input?.floatValue != null -> {
                            input.floatValue?.toDouble()
                        }

                        input?.doubleValue != null -> {
                            input.doubleValue
                        }

                        else -> {
                            null
                        }
                    }
                    result = TypedValue(doubleValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.convertToLong != null -> {
                var isInputValid = true
                val input = paramResolver(systemMethod.convertToLong?.input)
                if (isEmptyValue(input) && !(input?.stringValue != null)) {
                    logCallback(
                        "input should be a number value or string",
                        TypedValue().also { result = it })
                    isInputValid = false
                }


                if (isInputValid) {
                    // Delegates to TypedValue.toLong above. A non-integer string throws
                    // NumberFormatException, which is not caught here.
                    val data = when (input) {
                        null -> {
                            null
                        }

                        else -> {
                            input.toLong()
                        }
                    }
                    result = TypedValue(longValue = data!!)
                    logCallback(null, result)
                }
            }

            systemMethod.parseStringToJsonObject != null -> {
                var isInputValid = true
                val input =
                    paramResolver(systemMethod.parseStringToJsonObject?.input)?.stringValue

                if (input == null) {
                    logCallback("input should be string value", TypedValue().also { result = it })
                    isInputValid = false
                }
                if (isInputValid) {
                    try {
                        // Any parse error throws and is reported as a failure with an empty value,
                        // and so does valid JSON that is not an object, such as [1,2].
                        result = TextHelper.structToTypedValue(Json.parseToJsonElement(input!!).jsonObject)
                        logCallback(null, result)
                    } catch (e: Exception) {
                        result =
                            TypedValue().also { logCallback("unable to parseJsonObject, exception occured", it) }
                    }
                }
            }

            systemMethod.parseStringToJsonArray != null -> {
                var isInputValid = true
                val input =
                    paramResolver(systemMethod.parseStringToJsonArray?.input)?.stringValue

                if (input == null) {
                    logCallback("input should be string value", TypedValue().also { result = it })
                    isInputValid = false
                }
                if (isInputValid) {
                    try {
                        // Same as the object case, except that the top level must be an array.
                        val jsonArray = Json.parseToJsonElement(input!!).jsonArray
                        result = TypedValue(
                            jsonArray = TextHelper.toListValue(jsonArray)
                        )
                        logCallback(null, result)
                    } catch (e: Exception) {
                        result =
                            TypedValue().also { logCallback("unable to parseJsonArray, exception occured", it) }

                    }
                }
            }

            systemMethod.randomNumber != null -> {
                var isInputValid = true
                val min = paramResolver(systemMethod.randomNumber?.min)
                val max = paramResolver(systemMethod.randomNumber?.max)
                // min and max must each carry an int, a string or a long, and strings are limited
                // to one character. A non-digit character makes toLong below throw
                // NumberFormatException.
                if (min != null && max != null && (min.intValue != null || min.stringValue != null || min.longValue != null) && (max.intValue != null || max.stringValue != null || max.longValue != null)) {
                    if ((min.stringValue?.length ?: 0) > 1 || (max.stringValue?.length
                            ?: 0) > 1
                    ) {
                        isInputValid = false
                        result = TypedValue()
                        logCallback("min and max values should be character", result)
                    }

                } else {
                    isInputValid = false
                    result = TypedValue()
                    logCallback(
                        "min and max values should be either int, long or string value",
                        result
                    )
                }
                if (isInputValid) {
                    result = when {
                        // An int min yields an int result even when max is a long. min 1 with max
                        // 6 gives a value from 1 to 5. When min is not below max the range is
                        // empty, and random() throws NoSuchElementException, which is not caught
                        // here.
                        min?.intValue != null -> {

                            TypedValue(

                                intValue = (min.toLong()!! until max!!.toLong()!!).random().toInt()

                            )
                        }

                        else -> {
                            TypedValue(
                                // max is exclusive
                                longValue = (min!!.toLong()!! until max!!.toLong()!!).random()
                            )
                        }
                    }
                    logCallback(null, result)
                }

            }

            systemMethod.sleep != null -> {
                var isInputValid = true
                val sleepTime = paramResolver(systemMethod.sleep?.milliseconds)
                if (isEmptyValue(sleepTime)) {
                    result = TypedValue()
                    logCallback(
                        "One or more input(s) are not number(int, long, float, double) values. ",
                        result
                    )
                    isInputValid = false
                }
                if (isInputValid) {
                    // Blocks the calling thread for the given number of milliseconds. Floats and
                    // doubles are truncated, so 1.9 sleeps 1 ms, and a negative value makes
                    // Thread.sleep throw IllegalArgumentException.
                    Thread.sleep(sleepTime?.toLong()!!)
                    result = TypedValue()
                    logCallback(null, result)
                }
            }

            systemMethod.generateUUID != null -> {
                // Produces a random version-4 UUID string. Unlike the other branches it is not
                // reported through logCallback.
                result = TypedValue(stringValue = UUID.randomUUID().toString())
            }

            systemMethod.validateEmail != null -> {
                var isParamValid = true
                val emailInput = paramResolver(systemMethod.validateEmail?.email)

                if (emailInput?.stringValue == null) {
                    isParamValid = false
                    result = TypedValue()
                    logCallback("email should be a non-null string value", result)
                }

                if (isParamValid) {
                    // Android's EMAIL_ADDRESS pattern must match the whole string, so surrounding
                    // spaces make it fail.
                    val isMatch =
                        Patterns.EMAIL_ADDRESS.matcher(emailInput!!.stringValue!!).matches()
                    result = TypedValue(boolValue = isMatch)
                    logCallback(null, result)
                }
            }

            systemMethod.toThemeColor != null -> {
                with(systemMethod.toThemeColor!!) {
                    val lightColorHexString = paramResolver(lightColorHexString)?.stringValue
                    val darkColorHexString = paramResolver(darkColorHexString)?.stringValue

                    if (lightColorHexString == null || darkColorHexString == null) {
                        result = TypedValue()
                        logCallback(
                            "lightColorHexString and darkColorHexString should be non-null string values",
                            result
                        )
                    } else {
                        // Both colors share the hexStringType declared on the method, so the light
                        // and dark strings must be written in the same notation.
                        val lightColor = ZPColor(
                            lightColorHexString,
                            hexStringType = this.hexStringType
                        )

                        val darkColor = ZPColor(
                            darkColorHexString,
                            hexStringType = this.hexStringType
                        )
                        result = TypedValue(
                            colorValue = ZPThemeColor(
                                lightColor = lightColor,
                                darkColor = darkColor
                            )
                        )
                        logCallback(null, result)
                    }
                }
            }

            systemMethod.themeColorToHexString != null -> {
                var isParamValid = true
                val colorValue = paramResolver(systemMethod.themeColorToHexString?.color)
                val colorParam = colorValue?.colorValue
                // A color equal to a default ZPThemeColor counts as missing.
                if (colorParam == null || colorParam == ZPThemeColor()) {
                    isParamValid = false
                    result = TypedValue()
                    logCallback("color should be a non-null ZPThemeColor type", result)
                }
                if (isParamValid) {
                    with(systemMethod.themeColorToHexString ?: ThemeColorToHexString()) {
                        // Each side is written only when the method names an output for it and the
                        // color has that side, so the light and dark outputs are independent. The
                        // string is built from the first component of getRgba's result, using that
                        // color's own hexStringType.
                        if (lightColorHexString != null && colorParam?.lightColor != null) {
                            val color = colorParam.lightColor?.getRgba().let { rgba ->
                                rgba?.let { colorParam.lightColor?.let { zpColor -> toHexString(it.first, zpColor.hexStringType) } }
                            }
                            applier(
                                lightColorHexString!!,
                                TypedValue(stringValue = color),
                                OutputSink(lightColorHexString!!.name, null, null, null)
                            )
                        }
                        if (darkColorHexString != null && colorParam?.darkColor != null) {
                            val color = colorParam.darkColor?.getRgba().let { rgba ->
                                rgba?.let { colorParam.darkColor?.let { zpColor -> toHexString(it.first, zpColor.hexStringType) } }
                            }
                            applier(
                                darkColorHexString!!,
                                TypedValue(stringValue = color),
                                OutputSink(darkColorHexString!!.name, null, null, null)
                            )
                        }
                        result = TypedValue()
                        logCallback(null, result)
                    }
                }

            }

            systemMethod.isDarkTheme != null -> {
                // The theme flag is written straight to the named output; the returned result is
                // an empty value.
                applier(
                    systemMethod.isDarkTheme!!,
                    TypedValue(boolValue = isDark),
                    OutputSink(systemMethod.isDarkTheme?.name ?: "", null, null, null)
                )
                result = TypedValue()
                logCallback(null, result)
            }

            systemMethod.printDebugMessage != null -> {
                val debugMessageInput = paramResolver(systemMethod.printDebugMessage?.debugMessage)
                // The message is resolved and read, but not printed.
                debugMessageInput?.stringValue
            }
        }
        return result
    }

    // Path-based reads and writes on typed values, arithmetic on them, and helpers for
    // formatting, date detection and template filling.
    fun setAtPath(
        rootStruct: Struct?,
        rootList: ListValue?,
        path: String,
        value: TypedValue,
        params: HashMap<String, TypedValue?>
    ): TypedValue {
        val currentStruct = rootStruct
        // The first path segment is skipped
        val segments = splitJsonPath(path).drop(1)

        // 1. Guard clause for empty path
        if (segments.isEmpty()) {
            return if (currentStruct != null) TypedValue(jsonObject = currentStruct) else TypedValue(jsonArray = rootList)
        }

        // 2. Determine which branch to update
        val currentStructFields = currentStruct?.fields
        val currentListValues = rootList?.values

        // When both containers are given, the Struct is updated and rootList is ignored. For
        // example, rootStruct {} with path "root.a.b" gives {a: {b: value}}. If neither container
        // is given, the result is an array wrapper holding null.
        return when {
            currentStructFields != null -> {
                val newFields = currentStructFields.setNestedValue3(segments, value, params)
                TypedValue(jsonObject = Struct(fields = newFields))
            }
            currentListValues != null -> {
                val newList = setListPath(currentListValues, segments, value, params)
                TypedValue(jsonArray = ListValue(values = newList))
            }
            else -> TypedValue(jsonArray = null)
        }
    }

    // Type index: 0 float, 1 long, 2 int, 9 double
    fun divide(a: TypedValue, b: TypedValue): TypedValue = when (toIndex(typeCode(a))) {

        // The result kind follows the same table as multiply. Integer division truncates toward
        // zero, so int 7 by int 2 gives 3 and int -7 by int 2 gives -3. An int or long divisor of
        // zero throws ArithmeticException, while float and double give Infinity or NaN.
        // Conversions go through the toFloatValue family of extensions rather than through
        // StringFormatter.
        0 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(floatValue = a.toFloatValue()  / b.floatValue!!)
            1 -> TypedValue(floatValue = a.toFloatValue()  / b.toLongValue())
            2 -> TypedValue(floatValue = a.toFloatValue()  / b.toIntValue())
            9 -> TypedValue(doubleValue = a.toFloatValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        1 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(floatValue = a.toLongValue()  / b.floatValue!!)
            1 -> TypedValue(longValue  = a.toLongValue()  / b.longValue!!)
            2 -> TypedValue(longValue  = a.toLongValue()  / b.toIntValue())
            9 -> TypedValue(doubleValue = a.toLongValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        2 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(floatValue  = a.toIntValue()  / b.floatValue!!)
            1 -> TypedValue(longValue   = a.toIntValue()  / b.longValue!!)
            2 -> TypedValue(intValue    = a.toIntValue()  / b.intValue!!)
            9 -> TypedValue(doubleValue = a.toIntValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        9 -> when (toIndex(typeCode(b))) {
            0 -> TypedValue(doubleValue = a.toDoubleValue() / b.toFloatValue())
            1 -> TypedValue(doubleValue = a.toDoubleValue() / b.toLongValue())
            2 -> TypedValue(doubleValue = a.toDoubleValue() / b.toIntValue())
            9 -> TypedValue(doubleValue = a.toDoubleValue() / b.doubleValue!!)
            else -> TypedValue()
        }

        else -> TypedValue()
    }


    /**
     * Splits a dotted path into segments. Braces keep their content whole, dots included; other
     * parts are split into names and digit indexes, so "user.items[2].{a.b}" gives [user, items,
     * [2], a.b]. Only digit indexes keep their brackets: "items[i]" gives [items, i], and an empty
     * "[]" is dropped. To reach the path helpers intact, a bracketed name or "[]" must be written
     * inside braces, as "{[i]}".
     */
    fun splitJsonPath(path: String): List<String> {
        // Regex matches: {raw segment} OR a run of characters without dots
        val regex = """(?:\{([^}]+)\}|([^.]+))""".toRegex()

        val segments = ArrayList<String>()
        for (match in regex.findAll(path)) {
            // If braces matched (index 1), use it raw.
            val rawSegment = match.groups[1]?.value
            val word = match.groups[2]?.value
            if (rawSegment != null) {
                segments.add(rawSegment)
                continue
            }
            // If a word matched (index 2), split it into names and [index] parts
            if (word != null) {
                // Within one dotted part, runs of non-bracket characters become names and [digits]
                // stays together as one unit. Any other bracket characters are discarded.
                segments.addAll(Regex("([^\\[\\]]+)|(\\[\\d+])").findAll(word).map { it.value }.toList())
            }
        }
        return segments
    }

    // E.g. syntax: ".{var}", "details", "address.street", etc.
    fun resolvePath(
        root: TypedValue?,
        path: String,
        params: Map<String, TypedValue?>
    ): TypedValue? {
        val segments = splitJsonPath(path)

        // The first path segment is skipped
        val remaining = segments.drop(1)
        // A path with a single segment refers to the root value itself.
        if (remaining.isEmpty()) return root
        return getAtPath(root, remaining, params)
    }

    /**
     * Walks the segments starting from value. "[]" maps the remaining path over each element and
     * drops elements where nothing is found; with nothing remaining it returns the list itself.
     * "[n]" reads an index, as a literal number or else an int parameter of that name, and gives
     * null when out of range. Any other segment reads a field and gives null when the current
     * value is not an object. On {items: [{id:1},{id:2}]}, the segments [items, [], id] give [1,
     * 2].
     */
    fun getAtPath(value: TypedValue?, segments: List<String>, params: Map<String, TypedValue?>): TypedValue? {
        var current: TypedValue? = value

        for ((index, segment) in segments.withIndex()) {
            if (current == null) return null

            when {
                segment == "[]" -> {
                    val list = current.jsonArray?.values ?: return null
                    val remaining = segments.subList(index + 1, segments.size)
                    if (remaining.isEmpty()) return current

                    val results = list.mapNotNull { item ->
                        getAtPath(item, remaining, params)
                    }
                    return TypedValue(jsonArray = ListValue(values = results))
                }

                segment.startsWith("[") -> {
                    // drop(1).dropLast(1) strips the brackets, so "[i]" looks up parameter i,
                    // which must hold an int.
                    val rawTokenName = segment.drop(1).dropLast(1)
                    val index = rawTokenName.toIntOrNull()
                        ?: params[rawTokenName]?.intValue
                        ?: return null

                    val list = current.jsonArray?.values
                    current = list?.getOrNull(index)
                }

                else -> {
                    val struct = current.jsonObject?.fields ?: return null
                    current = struct[segment]
                }
            }
        }
        return current
    }

    /**
     * Registers a binding named after the parameter before calling, so the caller's binding list
     * records every input even when resolution fails. A null tag calls function with two nulls and
     * adds no binding.
     */
    fun invokeWithParam(
        function: (ZPInputParam?,ParamBinding?) -> TypedValue?,
        paramBindings:ArrayList<ParamBinding>,
        tag: ZPInputParam?
    ): TypedValue? {
        return if (tag == null) {
            function(null,null)
        } else {
            val binding = ParamBinding(tag.name, null, null, null)
            paramBindings.add(binding)
            function(tag,binding)
        }
    }

    /**
     * Puts filePath before fileName with one slash, so ("a.txt", "docs") gives "docs/a.txt". A
     * null part is written as the text "null", and repeated slashes are not collapsed here.
     */
    fun joinFilePath(fileName: String?, filePath: String?): String = "$filePath/$fileName"

    /**
     * Maps a caller's path to a File inside filesDir. url acts as the base folder joined in front
     * of relative paths. A blank path fails require with IllegalArgumentException. Parent
     * directories are created as a side effect, even for reads.
     */
    fun resolveFile(
        context: Context,
        url: String,
        filePath: String
    ): File {

        require(filePath.isNotBlank()) {
            "filePath should not be null or blank"
        }

        val rootDir = context.filesDir?.absolutePath
            ?: error("Context is null — cannot resolve filesDir")

        val sanitizedPath = filePath.trim()

        // ---- Case 1: filePath is absolute and inside filesDir ----
        val providedFile = File(sanitizedPath)
        // An absolute path already inside filesDir is returned untouched, without creating any
        // folders.
        if (providedFile.isAbsolute && isInsideDir(File(rootDir), providedFile)) {
            return providedFile
        }

        // ---- Case 2: resolve the path under filesDir ----
        val finalRelativePath = joinFilePath(sanitizedPath, url)

        val targetFile = File(
            context.filesDir,
            finalRelativePath
        )

        // Rejects with IllegalArgumentException any path whose canonical form escapes filesDir,
        // such as "../../x".
        require(isInsideDir(File(rootDir), targetFile)) {
            "filePath must resolve inside filesDir"
        }

        // Create parent directories
        targetFile.parentFile?.mkdirs()

        return targetFile
    }

    /**
     * Applies the same canonical-prefix rule as isWithinDir.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = file.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Converts any numeric value to Double for comparisons and logarithms; non-numeric kinds and
     * null give null. Branch 9 reads doubleValue directly, and the other branches go through
     * StringFormatter.
     */
    fun toDouble2(value: TypedValue?): Double? {
        val type = if (value != null) typeCode(value) else 0
        // 0 means no type
        if (type == 0) return null
        return when (toIndex(type)) {
            9 -> value!!.doubleValue!!
            2 -> toInt(value!!).toDouble()
            0 -> toFloat(value!!).toDouble()
            1 -> toLong2(value!!).toDouble()
            else -> {
                null
            }
        }
    }

    fun toHexString(
        value: Long,
        type: ZPColor.HexStringType
    ): String {
        // value is a packed Compose Color, converted first to a 32-bit ARGB int. For argb
        // 0x80FF0000, RGB gives "#FF0000" (alpha dropped), RGBA gives "#FF000080" (alpha moved to
        // the end) and ARGB gives "#80FF0000". %X prints a negative Int as unsigned hex, so a
        // fully opaque color still gives 8 digits.
        val argb = Color(value.toULong()).toArgb()

        return when (type) {
            ZPColor.HexStringType.RGB -> {
                "#%06X".format(argb and 0x00FFFFFF)
            }
            ZPColor.HexStringType.RGBA -> {
                val rgb = argb and 0x00FFFFFF
                val a = (argb shr 24) and 0xFF
                "#%02X%02X%02X%02X".format(
                    (rgb shr 16) and 0xFF,
                    (rgb shr 8) and 0xFF,
                    rgb and 0xFF,
                    a
                )
            }
            ZPColor.HexStringType.ARGB -> {
                "#%08X".format(argb)
            }
        }
    }

    /**
     * Returns the first pattern that parses the string, or null. Parsing is strict (not lenient)
     * but needs only a matching prefix, so order decides ambiguous cases. A string that fits both
     * a day-first and a month-first pattern is read day-first, and time patterns are tried before
     * date-only ones. The default locale is used, which matters for the month-name patterns at the
     * end.
     */
    fun detectDateFormat(dateString: String): String? {
        val formatsToTry = listOf(
            // ISO / UTC
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss",

            // Date + time
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "dd-MM-yyyy HH:mm:ss",
            "MM/dd/yyyy hh:mm a",

            // Date only
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            "MM-dd-yyyy",

            // Slash
            "yyyy/MM/dd",
            "dd/MM/yyyy",
            "MM/dd/yyyy",

            // Dot
            "yyyy.MM.dd",
            "dd.MM.yyyy",

            // Long text
            "dd MMM yyyy",
            "dd MMMM yyyy"
        )

        for (format in formatsToTry) {
            try {
                val sdf = SimpleDateFormat(format)
                sdf.isLenient = false
                sdf.parse(dateString)
                return format
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Replaces each ${key} with its entry in values, and a missing or null entry becomes "". "Hi
     * ${who}!" with who mapped to "x" gives "Hi x!". A key runs to the first }, so braces cannot
     * nest, and keys are not trimmed. A lone "$", or a "${" with no closing brace, is copied
     * through as literal text. The template and values are also printed to standard output.
     */
    fun fillTemplate(template: String, values: LinkedHashMap<Any?, String?>): String {
        println("template: $template values: $values")
        val sb = StringBuilder()
        var cursor = 0

        while (cursor < template.length) {
            val ch = template[cursor]

            // Detect exactly: $ {
            if (ch == '$' &&
                cursor + 1 < template.length &&
                template[cursor + 1] == '{'
            ) {

                // Move past "${"
                cursor += 2

                val closeIndex = template.indexOf('}', cursor)

                if (closeIndex == -1) {
                    // Malformed placeholder, keep the '$' and continue right after it
                    sb.append(ch)
                    // After skipping two characters, the cursor steps back one to the '{'. The '$'
                    // just appended is then followed by the '{' and the rest of the text verbatim,
                    // so "a ${b" stays "a ${b".
                    cursor -= 1
                    continue
                }

                val key = template.substring(cursor, closeIndex)
                val value = values[key] ?: ""
                sb.append(value)

                cursor = closeIndex + 1   // move past '}'
            } else {
                sb.append(ch)
                cursor++
            }
        }

        return sb.toString()
    }

    /**
     * Writes value into a copy of source along keys and returns the new list; source is untouched.
     * The first key selects an index, as a literal number or an int parameter of that name, with
     * or without brackets, and an unknown name returns the copy unchanged. An index equal to size
     * appends, and one beyond it throws IndexOutOfBoundsException. Source [] with keys [[0], name]
     * appends {} and then sets it to {name: value}.
     */
    fun setListPath(
        source: List<TypedValue>,
        keys: List<String>,
        value: TypedValue,
        params: HashMap<String, TypedValue?>
    ): ArrayList<TypedValue> {
        val newList = ArrayList(source)

        // 1. Guard and get rawKey (handles empty keys list)
        val rawKey = keys.firstOrNull() ?: return newList

        val isBracketedIndex = rawKey.startsWith("[") && rawKey.endsWith("]")

        // 2. Resolve index (handles [2], [0], [index])
        val index: Int = if (isBracketedIndex) {
            rawKey.removePrefix("[")
            val inner = rawKey.substringAfter("[").substringBeforeLast("]")
            val literal = inner.toIntOrNull()
            if (literal != null) {
                 literal
            } else {
                params[inner]?.intValue ?: return newList // Lookup by inner key
            }
        } else {
            val key = if (isBracketed(rawKey)) rawKey.substring(1, rawKey.length - 1) else rawKey
            // Unbracketed keys are read the same way: "2" is index 2, and anything else is looked
            // up as a parameter of that name.
            key.toIntOrNull() ?: params[key]?.intValue ?: return newList
        }

        // 3. Ensure list capacity; only appending at index == size is allowed
        if (index >= newList.size) {
            if (index == newList.size) {
                newList.add(TypedValue(jsonObject = Struct(fields = emptyMap())))
            } else {
                // Fail if the index is past the end of the list
                throw IndexOutOfBoundsException("Index $index out of bounds for length ${newList.size}")
            }
        }

        // 4. Terminal case
        if (keys.size == 1) {
            newList[index] = value
            return newList
        }

        // 5. Recursive case
        val remainingKeys = keys.drop(1)

        val currentItem = newList[index]

        // Determine if we should treat current item as object or array based on NEXT key
        // We look at the next key's FORMAT to decide the CONTAINER type (Object vs List)
        val nextKey = remainingKeys.firstOrNull() ?: ""
        // The next key decides the child container. A plain name means an object, while a
        // bracketed key or an existing array means a list. An existing non-object item under a
        // plain name is replaced by a fresh object holding only the new field.
        val useObject = !isBracketed(nextKey) && !nextKey.startsWith("[")
                && currentItem.jsonArray == null

        val newItem = if (useObject) {
            // Treat as Object
            val existingMap = currentItem.jsonObject?.fields ?: emptyMap()

            val newMap = existingMap.setNestedValue3(remainingKeys, value, params)

            TypedValue(jsonObject = Struct(fields = newMap))
        } else {
            // Treat as List (Bracket operator)
            val existingList = currentItem.jsonArray?.values ?: emptyList()

            val nestedList = setListPath(existingList, remainingKeys, value, params)
            TypedValue(jsonArray = ListValue(values = nestedList))
        }

        newList[index] = newItem
        return newList
    }

    // Parameter-handling helpers: mapping arguments, writing values into nested maps and lists,
    // parsing date inputs, copying files and registering system method results.
    fun List<ZPArgument>.mapArguments(resolver: TtsParamResolver): HashMap<String, TypedValue?> {
        // Keys are argument names, so a repeated name keeps the last resolved value. Unresolved
        // params are stored as null rather than skipped.
        val map = HashMap<String, TypedValue?>()
        for (argument in this) {
            map[argument.argumentName] = resolver(argument.param_)
        }
        return map
    }

    /**
     * Writes value into a copy of this map along keys; the receiver is untouched and insertion
     * order is kept. A single plain key is assigned directly, and a bracketed key leaves the map
     * unchanged. With more keys, the child is the existing entry, or a new container chosen by the
     * next key: an empty array when it is bracketed, an empty object otherwise. Arrays continue
     * through setListPath, objects recurse here. {} with [a, [0]] and v gives {a: [v]}.
     */
    fun Map<String, TypedValue>.setNestedValue3(
        keys: List<String>,
        value: TypedValue,
        params: HashMap<String, TypedValue?>
    ): LinkedHashMap<String, TypedValue> {
        val result = LinkedHashMap(this)
        val key = keys.firstOrNull() ?: return result

        if (keys.size == 1) {

            if (isBracketed(key)) {
                return result
            } else if (key.startsWith("[") && key.endsWith("]")) {
                val baseName = key.substringBefore("[")
                val indexOrKey = key.substringAfter("[").substringBefore("]")
                val index = indexOrKey.toIntOrNull() ?: params[indexOrKey]?.intValue
                val list = result[baseName]?.jsonArray?.values?.toMutableList() ?: mutableListOf()
                if (index != null) {
                    if (list.size > index) list[index] = value else list.add(value)
                    result[baseName] = TypedValue(jsonArray = ListValue(list))
                }
                return result
            } else {
                result[key] = value
                return result
            }
        }

        if (isBracketed(key)) {
            return result
        }

        val currentKey = if (key.startsWith("[") && key.endsWith("]")) key.substringBefore("[") else key
        val defaultObject = emptyMap<String, TypedValue>()
        val nextKey = keys.getOrNull(1) ?: ""
        val currentValue = (result[currentKey]
            ?: if (isBracketed(nextKey)) {
                // Predict: If the next key is a list, create a TypedValue with an empty JsonArray.
                TypedValue(jsonArray = ListValue(emptyList()))
            } else {
                // Otherwise, create a TypedValue with an empty JsonObject (a map).
                TypedValue(jsonObject = Struct(defaultObject))
            })

        if (key.startsWith("[") && key.endsWith("]")) {
            val indexOrKey = key.substringAfter("[").substringBefore("]")
            val index = indexOrKey.toIntOrNull() ?: params[indexOrKey]?.intValue ?: return result // Stop if key is invalid

            val newList = currentValue.jsonArray?.values?.toMutableList() ?: mutableListOf()
            val currentItem = if (newList.size > index) {
                newList[index]
            } else {
                // Predict: If an item needs to be created at this index, it will be a map.
                TypedValue(jsonObject = Struct(defaultObject))
            }
            val newItemValue = if (isBracketed(nextKey) || nextKey.startsWith("[") || currentItem.jsonArray != null) {
                val newItemList = setListPath(currentItem.jsonArray?.values ?: emptyList(), keys.drop(1), value, params)
                TypedValue(jsonArray = ListValue(newItemList))
            } else {
                val newItemMap = (currentItem.jsonObject?.fields ?: defaultObject).setNestedValue3(keys.drop(1), value, params)
                TypedValue(jsonObject = Struct(newItemMap))
            }

            if (index < newList.size) {
                newList[index] = newItemValue
            } else if (index == newList.size) {
                newList.add(newItemValue)
            } else {
                throw IndexOutOfBoundsException("Index $index out of bounds for length ${newList.size}")
            }
            result[currentKey] = TypedValue(jsonArray = ListValue(newList))

        } else {
            if (isBracketed(nextKey) || nextKey.startsWith("[") || currentValue.jsonArray != null) {
                val newList = setListPath(currentValue.jsonArray?.values ?: emptyList(), keys.drop(1), value, params)
                result[currentKey] = TypedValue(jsonArray = ListValue(newList))
            } else {
                val newMap = (currentValue.jsonObject?.fields ?: defaultObject).setNestedValue3(keys.drop(1), value, params)
                result[currentKey] = TypedValue(jsonObject = Struct(newMap))
            }
        }
        return result
    }

    fun parseDateInput(input: ZPDateInput?, resolver: TtsParamResolver, locale: Locale): Pair<Calendar, Locale>? {
        val calendar = Calendar.getInstance()

        // With no input, the result is the current time in the default zone, together with the
        // caller's locale.
        if (input == null) {
            return calendar to locale
        }

        // ---- Resolve timezone ----
        val timeZoneId = resolver(input.timezone)?.stringValue
        // The zone is set before the date is loaded, so both milliseconds and parsed text are
        // viewed in it.
        if (timeZoneId != null) {
            calendar.timeZone = TimeZone.getTimeZone(timeZoneId)
        }

        val millis = resolver(input.millis)
        val formattedDate = input.formattedDate

        val resolvedLocale = locale

        return when {
            // ---- Case 1: millis present ----
            millis?.longValue != null -> {
                // Millisecond input wins over a formatted date when both are given.
                calendar.timeInMillis = millis.longValue!!
                calendar to locale
            }

            // ---- Case 2: formatted date ----
            formattedDate != null -> {
                val rawDate = resolver(formattedDate.dateTime)?.stringValue
                    ?: return null

                val formatParam = resolver(formattedDate.format)?.stringValue

                // An explicit pattern takes priority; otherwise detectDateFormat guesses one. An
                // unrecognised string gives null, which callers report as invalid date input.
                val pattern = formatParam
                    ?: detectDateFormat(rawDate)
                    ?: return null

                // ---- Locale from formatted date ----
                val locale = resolver(formattedDate.locale)?.stringValue?.let {
                    // Locale text may use _ or -, so "en_US" and "en-US" both give language en and
                    // country US. A single part sets only the language, and parts beyond the third
                    // are ignored.
                    val parts = it.split("_", "-")
                    when (parts.size) {
                        1 -> Locale(parts[0])
                        2 -> Locale(parts[0], parts[1])
                        else -> Locale(parts[0], parts[1], parts[2])
                    }
                } ?: resolvedLocale

                return try {
                    val formatter = java.text.SimpleDateFormat(
                        pattern,
                        locale
                    )

                    // timezone applies here also
                    resolver(input.timezone)?.stringValue?.let {
                        // The same zone is used to read the text, so a zone-less time such as
                        // 10:00 is taken as 10:00 in that zone.
                        formatter.timeZone = TimeZone.getTimeZone(it)
                    }

                    val date = formatter.parse(rawDate) ?: return null
                    calendar.time = date
                    calendar to locale
                } catch (e: Exception) {
                    // Any parse failure, including a pattern that does not fit the text, gives
                    // null instead of an exception.
                    null
                }
            }

            // ---- Case 3: neither millis nor formatted date ----
            else -> {
                // When neither milliseconds nor a formatted date is given, the result is the
                // current time in the chosen zone.
                calendar to locale
            }
        }
    }

    @Throws(IOException::class)
    fun copyFileContent(
        context: Context,
        sourcePath: com.zoho.desk.platform.proto.type.File,
        destinationFile: File
    ) {
        if (sourcePath.value_.takeIf { it != ByteString.EMPTY } != null){
            val uri = Uri.parse(sourcePath.value_.utf8())
            // Read the content behind the URI
            val sourceStream = context.contentResolver.openInputStream(uri)
                ?: throw IllegalArgumentException("Unable to open URI: $uri")
            sourceStream.use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }
        }else{
            val resolvedPath = joinFilePath(sourcePath.fileName, sourcePath.filePath)
            val sourceFile = File(resolvedPath)
            if (!sourceFile.exists()) {
                throw IllegalArgumentException("Source file not found: $resolvedPath")
            }
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    /**
     * Works like invokeWithParam, except that a null param returns null without calling resolve.
     * The binding is added before resolve runs, so the list keeps the order of the calls.
     */
    fun resolveParam(
        resolve: (ZPInputParam, ParamBinding) -> TypedValue?,
        bindings: ArrayList<ParamBinding>,
        param: ZPInputParam?
    ): TypedValue? {
        if (param == null) return null
        val binding = ParamBinding(param.name, null, null, null)
        bindings.add(binding)
        return resolve(param, binding)
    }

    /**
     * Files one executed system method into ActionLogger's shared maps. Nothing happens unless
     * both flowId and actionId are known, and all the work runs while holding ActionLogger's
     * monitor. Child actions are parked in listenersByFlow under their parent's id and are
     * collected when the parent itself is logged.
     */
    fun logExecution(
        flowId: Long?, actionId: Long?, parentId: Long?, actionType: String?,
        argValueToRef : ArrayList<ParamBinding>, systemMethod: ZPSystemMethod, assignment: List<Pair<ParamBinding, OutputSink>>?,
        expression : ExpressionResult?, errorMessage: String?,
        valueRef: TypedValue?
    ){
        if (flowId != null && actionId != null) synchronized(ActionLogger) {
            val resultAssignment = OutputSink("resultAssignment", valueRef, systemMethod.returnValue?.name, systemMethod.returnValue?.scope)
            val assignments = assignment
            val expressionDetails = expression

            // Unnamed arguments are keyed by a running counter of static values.
            var staticIndex = 0
            // Named inputs are keyed by parameter name, and unnamed ones as STATIC1, STATIC2 and
            // so on in list order; a repeated name keeps its last value. The result is added under
            // the result sink's name, or "OUTPUT" when it has none. All values are stored as text.
            val dataInput = argValueToRef
                .associate { bindings ->
                    (bindings.paramName ?: "STATIC${++staticIndex}") to bindings.value?.let {
                        it.typedValueAsString() }
                }.toMutableMap().apply {
                    put(
                        resultAssignment.name ?: "OUTPUT",
                        resultAssignment.value?.let { it.typedValueAsString() }
                    )
                }
            // Only the first StandardBuilderLog whose entityId equals the action's mapped id has
            // its data replaced; if none matches, nothing is updated.
            val accessId = ActionLogger.actionIds[actionId]
            // Only the first log entry whose entity id is the action's entry id gets its data replaced.
            ActionLogger.logEntries.find {it is StandardBuilderLog && it.entityId == accessId}?.apply{
                this as StandardBuilderLog
                data = dataInput.toMap()
            }

            val expressionLog = expressionDetails?.let { ValueConverters.toExpression(it) }
            val methodActionDetails = SystemActionDetails(
                actionType.orEmpty(),
                argValueToRef.map { ValueConverters.toOutput(it) },
                ValueConverters.toAssignment(resultAssignment),
                assignments?.map { (p, o) -> AssignmentV2(ValueConverters.toOutput(p), ValueConverters.toAssignment(o)) },
                errorMessage,
                arrayListOf(),
                expressionLog
            )
            val subMethodActionList = ActionLogger.listenersByFlow
            val actionsById = ActionLogger.actionsByFlow[flowId]
            actionsById?.get(actionId)?.let { returnAction ->
                val subActions = subMethodActionList[actionId]
                if (subActions != null) {
                    // For filterInList and findInList, the parked child logs become the expression
                    // log's operands; for any other type they become the details' sub-method logs.
                    // In either case the parked entry is then removed.
                    if (actionType == "filterInList" || actionType == "findInList") {
                        expressionLog?.operands = subActions
                    } else {
                        methodActionDetails.subMethodActionLogs = subActions
                    }
                    subMethodActionList.remove(actionId)
                }
                returnAction.methodActionDetails = methodActionDetails
                // With a parent, the action is added to the parent's parked list, sorted by id,
                // and skipped if already present. Without a parent it is a top-level entry: it is
                // inserted by id into the flow's method logs and removed from the pending actions
                // map.
                if (parentId != null) {
                    subMethodActionList[parentId]?.let {
                        if (it.firstOrNull { mA -> mA.id == actionId } == null)
                            it.insertSorted(returnAction) { log -> log.id }
                    } ?: run {
                        subMethodActionList[parentId] = mutableListOf(returnAction)
                    }
                } else {
                    ActionLogger.methodLogs[flowId]?.apply {
                        methodActionLogs?.insertSorted(returnAction) { log -> log.id }
                    }
                    actionsById.remove(actionId)
                }
            }
        }
    }
}
