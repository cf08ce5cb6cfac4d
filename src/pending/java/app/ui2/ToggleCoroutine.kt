package app.ui2

/**
 * Runs exactly one of the two callbacks, chosen by state. scope is unused.
 */
class ToggleCoroutine(
    val state: Boolean,
    val onToggleOn: () -> Unit,
    val onToggleOff: () -> Unit
) : suspend (M8.G_2) -> Unit {
    override suspend fun invoke(scope: M8.G_2) {
        if (state) {
            onToggleOn()
        } else {
            onToggleOff()
        }
    }
}
