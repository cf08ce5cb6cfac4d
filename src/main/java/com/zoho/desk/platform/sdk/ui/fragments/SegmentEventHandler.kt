/*
 * Reacts to a screen load result. On Success it renders the container segment with the loaded data
 * and the top navigation bar, refreshes the segments, ends loading and restores the app bar's
 * saved expansion. On Failure it ends loading and shows the retry state for the error.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.ScrollEventBase
import com.zoho.desk.platform.sdk.util.Success
import com.zoho.desk.platform.sdk.view.R

internal class SegmentEventHandler(val fragment: ScreenFragment2) : (ScrollEventBase) -> Unit {

    override fun invoke(result: ScrollEventBase) {
        if (result is Success) {
            val detailFragment = fragment
            // The top navigation bar is rendered only inside this block, so it is skipped when
            // there is no container segment; content rendering also needs the container and
            // navigationController.
            detailFragment.containerSegment?.let { segment ->
                detailFragment.contentContainer?.let { container ->
                    detailFragment.navigationController?.let { adapterData ->
                        container.renderSegment(segment, result.data, adapterData, false)
                    }
                }
                // A native top navigation bar renders into its own wrapper when one exists
                detailFragment.topNavigationBarSegment?.let { topSegment ->
                    val nativeWrapper: ViewGroup? = detailFragment.toolbar?.takeIf {
                        // Only a configuration that is exactly native picks the toolbar; a null
                        // configuration or toolbar falls back to topNavigationWrapper.
                        topSegment.configuration?.isNative == true
                    }
                    (nativeWrapper ?: detailFragment.topNavigationWrapper).renderTopNavigation(
                        topSegment,
                        TopNavigationBinder2(detailFragment),
                        detailFragment.componentListener
                    )
                }
            }
            fragment.refreshSegments()
            fragment.setLoading(false)
            fragment.view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.let { appBar ->
                fragment.viewModel2?.savedInstanceState?.let {
                    // A missing saved flag means expanded, and the state is applied without
                    // animation.
                    appBar.setExpanded(it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true), false)
                }
            }
        } else if (result is Failure) {
            // Results that are neither Success nor Failure change nothing, loading included.
            // Loading ends first: setLoading(false) hides the error state, which is then shown.
            fragment.setLoading(false)
            fragment.retryUiState(result.errorState)
        }
    }
}
