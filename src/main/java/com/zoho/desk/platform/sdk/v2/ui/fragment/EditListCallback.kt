package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2

/**
 * A headless screen has no fragment view to perform on: an action goes straight to the view
 * model's doPerform with the binding's handler.
 */
internal class EditListCallback(private val viewModel: ScreenViewModel2) : (ActionBinding) -> Unit {
    override fun invoke(binding: ActionBinding) = viewModel.doPerform(binding.handler)
}
