package app.http

import kotlin.math.pow
import kotlin.math.roundToInt

@JvmSuppressWildcards
@Suppress("UNCHECKED_CAST")
class ProgressReportLambda(private val kind: Int, private val onProgress: Function1<Float, Unit>) {
    suspend operator fun invoke(loadedBytes: Long, totalBytes: Long) {
        // Percentage rounded to two decimals, only when the total size is known and non-zero
        if (totalBytes > 0) {
            val precision = 2
            val multiplier = 10.0.pow(precision).toFloat()
            // Example: 1 of 3 bytes gives 33.333 × 100 = 3333.33, which rounds to 3333, and
            // dividing by 100 gives 33.33.
            val progress = (((loadedBytes.toFloat() / totalBytes) * 100 * multiplier).roundToInt() / multiplier)
            onProgress.invoke(progress)
        }
    }
}
