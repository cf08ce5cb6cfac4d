package app.ui.lazylist

class RangeSemantics(
    val itemCount: Int,
    val span: Int,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val n = p1 as J0.l_2
        when (mode) {
            // Rounded-up division: itemCount 10, span 3 gives (10 + 2) / 3 = 4, paired with
            // min(span, itemCount) = 3. maxOf keeps a span of 0 from dividing by zero.
            3 -> J0.u_2.g(
                n,
                J0.b_2(
                    (itemCount + span - 1) / maxOf(span, 1),
                    if (span > itemCount) itemCount else span,
                ),
            )
            // Same two values as mode 3 in swapped order.
            4 -> J0.u_2.g(
                n,
                J0.b_2(
                    if (span > itemCount) itemCount else span,
                    (itemCount + span - 1) / maxOf(span, 1),
                ),
            )
            else -> J0.u_2.g(n, J0.b_2(itemCount, span))
        }
        return Unit
    }
}
