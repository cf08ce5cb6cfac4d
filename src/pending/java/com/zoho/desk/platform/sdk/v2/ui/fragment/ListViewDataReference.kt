package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ZPListViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ListViewDataReference(receiver: ScreenViewModel) : () -> ZPListViewData {private val receiver = receiver
	/**
	 * Every call makes a fresh shared flow with no replay, tied to the view model's scope.
	 */
	override fun invoke() = ZPListViewData(receiver.viewModelScope, MutableSharedFlow())
}
