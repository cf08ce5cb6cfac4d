/*
 * Adapts the screen view model to an action-binding callback by passing each binding's handler to
 * doPerform.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2

internal class ActionPerformer(
    private val viewModel: ScreenViewModel2
) : (ActionBinding) -> Unit {

    override fun invoke(binding: ActionBinding): Unit =
        viewModel.doPerform(binding.handler)
}
