package com.zoho.desk.asap.repositorys

import kotlin.jvm.functions.Function0
import app.compose.lambdas.SwitchLambda

internal class DeferredLoadAction(
    private val repository: HomeWidgetRepository,
    private val onComplete: SwitchLambda,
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
