/*
 * Creates view models for the platform screens. Each factory instance keeps at most one
 * StateViewModel and one base view model, and later calls return the cached object.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ZPlatformViewModelFactory : ViewModelProvider.Factory {
    var baseViewModel : ZPlatformBaseViewModel? = null
    var dataViewModel : StateViewModel? = null
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(StateViewModel::class.java)) {
            if (dataViewModel == null) {
                dataViewModel = StateViewModel()
            }
            dataViewModel as T
        } else {
            // The first created base view model is reused for every later request
            if (baseViewModel == null) {
                // isAssignableFrom is true when modelClass is the listed class or one of its
                // supertypes. A request for ZPlatformBaseViewModel itself therefore matches the
                // first branch and yields a DetailViewModel.
                baseViewModel = when {
                    modelClass.isAssignableFrom(DetailViewModel::class.java) -> DetailViewModel()
                    modelClass.isAssignableFrom(ListDataViewModel::class.java) -> ListDataViewModel()
                    modelClass.isAssignableFrom(EditListViewModel::class.java) -> EditListViewModel()
                    modelClass.isAssignableFrom(BottomSheetViewModel::class.java) -> BottomSheetViewModel()
                    else -> throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
            baseViewModel as T
        }
    }

}
