package app.action2

import app.callbacks.StringFormatter
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.math.pow

object ParamUtils {
    /**
     * Indexes 0, 1, 2 and 9 are read as float, long, int and double. The result takes the wider
     * kind: float wins over long and int, and double wins over all. Any other index on either side
     * returns an empty TypedValue instead of throwing.
     */
    fun multiply(left: TypedValue, right: TypedValue): TypedValue {
        return when (toIndex(typeCode(left))) {
            0 -> when (toIndex(typeCode(right))) {
                // Each !! read throws NullPointerException when that field of the right value is
                // null.
                0 -> TypedValue(floatValue = StringFormatter.asFloat(left) * right.floatValue!!)
                // Float times Long gives a Float, so a long above 2^24 can be rounded first. For
                // example, 16777217 becomes 16777216.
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
                // Int products wrap on overflow, so 65536 * 65536 gives 0.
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
     * This uses the same index pairing and result kinds as multiply. The sign follows the left
     * operand, so -7 % 3 is -1.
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
                // A zero right operand throws ArithmeticException for long and int pairs. Float
                // and double pairs give NaN instead.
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
     * Every pair is computed in double by pow and then narrowed to the result kind, so integer
     * results are truncated toward zero. For example, 2 to the -1 is 0.5 and gives 0.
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

                // Double.toLong saturates rather than wraps. A result past Long.MAX_VALUE gives
                // Long.MAX_VALUE, and NaN gives 0.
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

                // 2 to the 31 is 2147483648.0, which toInt clamps to 2147483647. This is unlike
                // multiply, where the int product wraps.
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
        // A missing type fails here with NullPointerException, the same exception as the !! field
        // reads. It does not get the empty result that an unknown index gets.
        if (i == 0) throw NullPointerException()
        return i - 1
    }
}
