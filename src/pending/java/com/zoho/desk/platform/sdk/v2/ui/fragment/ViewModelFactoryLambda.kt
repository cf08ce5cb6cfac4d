package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.provider.ScreenSegmentHolder

/**
 * Builds a segment holder from the fragment's current providerData and arguments on each call.
 */
class ViewModelFactoryLambda(
    private val `self`: PlatformFragment
) : Function0<ScreenSegmentHolder> {
  override fun invoke(): ScreenSegmentHolder = ScreenSegmentHolder(`self`.providerData, `self`.arguments,
      )
}
