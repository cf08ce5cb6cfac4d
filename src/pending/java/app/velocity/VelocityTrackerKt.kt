/*
 * Adds pointer samples to the x and y handlers that feed velocity estimation, and fits polynomials
 * to samples by least squares. addMovement adds any stored change positions first and the event's
 * own position last, each with its time, and may clear both handlers. solveLeastSquares builds
 * powers of x, orthonormalises them column by column, and solves the triangular system from the
 * last coefficient back.
 */
package app.velocity

import androidx.compose.ui.input.pointer.c_2
import androidx.compose.ui.input.pointer.r_2
import androidx.compose.ui.input.pointer.t
import app.manager.AppUtils
import geometry.ColorParser
import kotlin.math.sqrt

fun addMovement(binding: ActionBinding2, event: t) {
    val xHandler = binding.xHandler
    val yHandler = binding.yHandler
    // When r_2.a(event) is true, both handlers and lastTime are reset before any sample is added.
    if (r_2.a(event)) {
        xHandler.samples.fill(null)
        xHandler.count = 0
        yHandler.samples.fill(null)
        yHandler.count = 0
        binding.lastTime = 0L
    }
    val skippedOrMissed = r_2.c(event)
    val time = event.b
    if (!skippedOrMissed) {
        // A null list is treated as empty, so only the event's own position is added.
        for (change in event.k ?: emptyList<c_2>()) {
            val histTime = change.a
            val histPos = change.c
            xHandler.add(ColorParser.getX(histPos), histTime)
            yHandler.add(ColorParser.getY(histPos), histTime)
        }
        val pos = event.l
        xHandler.add(ColorParser.getX(pos), time)
        yHandler.add(ColorParser.getY(pos), time)
    }
    // This reset runs after adding and only when the gap since lastTime is more than 40; lastTime
    // is then set from this event.
    if (r_2.c(event) && time - binding.lastTime > 40L) {
        xHandler.samples.fill(null)
        xHandler.count = 0
        yHandler.samples.fill(null)
        yHandler.count = 0
        binding.lastTime = 0L
    }
    binding.lastTime = time
}

fun dot(a: FloatArray, b: FloatArray): Float {
    var sum = 0.0f
    val size = a.size
    // Runs over a's length, so b must be at least as long.
    for (idx in 0 until size) {
        sum += a[idx] * b[idx]
    }
    return sum
}

// Least-squares polynomial fit (degree at most 2) using a QR decomposition
fun solveLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, out: FloatArray) {
    // With no samples, the function throws through AppUtils.throwIllegalArgument before building
    // anything.
    if (sampleCount == 0) {
        AppUtils.throwIllegalArgument("At least one point must be provided")
    }
    // The degree is one less than the sample count, capped at 2. One sample gives degree 0, two
    // give a line, and three or more give a quadratic.
    val degree = if (2 >= sampleCount) sampleCount - 1 else 2
    val n = degree + 1
    val m = Array(n) { FloatArray(sampleCount) }
    for (row in 0 until sampleCount) {
        m[0][row] = 1.0f
        for (col in 1 until n) {
            // m[col][row] holds x[row] to the power col, so m[0] is all ones.
            m[col][row] = m[col - 1][row] * x[row]
        }
    }
    val d = Array(n) { FloatArray(sampleCount) }
    val r = Array(n) { FloatArray(n) }
    for (col in 0 until n) {
        System.arraycopy(m[col], 0, d[col], 0, sampleCount)
        for (idx in 0 until col) {
            val previous = d[idx]
            // Subtracting each earlier unit column's projection leaves d[col] orthogonal to those
            // columns.
            val dp = dot(d[col], previous)
            for (index in 0 until sampleCount) {
                val adj = previous[index]
                d[col][index] -= adj * dp
            }
        }
        // Floored at 1e-6; a column at the floor was made dependent by repeated x values, so it is
        // zeroed and its coefficient is left at 0.
        val norm = sqrt(dot(d[col], d[col])).coerceAtLeast(1.0E-6f)
        for (index in 0 until sampleCount) {
            d[col][index] *= if (norm > 1.0E-6f) 1.0f / norm else 0.0f
        }
        for (row in 0 until n) {
            // Entries below the diagonal are zero, so r is upper triangular and can be solved from
            // the last row back.
            r[col][row] = if (row < col) 0.0f else dot(d[col], m[row])
        }
    }
    var col = n - 1
    while (col >= 0) {
        // With a single sample, d[0] is [1] and r[0][0] is 1, so out[0] is y[0].
        var value = dot(d[col], y)
        for (row in n - 1 downTo col + 1) {
            value -= r[col][row] * out[row]
        }
        // out must hold at least n entries. A zeroed column gives a coefficient of 0 instead of a
        // division by zero.
        out[col] = if (r[col][col] == 0.0f) 0.0f else value / r[col][col]
        col--
    }
}
