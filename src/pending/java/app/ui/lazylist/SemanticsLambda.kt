package app.ui.lazylist

class SemanticsLambda(
    private val index: Int,
    private val mode: Int,
    private val enabled: Boolean
) : (J0.l_2) -> Unit {
    override operator fun invoke(semantics: J0.l_2) {
        // When enabled the range is (index, 0); otherwise the arguments are swapped to (0, index).
        val range = if (enabled) J0.c_2(index, 0) else J0.c_2(0, index)
        J0.s_2.g.a(semantics, range)
    }
}
