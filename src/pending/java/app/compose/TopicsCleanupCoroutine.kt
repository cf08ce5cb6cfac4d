package app.compose

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import ui.navigation.NavigatorHolder

// Once the transition has settled, completes the visible entries and drops map entries of other ids.
class TopicsCleanupCoroutine(
    val stateHolder: Transition<NavigatorHolder>,
    val entries: MutableMap<Any?, Any?>,
    val items: State<*>,
    val manager: TransitionNavigator,
) {
    suspend fun run() {
        // Runs only after the transition has settled. While it is still running, nothing is
        // completed or removed.
        if (stateHolder.currentState == stateHolder.targetState) {
            for (topic in items.value as List<NavigatorHolder>) {
                manager.navigatorState().markTransitionComplete(topic)
            }

            // Keys are collected first and removed afterwards, so the map is never modified while
            // it is being iterated.
            val result: MutableMap<Any?, Any?> = mutableMapOf()
            val iterator = entries.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Only the entry whose key is the target state's id survives.
                if (entry.key != stateHolder.targetState.id) {
                    result[entry.key] = entry.value
                }
            }
            for (item in result.entries) {
                entries.remove(item.key)
            }
        }
    }

}
