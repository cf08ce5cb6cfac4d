/*
 * Converts durations between DurationUnits through java.util.concurrent.TimeUnit. The two Long
 * functions are identical, and they saturate at Long bounds as TimeUnit.convert does.
 */
@file:JvmName("DurationUnitKt")

package kotlin.time

/**
 * Converting 1 gives 0 when the target unit is coarser, so the reverse factor divides instead:
 * 1500.0 milliseconds to seconds becomes 1500 / 1000 = 1.5.
 */
public fun convertDoubleBetweenUnits(d: Double, unit: DurationUnit, targetUnit: DurationUnit): Double {
    val convert = targetUnit.toTimeUnit().convert(1L, unit.toTimeUnit())
    if (convert > 0) {
        return d * convert
    }
    return d / unit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

public fun convertLongValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

public fun convertLongBetweenUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
