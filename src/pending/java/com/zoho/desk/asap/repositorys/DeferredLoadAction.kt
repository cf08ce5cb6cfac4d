package com.zoho.desk.asap.repositorys

import kotlin.jvm.functions.Function0
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class DeferredLoadAction(
    private val repository: HomeWidgetRepository,
    private val onComplete: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit,
    private val index: Int
) : Function0<Any> {

    /**
     * Index 0 builds directly. Any other index sets widgetsLoaded before buildWidgets runs.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> repository.buildWidgets(onComplete, false)
            else -> { repository.widgetsLoaded = true; repository.buildWidgets(onComplete, false) }
        }
        return Unit
    }
}
