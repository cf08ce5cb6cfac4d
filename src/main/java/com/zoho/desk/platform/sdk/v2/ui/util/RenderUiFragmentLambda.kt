package com.zoho.desk.platform.sdk.v2.ui.util

import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment

// Renders renderId directly when it is set, otherwise lets the fragment's view model render the UI type.
internal class RenderUiFragmentLambda(
    private val fragment: PlatformFragment,
    private val renderId: String?
) : (ZPRenderUIType) -> ZPRender {
    override fun invoke(uiInstance: ZPRenderUIType): ZPRender {
        // A non-null renderId always wins, so the view model's value is never read in that case.
        return renderId?.let {
            ZPRender.Render(it)
        } ?: fragment.viewModel.value.render(uiInstance)
    }
}
