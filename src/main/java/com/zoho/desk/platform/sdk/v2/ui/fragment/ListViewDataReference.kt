/*
 * Each call makes a ListViewData tied to the view model's scope, with a new shared flow, so
 * results never share a flow.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ListViewDataReference(receiver: ScreenViewModel) : () -> ListViewData {private val receiver = receiver
	override fun invoke() = ListViewData(receiver.viewModelScope, MutableSharedFlow())
}
