/*
 * Runs a deferred home-widget rebuild: index 0 just rebuilds, while any other index first marks
 * the repository's widgets as loaded so buildWidgets already sees the flag.
 */
package com.zoho.desk.asap.repositorys

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class DeferredLoadAction(
    private val repository: HomeWidgetRepository,
    private val onComplete: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> repository.buildWidgets(onComplete, false)
            else -> { repository.widgetsLoaded = true; repository.buildWidgets(onComplete, false) }
        }
    }
}
