/*
 * Ends a screen's animated phase and restores its view model state. It first clears the screen's
 * animated flag in its arguments, if arguments exist. It then restores viewModel2, if present,
 * from screenArguments, or from an empty Bundle when screenArguments is null.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.viewmodel.UiStateSetter
import com.zoho.desk.platform.sdk.ui.viewmodel.UnrecognizedStateAction

/**
 * Marks the screen as no longer animating and restores the view model state.
 */
class ViewModelRestoreJob(private val fragment: BaseScreenFragment) {

    fun restore() {
        fragment.arguments?.putBoolean("Z_PLATFORM_IS_ANIMATED", false)
        fragment.viewModel2?.let { viewModel ->
            viewModel.restoreState(
                savedInstanceState = fragment.screenArguments ?: Bundle(),
                unRecognized = UnrecognizedStateAction(viewModel),
                uiSetter = UiStateSetter(viewModel)
            )
        }
    }
}
