package app.action2

import app.util3.AbstractEncoder
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.math.*

// This file holds one part of a larger object that evaluates system math methods on typed values.
// It holds the evaluate2 dispatcher, which picks the operation from the method and calls back with the result.
// Members of the same object that this part uses, declared elsewhere:
//   fun typeCode(value: TypedValue): Int
//   fun subtract(value: TypedValue, value1: TypedValue): TypedValue
//   fun add(value: TypedValue, value1: TypedValue): TypedValue
//   fun power(value: TypedValue, value1: TypedValue): TypedValue
//   fun remainder(value: TypedValue, value1: TypedValue): TypedValue
//   fun multiply(value: TypedValue, value1: TypedValue): TypedValue
//   fun toDouble(value: TypedValue): Double
//   fun toFloat(value: TypedValue): Float
//   fun toIndex(i: Int): Int
//   fun toInt(value: TypedValue): Int
//   fun toLong2(value: TypedValue): Long
//   fun divide(value: TypedValue, value1: TypedValue): TypedValue
//   fun toDouble2(value: TypedValue): Double?
object ParamUtils {

    // Only the first operation set on the method runs, in this order: add, subtract, multiply,
    // divide, modulo, power, squareRoot, logarithm, absoluteValue, round, ceiling, floor, max,
    // min, sine, cosine, logBase10. Every branch calls the callback exactly once before returning.
    // A rejected input sends a message and an empty TypedValue. A success sends null and the
    // result.
    fun evaluate2(
        annotatedObject: ZPSystemMethod,
        typedValueValueResolver: TtsParamResolver,
        systemMethodLogCallback: SystemMethodLogCallback
    ): TypedValue? {
        // addValue is assigned only by the one-input branches and by max and min. The other
        // two-input branches return their result directly.
        var addValue: TypedValue? = null
        var y: TypedValue? = null
        var x: TypedValue?
        var typedValue: TypedValue? = null
        if (annotatedObject.add != null) {
            val x4 = typedValueValueResolver.invoke(annotatedObject.add?.first) as TypedValue?
            val y2 = typedValueValueResolver.invoke(annotatedObject.add?.second) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x4) || AbstractEncoder.isNotNumberOrNull(y2)) {
                // A rejected input returns a fresh empty TypedValue rather than null, so the
                // caller always gets a value once an operation is set.
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            // The !! operators depend on isNotNumberOrNull having rejected a null input through
            // the early return above.
            return add(x4!!, y2!!).also { systemMethodLogCallback.invoke(null, it) }
        } else if (annotatedObject.subtract != null) {
            x = typedValueValueResolver.invoke(annotatedObject.subtract?.first) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.subtract?.second) as TypedValue?
            return when {
                AbstractEncoder.isNotNumberOrNull(x) || AbstractEncoder.isNotNumberOrNull(y) -> {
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
                AbstractEncoder.isNotNumberOrNull(typedValue) || AbstractEncoder.isNotNumberOrNull(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> multiply(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.divide != null) {
            typedValue = typedValueValueResolver.invoke(annotatedObject.divide?.numerator) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.divide?.denominator) as TypedValue?
            return when {
                AbstractEncoder.isNotNumberOrNull(typedValue) || AbstractEncoder.isNotNumberOrNull(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> divide(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.modulo != null) {
            typedValue = typedValueValueResolver.invoke(annotatedObject.modulo?.numerator) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.modulo?.denominator) as TypedValue?
            return when {
                AbstractEncoder.isNotNumberOrNull(typedValue) || AbstractEncoder.isNotNumberOrNull(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> remainder(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.power != null) {
            typedValue = typedValueValueResolver.invoke(annotatedObject.power?.base) as TypedValue?
            y = typedValueValueResolver.invoke(annotatedObject.power?.exponent) as TypedValue?
            return when {
                AbstractEncoder.isNotNumberOrNull(typedValue) || AbstractEncoder.isNotNumberOrNull(y) -> {
                    val emptyValue = TypedValue()
                    systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                    emptyValue
                }

                else -> power(typedValue!!, y!!).also { systemMethodLogCallback.invoke(null, it) }
            }
        } else if (annotatedObject.squareRoot != null) {
            x = typedValueValueResolver.invoke(annotatedObject.squareRoot?.value_) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat2: Float
            // -1 when the value has no type code
            val code = if (x != null) typeCode(x) else 0
            // Every type-code switch maps code 1 to floatValue, 2 to longValue, 3 to intValue and
            // 4 to doubleValue. The absoluteValue branch uses exactly these fields. Any other
            // table entry falls to the empty TypedValue.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                // A long input gives a double root and an int input gives a float root, so int 9
                // gives 3.0f. A negative input of any type gives NaN.
                1 -> {
                    aFloat2 = sqrt(toFloat(x!!))
                    addValue = TypedValue(floatValue = aFloat2)
                }
                2 -> {
                    // The long is widened to double before the root is taken, so values above 2^53
                    // are rounded first.
                    aDouble = sqrt(toLong2(x!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                3 -> {
                    // Int inputs are widened to float, so values above 2^24 are rounded before the
                    // root is taken.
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
            val x5 = typedValueValueResolver.invoke(annotatedObject.logarithm?.value_) as TypedValue?
            val y3 = typedValueValueResolver.invoke(annotatedObject.logarithm?.base) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x5) || AbstractEncoder.isNotNumberOrNull(y3)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            val logarithm = log(
                toDouble2(x5!!)!!, toDouble2(
                y3!!
            )!!)
            val aFloat2: Float
            val aLong: Long
            val code = if (x5 != null) typeCode(x5) else 0
            // The result takes the type code of the value, not of the base. Long and int results
            // truncate toward zero, so log of 10 in base 2 (about 3.32) gives 3. A NaN result
            // converts to 0.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat2 = logarithm.toFloat()
                    addValue = TypedValue(floatValue = aFloat2)
                }
                2 -> {
                    // The long case truncates the double logarithm, so log of 1 in any valid base
                    // gives 0.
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
            if (AbstractEncoder.isNotNumberOrNull(x)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val code = if (x != null) typeCode(x) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                // Each case reads the field for its type code directly, so that field must be set
                // or the !! throws. abs leaves Int.MIN_VALUE and Long.MIN_VALUE unchanged, because
                // their positive counterparts overflow.
                1 -> addValue = TypedValue(floatValue = abs(x!!.floatValue!!))
                2 -> addValue = TypedValue(longValue = abs(x!!.longValue!!))
                3 -> addValue = TypedValue(intValue = abs(x!!.intValue!!))
                4 -> addValue = TypedValue(null, null, null, null, abs(x!!.doubleValue!!))

                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.round != null) {
            val x6 = typedValueValueResolver.invoke(annotatedObject.round?.inputValue) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x6)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (x6 != null) typeCode(x6) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    // kotlin.math round sends exact halves to the even neighbour. So 2.5 gives 2.0
                    // and 3.5 gives 4.0, and the double case behaves the same way.
                    aFloat = round(toFloat(x6!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                // Long and int values are already whole and are returned as they are
                2 -> addValue = x6

                3 -> addValue = x6

                4 -> {
                    aDouble = round(x6!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.ceiling != null) {
            val x7 = typedValueValueResolver.invoke(annotatedObject.ceiling?.inputValue) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x7)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (x7 != null) typeCode(x7) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    // The ceiling of a negative number moves toward zero: -1.5 gives -1.0.
                    aFloat = ceil(toFloat(x7!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                // Long and int inputs are already whole, so the same TypedValue instance is
                // returned without a new value being built.
                2 -> addValue = x7

                3 -> addValue = x7

                4 -> {
                    aDouble = ceil(x7!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.floor != null) {
            val x8 = typedValueValueResolver.invoke(annotatedObject.floor?.inputValue) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x8)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (x8 != null) typeCode(x8) else 0
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    // The floor of a negative number moves away from zero: -1.5 gives -2.0.
                    aFloat = floor(toFloat(x8!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                2 -> addValue = x8

                3 -> addValue = x8

                4 -> {
                    aDouble = floor(x8!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.max != null) {
            val x9 = typedValueValueResolver.invoke(annotatedObject.max?.firstValue) as TypedValue?
            val x10 = typedValueValueResolver.invoke(annotatedObject.max?.secondValue) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x9) || AbstractEncoder.isNotNumberOrNull(x10)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            val firstCode = if (x9 != null) typeCode(x9) else 0
            // The result takes the wider of the two types. Float paired with long or int stays
            // float, long with int gives long, and any pairing with a double gives a double. For
            // example, int 3 and long 5 give longValue 5.
            when (if (firstCode != 0) ValueTypeTable.codes[toIndex(firstCode)] else -1) {
                1 -> {
                    val secondCode = if (x10 != null) typeCode(x10) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        // Where the second input's own field is read directly, that field must be
                        // set for its type code or the !! throws.
                        1 -> addValue = TypedValue(floatValue = max(toFloat(x9!!), x10!!.floatValue!!))
                        2 -> addValue = TypedValue(floatValue = max(toFloat(x9!!), toLong2(x10!!).toFloat()))
                        3 -> addValue = TypedValue(floatValue = max(toFloat(x9!!), toInt(x10!!).toFloat()))
                        // A float is widened to double before comparing. So float 0.1f against
                        // double 0.0 returns about 0.10000000149, not 0.1.
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toFloat(x9!!).toDouble(), x10!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                2 -> {
                    val secondCode = if (x10 != null) typeCode(x10) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        // A long converted to float loses precision above 2^24, so long 16777217
                        // compares and returns as 16777216.0f.
                        1 -> addValue = TypedValue(floatValue = max(toLong2(x9!!).toFloat(), x10!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = max(toLong2(x9!!), x10!!.longValue!!))
                        3 -> addValue = TypedValue(longValue = max(toLong2(x9!!), toInt(x10!!).toLong()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toLong2(x9!!).toDouble(), x10!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                3 -> {
                    val secondCode = if (x10 != null) typeCode(x10) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = max(toInt(x9!!).toFloat(), x10!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = max(toInt(x9!!).toLong(), x10!!.longValue!!))
                        3 -> addValue = TypedValue(intValue = max(toInt(x9!!), x10!!.intValue!!))
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toInt(x9!!).toDouble(), x10!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                4 -> {
                    val secondCode = if (x10 != null) typeCode(x10) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(x9!!), toFloat(x10!!).toDouble())
                        )
                        2 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(x9!!), toLong2(x10!!).toDouble())
                        )
                        3 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(x9!!), toInt(x10!!).toDouble())
                        )
                        4 -> addValue = TypedValue(
                            null, null, null, null, max(toDouble(x9!!), x10!!.doubleValue!!)
                        )

                        else -> addValue = TypedValue()
                    }
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.min != null) {
            val x11 = typedValueValueResolver.invoke(annotatedObject.min?.firstValue) as TypedValue?
            val x12 = typedValueValueResolver.invoke(annotatedObject.min?.secondValue) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x11) || AbstractEncoder.isNotNumberOrNull(x12)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("one of the inputs is not a number or null", emptyValue)
                return emptyValue
            }
            val firstCode = if (x11 != null) typeCode(x11) else 0
            // This follows the same widening rules as max: float with long or int stays float,
            // long with int gives long, and anything with a double gives a double.
            when (if (firstCode != 0) ValueTypeTable.codes[toIndex(firstCode)] else -1) {
                1 -> {
                    val secondCode = if (x12 != null) typeCode(x12) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = min(toFloat(x11!!), x12!!.floatValue!!))
                        2 -> addValue = TypedValue(floatValue = min(toFloat(x11!!), toLong2(x12!!).toFloat()))
                        3 -> addValue = TypedValue(floatValue = min(toFloat(x11!!), toInt(x12!!).toFloat()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toFloat(x11!!).toDouble(), x12!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                2 -> {
                    val secondCode = if (x12 != null) typeCode(x12) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        // As in max, long operands paired with a float are rounded to float
                        // precision before comparing.
                        1 -> addValue = TypedValue(floatValue = min(toLong2(x11!!).toFloat(), x12!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = min(toLong2(x11!!), x12!!.longValue!!))
                        3 -> addValue = TypedValue(longValue = min(toLong2(x11!!), toInt(x12!!).toLong()))
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toLong2(x11!!).toDouble(), x12!!.doubleValue ?: 0.0)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                3 -> {
                    val secondCode = if (x12 != null) typeCode(x12) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(floatValue = min(toInt(x11!!).toFloat(), x12!!.floatValue!!))
                        2 -> addValue = TypedValue(longValue = min(toInt(x11!!).toLong(), x12!!.longValue!!))
                        3 -> addValue = TypedValue(intValue = min(toInt(x11!!), x12!!.intValue!!))
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toInt(x11!!).toDouble(), x12!!.doubleValue!!)
                        )
                        else -> addValue = TypedValue()
                    }
                }
                4 -> {
                    val secondCode = if (x12 != null) typeCode(x12) else 0
                    when (if (secondCode != 0) ValueTypeTable.codes[toIndex(secondCode)] else -1) {
                        1 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(x11!!), toFloat(x12!!).toDouble())
                        )
                        2 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(x11!!), toLong2(x12!!).toDouble())
                        )
                        3 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(x11!!), toInt(x12!!).toDouble())
                        )
                        4 -> addValue = TypedValue(
                            null, null, null, null, min(toDouble(x11!!), x12!!.doubleValue!!)
                        )

                        else -> addValue = TypedValue()
                    }
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.sine != null) {
            val x13 = typedValueValueResolver.invoke(annotatedObject.sine?.angle) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x13)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (x13 != null) typeCode(x13) else 0
            // The angle is taken in radians. A long angle gives a double result and an int angle
            // gives a float result, so int 0 gives 0.0f.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = sin(toFloat(x13!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                2 -> {
                    aDouble = sin(toLong2(x13!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }

                3 -> {
                    aFloat = sin(toInt(x13!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat)
                }

                4 -> {
                    aDouble = sin(x13!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.cosine != null) {
            val x14 = typedValueValueResolver.invoke(annotatedObject.cosine?.angle) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x14)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aDouble: Double
            val aFloat: Float
            val code = if (x14 != null) typeCode(x14) else 0
            // The angle is taken in radians. A long angle gives a double result and an int angle
            // gives a float result, so int 0 gives 1.0f.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat = cos(toFloat(x14!!))
                    addValue = TypedValue(floatValue = aFloat)
                }
                2 -> {
                    aDouble = cos(toLong2(x14!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }

                3 -> {
                    aFloat = cos(toInt(x14!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat)
                }

                4 -> {
                    aDouble = cos(x14!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        } else if (annotatedObject.logBase10 != null) {
            val x15 = typedValueValueResolver.invoke(annotatedObject.logBase10?.value_) as TypedValue?
            if (AbstractEncoder.isNotNumberOrNull(x15)) {
                val emptyValue = TypedValue()
                systemMethodLogCallback.invoke("input value is not a number or null", emptyValue)
                return emptyValue
            }
            val aFloat2: Float
            val aDouble: Double
            val aFloat: Float
            val code = if (x15 != null) typeCode(x15) else 0
            // log10 of 0 is negative infinity and of a negative value is NaN. A long input gives a
            // double result and an int input gives a float result, so int 100 gives 2.0f.
            when (if (code != 0) ValueTypeTable.codes[toIndex(code)] else -1) {
                1 -> {
                    aFloat2 = log10(toFloat(x15!!))
                    addValue = TypedValue(floatValue = aFloat2)
                }
                2 -> {
                    aDouble = log10(toLong2(x15!!).toDouble())
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }

                3 -> {
                    aFloat = log10(toInt(x15!!).toFloat())
                    addValue = TypedValue(floatValue = aFloat)
                }

                4 -> {
                    aDouble = log10(x15!!.doubleValue!!)
                    addValue = TypedValue(
                        null, null, null, null, aDouble
                    )
                }
                else -> addValue = TypedValue()
            }
            systemMethodLogCallback.invoke(null, addValue)
            return addValue
        }
        // This is reached only when no operation is set. addValue is still null here, and the
        // callback is not invoked.
        return addValue
    }

}
