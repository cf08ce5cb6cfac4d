/*
 * Base view model shared by the platform screens. It owns the LiveData fields and Rx subjects that
 * the handlers write into and the screen observes. It also forwards data, action, utility and
 * input callbacks to whichever data bridge is attached. Before setDataBridge is called, and again
 * after onCleared, each forwarded call does nothing and each forwarded getter returns null, or
 * false for isItemCacheNeeded. Subclasses supply restoreState, which reports state through the
 * UiStateSetter and UnrecognizedStateAction helpers that write to uiStateSignal.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformInitialiseDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.ScrollEventBase
import io.reactivex.subjects.PublishSubject

abstract class ZPlatformBaseViewModel : ViewModel(),
    ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge, ZPlatformUtilityBridge, ZPlatformInputActionBridge {
    /**
     * Visible module-wide. The three private fields below hold this same object cast to the
     * optional interfaces, or null where it doesn't implement them.
     */
    internal var dataBridge: ZPlatformBaseDataBridge? = null
    private var actionBridge: ZPlatformActionBridge? = null
    private var utilityBridge: ZPlatformUtilityBridge? = null
    private var inputActionBridge: ZPlatformInputActionBridge? = null

    /**
     * Returned by BottomSheetUIHandlerImpl.getSavedInstanceState and stays null until something in
     * the module assigns it.
     */
    internal var savedInstanceState: Bundle? = null

    internal var pendingSavedState: Bundle? = null

    internal val topNavigationBarState = MutableLiveData<Boolean>()
    internal val searchState = MutableLiveData<Boolean>()
    internal val bottomNavigationBarState = MutableLiveData<Boolean>()
    internal val listItemState = MutableLiveData<Boolean>()
    internal val listHeaderState = MutableLiveData<Boolean>()
    internal val containerState = MutableLiveData<Boolean>()
    internal val collapsingHeaderState = MutableLiveData<Boolean>()
    internal val floatingHeaderState = MutableLiveData<Boolean>()
    internal val keyboardAccessoryViewState = MutableLiveData<Boolean>()
    /**
     * Holds state type, loading flag and optional error text together, as written by
     * renderUIState.
     */
    internal val uiState = MutableLiveData<Triple<ZPUIStateType, Boolean, String?>>()
    internal val hapticFeedback = MutableLiveData<Pair<Int, Int>>()
    internal val focusDirection = MutableLiveData<ZPFocusDirection>()
    internal val topNavigationBarItems = PublishSubject.create<List<ZPlatformViewData>>()
    internal val searchItems = PublishSubject.create<List<ZPlatformViewData>>()
    internal val bottomNavigationBarItems = PublishSubject.create<List<ZPlatformViewData>>()
    internal val containerItems = PublishSubject.create<List<ZPlatformViewData>>()
    internal val collapsingHeaderItems = PublishSubject.create<List<ZPlatformViewData>>()
    internal val floatingHeaderItems = PublishSubject.create<List<ZPlatformViewData>>()
    internal val keyboardAccessoryItems = MutableLiveData<List<ZPlatformViewData>>()
    internal val expandedState = PublishSubject.create<Pair<Boolean, Boolean>>()
    internal val focusItemRequests = PublishSubject.create<String>()
    /**
     * Public and loosely typed: each pair is a LiveData and the callback to run on its values,
     * cast to untyped function form by observeLiveData.
     */
    val liveDataObservers = PublishSubject.create<Pair<LiveData<*>?, Function1<*, *>?>>()
    internal val drawerLockMode = MutableLiveData<Int>()
    internal val dataErrors = PublishSubject.create<ScrollEventBase>()
    val refreshTrigger = MutableLiveData<String>()
    internal val toastMessage = MutableLiveData<String>()
    internal val backPressed = MutableLiveData<Boolean>()

    init {
        // Instance created without being kept
        MutableLiveData<Any>()
    }

    /**
     * Typed nullable, though both startNavigation overloads in NavigationHandlerImpl set a
     * non-null value.
     */
    val navigationData = MutableLiveData<ZPlatformNavigationData?>()

    val subscribedResultKeys = PublishSubject.create<String>()
    internal val navigationResult = PublishSubject.create<Pair<String?, Bundle?>>()
    internal val parentResult = PublishSubject.create<Pair<String?, Bundle?>>()
    internal val resultAndFinish = MutableLiveData<Pair<String?, Bundle?>?>()
    internal val permissionRequests = MutableLiveData<Array<String>>()
    internal val permissionChecks = MutableLiveData<Array<String>>()
    internal val restartFragment = MutableLiveData<Boolean>()
    internal val pendingViewData = ArrayList<ZPlatformViewData>()

    /**
     * One navigation handler per view model, bound to this instance at construction.
     */
    internal val navigationHandler = NavigationHandlerImpl(this)

    /**
     * Takes an optional duration and returns an untyped result that getVibrator casts to Vibrator.
     * Leaving it null makes getVibrator return null.
     */
    internal var vibratorProvider: ((Int?) -> Any?)? = null

    internal val uiStateSignal = MutableLiveData<ZPUIStateType>()

    abstract fun restoreState(
        savedInstanceState: Bundle?,
        unRecognized: UnrecognizedStateAction,
        uiSetter: UiStateSetter
    )


    /**
     * Sets the matching segment's visibility flag to true and never sets it to false. setValue
     * notifies observers even when the value is already true, so repeated calls deliver true
     * again. Segment types not listed fall to the empty else branch and are ignored.
     */
    fun showSegment(segmentType: ZPSegmentType){

        when(segmentType)
        {
            ZPSegmentType.topNavigationBar -> topNavigationBarState.setValue(true)
            ZPSegmentType.search -> searchState.setValue(true)
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarState.setValue(true)
            ZPSegmentType.listItem -> listItemState.setValue(true)
            ZPSegmentType.listHeader -> listHeaderState.setValue(true)
            ZPSegmentType.container -> containerState.setValue(true)
            ZPSegmentType.collapsingHeader -> collapsingHeaderState.setValue(true)
            ZPSegmentType.floatingHeader -> floatingHeaderState.setValue(true)
            ZPSegmentType.keyboardAccessoryView -> keyboardAccessoryViewState.setValue(true)
            else -> {}
        }
    }

    /**
     * Routes a segment's view data to its stream. listHeader shares containerItems with container,
     * and listItem has no case, so its data is dropped. keyboardAccessoryView alone goes to
     * LiveData, so it is the only segment whose latest list reaches an observer attached after the
     * emission. Example: setSegmentData(listHeader, items) emits items on containerItems.
     */
    fun setSegmentData(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>){
        when(segmentType){
            ZPSegmentType.topNavigationBar -> topNavigationBarItems.onNext(viewDataList)
            ZPSegmentType.search -> searchItems.onNext(viewDataList)
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarItems.onNext(viewDataList)
            ZPSegmentType.container, ZPSegmentType.listHeader -> containerItems.onNext(viewDataList)
            ZPSegmentType.collapsingHeader -> collapsingHeaderItems.onNext(viewDataList)
            ZPSegmentType.floatingHeader -> floatingHeaderItems.onNext(viewDataList)
            ZPSegmentType.keyboardAccessoryView -> keyboardAccessoryItems.setValue(viewDataList)
            else -> {}
        }
    }

    /**
     * Casts the one bridge to each optional interface with as?. A bridge implementing only
     * ZPlatformBaseDataBridge leaves actionBridge, utilityBridge and inputActionBridge null, so
     * doPerform, for example, does nothing. Passing null clears all four fields.
     */
    fun setDataBridge(dataBridge: ZPlatformBaseDataBridge?) {
        this.dataBridge = dataBridge
        this.actionBridge = this.dataBridge as? ZPlatformActionBridge
        this.utilityBridge = this.dataBridge as? ZPlatformUtilityBridge
        this.inputActionBridge = this.dataBridge as? ZPlatformInputActionBridge
    }

    override fun onPause() {
        dataBridge?.onPause()
    }

    override fun onResume() {
        dataBridge?.onResume()
    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        inputActionBridge?.onTextSubmit(recordId, fieldName, text)
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        inputActionBridge?.onTextChange(recordId, fieldName, text)
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        inputActionBridge?.onCheckedChange(recordId, fieldName, isChecked)
    }

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        inputActionBridge?.onFocusChange(recordId, fieldName, hasFocus)
    }

    override fun onWebContentLoaded(recordId: String, fieldName: String) {
        inputActionBridge?.onWebContentLoaded(recordId, fieldName)
    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        inputActionBridge?.onPageSelected(
            recordId, fieldName, position
        )
    }

    /**
     * Drops every bridge reference before the framework's clear, so callbacks arriving after the
     * view model is cleared do nothing and the view model no longer refers to the bridge object.
     */
    override fun onCleared() {
        dataBridge = null
        actionBridge = null
        utilityBridge = null
        inputActionBridge = null
        super.onCleared()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        actionBridge?.doPerform(actionKey, data)
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String) -> Unit) {
        utilityBridge?.downloadImage(photoUrl, onCompletion)
    }

    override fun getZPlatformViewPagerData(recordId: String, fieldName: String): ArrayList<ZPlatformPageContentPatternData>? {
        return utilityBridge?.getZPlatformViewPagerData(recordId, fieldName)
    }

    override fun getZPlatformSuggestionData(text: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return utilityBridge?.getZPlatformSuggestionData(text)
    }

    override fun isItemCacheNeeded(): Boolean {
        return utilityBridge?.isItemCacheNeeded() ?: false
    }

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindItems(data, items)
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindTopNavigation(items)
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindBottomNavigation(items)
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindSearch(items)
    }

    override fun bindNestedListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // Unlike the other bind methods, this one goes through utilityBridge. It returns null when
        // the attached bridge doesn't implement ZPlatformUtilityBridge, even though bindItems
        // still works.
        return utilityBridge?.bindNestedListItem(data, items)
    }

    override fun bindDataError(uiStateType: ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindDataError(uiStateType, items)
    }


}
