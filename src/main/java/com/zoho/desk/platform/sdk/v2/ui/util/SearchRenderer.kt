/*
 * Registers a search data source with the screen's view model, whose callback builds the search
 * segment into the wrapper. It then focuses an EditText found in that wrapper and opens the
 * keyboard. The render lookup and data registration follow the other segment renderers; only the
 * focus step differs.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPScreenDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.ui.util.showKeyboard

internal class SearchRenderer(private val screen: PlatformScreenFragment, private val segmentType: ZPScreenSegmentType) : Function2<ZPlatformUIProto.ZPSegment, ViewGroup, Unit?> {

    /**
     * Returns null when findEditText finds no field in the wrapper, which skips focus and
     * keyboard; otherwise it returns the result of showKeyboard.
     */
    override fun invoke(segment: ZPlatformUIProto.ZPSegment, wrapper: ViewGroup): Unit? {
        val render = screen.viewModel.render(ZPRenderUIType.Screen(segmentType))
        // The pattern key is null unless the result is ZPRender.Render.
        val patternKey = if (render is ZPRender.Render) {
            render.patternKey
        } else null
        screen.viewModel.prepareScreenData(
            ZPScreenDataSource.Search { getData -> buildSegment(wrapper, segment, getData, screen.viewStateLazy.value, patternKey) }
        )
        // Focus the search field and bring up the keyboard
        return findEditText(wrapper)?.run {
            requestFocus()
            // Puts the cursor after any existing text before the keyboard opens.
            setSelection(length())
            showKeyboard()
        }
    }
}
