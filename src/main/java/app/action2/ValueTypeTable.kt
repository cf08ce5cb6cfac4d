/*
 * Holds a fixed table of eleven integer codes as a static field.
 */
package app.action2

object ValueTypeTable {
    @JvmField
    val codes = intArrayOf(1, 2, 3, 0, 0, 0, 0, 0, 0, 4, 0)
}
