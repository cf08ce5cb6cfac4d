/*
 * Supplies a BaseListBinder built from the fragment's provider data and its current arguments.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.provider.BaseListBinder

class ViewModelFactoryLambda(
    private val `self`: PlatformFragment
) : Function0<BaseListBinder> {
  override fun invoke(): BaseListBinder = BaseListBinder(`self`.providerData.value, `self`.arguments)
}
