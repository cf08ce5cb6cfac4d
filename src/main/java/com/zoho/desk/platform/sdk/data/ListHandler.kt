package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler
import kotlinx.coroutines.launch

/**
 * The list view handler a binder receives: each call launches in the owner's viewModelScope and
 * sends the matching list event through the owner's notifier.
 */
class ListHandler(private val owner: ListViewData) : ZPListViewHandler {

    override fun select(position: Int, smoothScroll: Boolean) {
        owner.viewModelScope.launch(block = FlagSizeEventEmitter(owner, position, smoothScroll))
    }

    override fun update(positionStart: Int, itemCount: Int) {
        owner.viewModelScope.launch(block = RangeSizeEventEmitter(owner, positionStart, itemCount))
    }

    override fun insert(positionStart: Int, itemCount: Int) {
        owner.viewModelScope.launch(block = PairEventEmitter(owner, positionStart, itemCount))
    }

    override fun delete(positionStart: Int, itemCount: Int) {
        owner.viewModelScope.launch(block = SizeEventEmitter(owner, positionStart, itemCount))
    }

    override fun move(fromPosition: Int, toPosition: Int) {
        owner.viewModelScope.launch(block = RangeEventEmitter(owner, fromPosition, toPosition))
    }
}
