/*
 * Keeps one SDK object and one configuration per app id in static maps, and runs each object's UI
 * initialization. initialize resets the object, stores the data provider, marks the status
 * IN_PROGRESS and asks the provider to prepare UI data. UiDataInitializer and UiInitFailure serve
 * as its callbacks. Fragment manager and container id live in backing fields until the app data
 * holder exists, and the setters write into the holder after that.
 */
package com.zoho.desk.platform.sdk


import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.PlatformUtils

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZPlatformSDK private constructor(internal val appId: String) {

    companion object {
        internal const val DEFAULT_SESSION_ID = "Z_PLATFORM_APP_ID_5e8a5e93-6c9b-4b99-a1ea-979d8fdd8831"

        private val instances = HashMap<String, ZPlatformSDK>()

        private val configurations = HashMap<String, ZPlatformConfiguration>()

        /**
         * Creates and stores an instance on first request, so later calls with the same id share
         * it until clear removes it.
         */
        fun getInstance(appId: String = DEFAULT_SESSION_ID): ZPlatformSDK = instances.getOrPut(appId) { ZPlatformSDK(appId) }

        /**
         * Removes and resets the instance, and the next getInstance builds a new object. An
         * unknown id does nothing.
         */
        fun clear(appId: String = DEFAULT_SESSION_ID){
            instances.remove(appId)?.clear()
        }

        fun getConfiguration(appId: String = DEFAULT_SESSION_ID): ZPlatformConfiguration = configurations.getOrPut(appId) { ZPlatformConfiguration() }

        fun clearImageCache(context: Context) {
            // The memory cache is cleared on the calling thread, while the DiskCacheClearer block
            // runs in a coroutine on the IO dispatcher.
            Glide.get(context).clearMemory()
            CoroutineScope(Dispatchers.IO).launch(block = DiskCacheClearer(context))
        }
    }

    private var _screenManager: ZPScreenManager? = null

    private var _headlessManager: ZPHeadlessManager? = null

    internal var dataProvider: ZPlatformDataProvider? = null

    internal var getFragmentManager: (() -> FragmentManager)? = null

    internal var appDataProvider: AppDataHolder? = null

    @JvmName("requireAppDataProvider")
    internal fun getAppDataProvider(): AppDataHolder = appDataProvider
        ?: throw Exception("UI Initialization Failed $appId")

    internal var containerViewId: Int? = null
        set(value) {
            // apply returns the non-null holder, so run executes only when no holder exists.
            appDataProvider?.apply {
                cachedVersion = value
            } ?: run {
                field = value
            }
        }

    /**
     * Falls back to the screen manager, which throws when the app data holder is missing.
     */
    fun getHeadlessManager() = _headlessManager ?: getScreenManager()

    fun getScreenManager() = _screenManager ?: PlatformScreenManager(this, getAppDataProvider())

    internal var fragmentManager: FragmentManager? = null
        set(value) {
            appDataProvider?.apply {
                fragmentManager = value
            } ?: run {
                field = value
            }
        }

    internal var initializeStatus = OperationStatus.NONE

    internal fun hasInitializing() = initializeStatus == OperationStatus.IN_PROGRESS

    internal fun hasInitialized() = initializeStatus == OperationStatus.SUCCESS

    private fun clear() {
        initializeStatus = OperationStatus.NONE
        _screenManager = null
        _headlessManager = null
        appDataProvider?.binderCache?.bindings?.clear()
        // Set to null before the next two assignments so their setters reset the backing fields
        // instead of writing into the discarded holder.
        appDataProvider = null
        fragmentManager = null
        containerViewId = null
        getFragmentManager = null
    }

    fun initialize(dataProvider: ZPlatformDataProvider) {
        clear()
        createAppDataProvider(dataProvider)
    }

    fun initialize(dataProvider: ZPlatformDataProvider, containerViewId: Int, getFragmentManager: () -> FragmentManager) {
        clear()
        this.containerViewId = containerViewId
        this.getFragmentManager = getFragmentManager
        createAppDataProvider(dataProvider)
    }

    private fun createAppDataProvider(dataProvider: ZPlatformDataProvider) {
        this.dataProvider = dataProvider
        initializeStatus = OperationStatus.IN_PROGRESS
        this.dataProvider?.prepareUIData(
            onSuccess = UiDataInitializer(this, dataProvider),
            onFail = UiInitFailure(this)
        )
    }

    /**
     * Pushes screenId with its arguments through the holder's navigator. It throws when the holder
     * is missing, and the cast fails when the navigation manager is not a ScreenNavigator.
     */
    internal fun launchScreen(screenId: String? = null, arguments: Bundle? = null) {
        PlatformUtils.logDebug(appId, "launchScreen")
        (getAppDataProvider().navigationManager.value as ScreenNavigator).pushScreen(screenId, arguments)
    }
}
