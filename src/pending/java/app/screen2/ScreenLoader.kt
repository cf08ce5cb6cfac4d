/*
 * Passes every value emitted by a shared flow to a PlatformSheetFragment collector, built from the
 * captured context, states and handlers.
 */
package app.screen2

import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.http.ArgsDispatchLambda
import kotlinx.coroutines.flow.SharedFlow

class ScreenLoader(
    private val launchTypes: SharedFlow<Any?>,
    private val applicationWrapper: Context,
    private val transitionMode: f.h_2,
    private val appView: MutableState<*>,
    private val focusTarget: f.h_2,
    private val focusMode: f.h_2,
    private val iteratorKey: Int,
    private val labeledContent: f.h_2,
    private val interactionController: f.h_2,
    private val autofillTree: MutableState<*>,
    private val autofillNode: MutableState<*>,
    private val labelProvider: f.h_2,
    private val locator: f.h_2,
    private val modifier: ArgsDispatchLambda,
    private val childLocator: IntState,
) {
    /**
     * Each call builds a new collector, which gets the values in the order they are emitted. A
     * SharedFlow never completes, so load suspends until its coroutine is cancelled and then ends
     * by throwing CancellationException.
     */
    suspend fun load() {
        launchTypes.collect(
            PlatformSheetFragment(
                applicationWrapper,
                transitionMode,
                appView,
                focusTarget,
                focusMode,
                iteratorKey,
                labeledContent,
                interactionController,
                autofillTree,
                autofillNode,
                labelProvider,
                locator,
                modifier,
                childLocator
            )
        )
    }
}
