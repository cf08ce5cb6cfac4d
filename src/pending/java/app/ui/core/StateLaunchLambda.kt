package app.ui.core

import kotlinx.coroutines.CoroutineScope

import M8.H_2
import P.l_2
import P.m_2

/** Suspend block that runs the given state's work inside a child coroutine scope. */
class StateLaunchLambda(val state: m_2) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        // The block is built from the captured state alone, with null beside it.
        H_2.c(l_2(state, null))
    }
}
