package app.animation2


/**
 * Visibility animation wrapper around an AnimationEffect.
 */
data class VisibilityEffect(
    val isEnabled: Boolean = true,
    val kind: AnimationEffect,
) {
    /**
     * Prints with a ZP prefix; isEnabled defaults to true when omitted.
     */
    override fun toString(): String = "ZPVisibilityEffect(isEnabled=$isEnabled, kind=$kind)"
}
