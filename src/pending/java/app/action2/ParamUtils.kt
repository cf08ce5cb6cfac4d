package app.action2

import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.TypedValue
import app.util3.TypedValueChecks
import java.io.File

// Indices 1 through 11.
@JvmField
val INDEX_VALUES = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)

/**
 * A null value, or one without a boolValue, is not boolean.
 */
fun isBooleanValue(value: TypedValue?): Boolean {
    return value?.boolValue != null
}

/**
 * Recursively deletes the content of a directory, leaving the directory itself.
 * Returns false if the file is not a directory or anything in it could not be deleted.
 */
fun deleteRecursively(file: File): Boolean {
    if (!file.isDirectory) return false
    var allDeleted = true
    // When listFiles() returns null, nothing is visited and the result stays true.
    file.listFiles()?.forEach { child ->
        allDeleted = if (child.isDirectory) {
            // Child contents must go first, because delete() fails on a directory that still has
            // entries.
            val contentDeleted = deleteRecursively(child)
            // delete() comes before the && chain so that it still runs after an earlier failure
            // has made allDeleted false.
            child.delete() && contentDeleted && allDeleted
        } else {
            child.delete() && allDeleted
        }
    }
    return allDeleted
}

/**
 * Returns true if the string is bracket-wrapped: "[...]"
 */
fun isBracketed(s: String): Boolean {
    // An empty string or a lone "[" gives false, and "[]" gives true.
    return s.startsWith("[") && s.endsWith("]")
}

// =====================================================
// SYSTEM METHOD EVALUATOR
// =====================================================

typealias SystemMethodLogCallback = (String?, TypedValue?) -> Unit
/**
 * The resolver may return null for an unresolved or absent param.
 */
typealias TtsParamResolver = (Param?) -> TypedValue?

fun evaluate(
    method: ZPSystemMethod,
    resolver: TtsParamResolver,
    callback: SystemMethodLogCallback
): TypedValue? {

    // A null message tells the callback that evaluation succeeded.
    fun ret(result: TypedValue): TypedValue {
        callback(null, result);
        return result
    }

    // A failure is reported as an empty TypedValue plus a message, never as an exception or null.
    fun err(msg: String): TypedValue {
        val result = TypedValue()
        callback(msg, result);
        return result
    }

    // Only the first non-null method field in this order is evaluated. If no field is set, the
    // result is null and the callback is not called.
    return when {

        // ---------------- AND ----------------
        method.and != null -> {
            val first = resolver(method.and!!.first)
            val second = resolver(method.and!!.second)

            if (!isBooleanValue(first) || !isBooleanValue(second))
                return err("One or more input(s) are not boolean values. ")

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

            // The input passes through unchanged, so only a boolean true yields true.
            ret(TypedValue(boolValue = value!!.boolValue!!))
        }

        // ---------------- TOGGLE ----------------
        method.toggleBoolean != null -> {
            val value = resolver(method.toggleBoolean!!.input)

            if (!isBooleanValue(value))
                return err("One or more input(s) are not boolean values. ")

            // This behaves the same as NOT.
            ret(TypedValue(boolValue = !value!!.boolValue!!))
        }

        // ---------------- EQUAL ----------------
        method.isEqual != null -> {
            // A missing operand becomes an empty TypedValue, so two unresolved operands compare
            // equal and give true.
            val left = resolver(method.isEqual!!.leftOperand) ?: TypedValue()
            val right = resolver(method.isEqual!!.rightOperand) ?: TypedValue()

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

            if (TypedValueChecks.isEmptyValue(left) || TypedValueChecks.isEmptyValue(right))
                return err("One or more input(s) are not number(int, long, float, double) values. ")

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

            if (TypedValueChecks.isEmptyValue(left) || TypedValueChecks.isEmptyValue(right))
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

            if (TypedValueChecks.isEmptyValue(left) || TypedValueChecks.isEmptyValue(right))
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

            if (TypedValueChecks.isEmptyValue(left) || TypedValueChecks.isEmptyValue(right))
                return err("One or more input(s) are not number(int, long, float, double) values. ")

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
                TypedValueChecks.isEmptyValue(value) ||
                TypedValueChecks.isEmptyValue(lower) ||
                TypedValueChecks.isEmptyValue(upper)
            )
                return err("One or more input(s) are not number(int, long, float, double) values. ")

            val lowerValue = toDouble2(lower!!)!!
            val upperValue = toDouble2(upper!!)!!
            val inputValue = toDouble2(value!!)!!

            // Both bounds are inclusive, so 5 between 5 and 10 gives true. If lower is above
            // upper, the result is always false.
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
