package app.screen

class FloatSupplierLambda(
    val selector: Int,
    val value: Float
) : () -> Any? {

    override fun invoke(): Any? {
        // Selector 0 returns the float unchanged. Every other selector returns W.e_2.x(value).
        return when (selector) {
            0 -> value
            1 -> W.e_2.x(value)
            2 -> W.e_2.x(value)
            else -> W.e_2.x(value)
        }
    }
}
