/*
 * Relays navigation requests from the platform's navigation handler interface to streams on a
 * ZPlatformBaseViewModel, so the hosting screen can act on them. Each method only emits a value
 * and stores nothing here.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

class NavigationHandlerImpl(private val viewModel: ZPlatformBaseViewModel) : ZPlatformOnNavigationHandler {


    override fun onBackPressed() {
        viewModel.backPressed.setValue(true)
    }

    override fun restartFragment() {
        viewModel.restartFragment.setValue(true)
    }

    /**
     * Parent and plain results, and subscribed keys, go to PublishSubject fields. Back, restart,
     * finish and navigation data go to the MutableLiveData fields.
     */
    override fun setParentResult(requestKey: String, data: Bundle) {
        viewModel.parentResult.onNext(requestKey to data)
    }

    override fun setResult(requestKey: String, data: Bundle) {
        viewModel.navigationResult.onNext(requestKey to data)
    }

    override fun setResultAndFinish(requestKey: String, data: Bundle) {
        viewModel.resultAndFinish.setValue(requestKey to data)
    }

    override fun startNavigation() {
        // The no-argument overload sends an object built from ZPlatformNavigationData's default
        // builder with nothing set, so observers receive the same type as from the overload that
        // takes a builder.
        viewModel.navigationData.setValue(ZPlatformNavigationData.invoke().build())
    }

    override fun subscribeForResult(requestKey: String) {
        viewModel.subscribedResultKeys.onNext(requestKey)
    }

    override fun startNavigation(builder: ZPlatformNavigationData) {
        viewModel.navigationData.setValue(builder)
    }
}
