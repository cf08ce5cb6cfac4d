package ui.brush

class StyleSupplier : () -> Any? {
    val style: ViewOffsetCallback
    val kind : Int
    /**
     * kind is not checked; every value except 0 makes invoke return the style.
     */
    constructor(
        style: ViewOffsetCallback,
        kind: Int
    ) : super() {
        this.style = style
        this.kind = kind
    }
    override fun invoke(): Any? {
        // Kind 0 supplies the style's alpha, any other kind the style itself.
        return when (this.kind) {
            0 -> style.alpha
            else -> style
        }
    }
}
