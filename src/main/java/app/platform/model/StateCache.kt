/*
 * Lazily creates a ZPPagerEvent for lists or a TabEvent for tabs for each key and returns the
 * cached instance on later lookups; the two maps keep their keys apart.
 */
package app.platform.model

class StateCache {
    private val listStates = mutableMapOf<String, ActionState>()
    private val tabEvents = mutableMapOf<String, ActionState>()

    fun getListState(key: String): ActionState {
        return listStates.getOrPut(key) {
            ZPPagerEvent()
        }
    }

    fun getTabEvent(key: String): ActionState {
        return tabEvents.getOrPut(key) {
            TabEvent()
        }
    }

}
