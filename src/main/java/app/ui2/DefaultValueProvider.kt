/*
 * Zero-argument lambda that creates a fresh initial value on every invoke, picked by type. Most
 * types give a new Compose mutable state holding false. Type 3 holds true, type 6 holds null and
 * type 8 holds the pair (0f, 0f). Types 14, 16 and 17 return plain null with no state, and type 23
 * returns a new random UUID string. The companion keeps one shared instance per type to pass where
 * a factory is expected; each call still builds a new value.
 */
package app.ui2

import java.util.UUID

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * arity goes to Lambda; type alone decides what invoke returns.
 */
class DefaultValueProvider(arity: Int, val type: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        // Any type outside 0–23 falls to else and behaves like the false cases; falseState18, with
        // type 24, relies on that.
        return when (type) {
            // With structuralEqualityPolicy, writing an equal value is not a change, e.g. setting
            // false over false triggers no recomposition.
            0 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            1 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            2 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            3 -> mutableStateOf<Any?>(true, structuralEqualityPolicy())
            4 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            5 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            6 -> mutableStateOf<Any?>(null, structuralEqualityPolicy())
            7 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            // Both coordinates start at 0f; because equality is structural, writing another
            // Pair(0f, 0f) counts as no change.
            8 -> mutableStateOf<Any?>(Pair(
                0.0f,
                0.0f
            ), structuralEqualityPolicy())
            9 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            10 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            11 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            12 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            13 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            // Returns null itself rather than a state that holds null, unlike type 6, so callers
            // get no holder to write to.
            14 -> null
            15 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            16 -> null
            17 -> null
            18 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            19 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            20 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            21 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            22 -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
            // Not a state: each invoke yields a different id string, so calling the factory again
            // gives a new id.
            23 -> UUID.randomUUID().toString()
            else -> mutableStateOf<Any?>(false, structuralEqualityPolicy())
        }
    }

    /**
     * Instances carry only their type, so one shared instance per type is enough for every caller.
     */
    companion object {
        @JvmField val falseState1 = DefaultValueProvider(0, 0)
        @JvmField val falseState2 = DefaultValueProvider(0, 1)
        @JvmField val falseState3 = DefaultValueProvider(0, 2)
        @JvmField val trueState = DefaultValueProvider(0, 3)
        @JvmField val falseState4 = DefaultValueProvider(0, 4)
        @JvmField val falseState5 = DefaultValueProvider(0, 5)
        @JvmField val nullState = DefaultValueProvider(0, 6)
        @JvmField val falseState6 = DefaultValueProvider(0, 7)
        @JvmField val zeroPairState = DefaultValueProvider(0, 8)
        @JvmField val falseState7 = DefaultValueProvider(0, 9)
        @JvmField val falseState8 = DefaultValueProvider(0, 10)
        @JvmField val falseState9 = DefaultValueProvider(0, 11)
        @JvmField val falseState10 = DefaultValueProvider(0, 12)
        @JvmField val falseState11 = DefaultValueProvider(0, 13)
        @JvmField val noValue1 = DefaultValueProvider(0, 14)
        @JvmField val falseState12 = DefaultValueProvider(0, 15)
        @JvmField val noValue2 = DefaultValueProvider(0, 16)
        @JvmField val noValue3 = DefaultValueProvider(0, 17)
        @JvmField val falseState13 = DefaultValueProvider(0, 18)
        @JvmField val falseState14 = DefaultValueProvider(0, 19)
        @JvmField val falseState15 = DefaultValueProvider(0, 20)
        @JvmField val falseState16 = DefaultValueProvider(0, 21)
        @JvmField val falseState17 = DefaultValueProvider(0, 22)
        @JvmField val randomId = DefaultValueProvider(0, 23)
        @JvmField val falseState18 = DefaultValueProvider(0, 24)
    }
}
