/*
 * Provides an abstract base activity that hosts the platform SDK instance chosen by provideAppId.
 * In onCreate it resets the SDK on a fresh start, initialises it with an ActivityDataProvider and
 * creates the activity-result launcher holder, and on each resume it hands the SDK the container
 * view id and the fragment manager. Screen launches are run at once or, before initialisation,
 * stored in the intent together with a flag. Back presses are settled using the top platform
 * fragment's callback, its drawer and the back-stack depths, and activity results are sent either
 * to the success and failure hooks or to a per-launch callback.
 */
package com.zoho.desk.platform.sdk

import com.zoho.desk.platform.sdk.ui.util.getChildZPlatformFragments
import com.zoho.desk.platform.sdk.ui.util.getTopZPlatformFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.viewmodel.StateViewModel
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * This class act as primary class for rendering platform widget in Android.
 */

abstract class ZPlatformBaseActivity : AppCompatActivity(), ZPlatformOnActionListener {

    /**
     * Only inflatePlatformScreen sets this to true, when the SDK is not yet initialised; the
     * screen id and arguments are then left in the intent under the two extras keys.
     */
    internal var needToCallLaunchScreen = false

    private val viewModel: StateViewModel by viewModels()

    /**
     * Resolved lazily on first access from provideAppId, so an override must return the same id
     * every time, or this cached instance and the lookups in onCreate would refer to different
     * SDKs.
     */
    val zPlatformSDK: ZPlatformSDK by lazy { ZPlatformSDK.getInstance(provideAppId()) }

    val zPlatformConfiguration: ZPlatformConfiguration by lazy { ZPlatformSDK.getConfiguration(
        provideAppId()
    ) }

    /**
     * The getter builds a new ActivityDataProvider on every access; onCreate reads it once, when
     * initialising the SDK.
     */
    private val platformDataProvider: ZPlatformDataProvider
        get() {
            return ActivityDataProvider(this)
        }

    /**
     * The id selects both the SDK instance and its configuration; subclasses override it to use
     * their own.
     */
    open fun provideAppId(): String {
        return "Z_PLATFORM_APP_ID_5e8a5e93-6c9b-4b99-a1ea-979d8fdd8831"
    }

    abstract fun provideDataProvider(): ZPlatformDataProvider

    abstract fun provideContainerViewId() : Int

    open fun provideFragmentManagerForZPlatformSDK(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * The SDK setup and the launcher holder are created before super.onCreate, so both exist
     * before any fragments that are restored in super.onCreate can reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if(savedInstanceState == null) {
            // Only a fresh creation, with no saved state, clears an already initialised instance;
            // a recreated activity keeps its existing SDK state.
            if (ZPlatformSDK.getInstance(provideAppId()).hasInitialized()) {
                ZPlatformSDK.clear(provideAppId())
            }
        }
        zPlatformConfiguration.setLogsConfig(false)
        if (!zPlatformSDK.hasInitialized()) {
            zPlatformSDK.initialize(dataProvider = platformDataProvider)
        }
        // The holder keeps the launcher that onDestroy unregisters and that startActivityForResult
        // launches; it is created in onCreate, before the activity is started, because result
        // launchers must be registered by then.
        activityLauncher = ActivityResultLauncherHolder(this, ActivityResultContracts.StartActivityForResult())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        activityLauncher?.launcher?.unregister()
        super.onDestroy()
    }

    /**
     * The back press is decided case by case: the enabled callback on the top platform fragment is
     * tried first, then a check of the child fragments, and otherwise the depth of the activity
     * back stack.
     */
    override fun onBackPressed() {
        val backPressCallbackDrawer = supportFragmentManager.getTopZPlatformFragment()
        if (backPressCallbackDrawer != null) {
            if (backPressCallbackDrawer.backPressedCallback.isEnabled) {
                // When both back stacks have at most one entry, there is nothing left to pop, so
                // an open drawer is closed, or else the activity finishes; for example, the counts
                // 1 and 1 with a closed drawer call finish.
                if (backPressCallbackDrawer.childFragmentManager.backStackEntryCount <= 1 && supportFragmentManager.backStackEntryCount <= 1) {
                    val closed = backPressCallbackDrawer.closeDrawerIfOpen()
                    if (!closed) {
                        finish()
                    }
                } else {
                    super.onBackPressed()
                }
            } else {
                val enabledBodyCallback =
                    supportFragmentManager.getChildZPlatformFragments().any { it.backPressedCallback.isEnabled }
                if (!enabledBodyCallback) {
                    // When no callback is enabled anywhere, the decision is handed to
                    // BackStackResultHandler through the fragment's items, which can fall back to
                    // onBackPressedDefault.
                    backPressCallbackDrawer.observeItems(BackStackResultHandler(backPressCallbackDrawer, this))
                } else {
                    if (supportFragmentManager.backStackEntryCount <= 1) {
                        finish()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            // With no platform fragment, a back stack of 0 or 1 entries finishes the activity
            // instead of popping it down to an empty container.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /** The default back handling (super.onBackPressed) for BackStackResultHandler, which runs inside onBackPressed. */
    internal fun onBackPressedDefault() = super.onBackPressed()

    open fun onActivityResultSuccess(requestCode: Int, data: Bundle?) {
        // overwrite this method to handle success case of host related intents
    }

    open fun onActivityResultFailure(requestCode: Int) {
        // overwrite this method to handle failure case of host related intents
    }

    /**
     * The container id and fragment manager are handed to the SDK again on every resume, before
     * super.onResume, rather than only once.
     */
    override fun onResume() {
        zPlatformSDK.containerViewId = provideContainerViewId()
        zPlatformSDK.fragmentManager = provideFragmentManagerForZPlatformSDK()
        super.onResume()
    }

    /**
     * This Method for invoking Complete Screen through ZPlatform SDK.
     * @param screenId Indicate the Screen ID, optional.
     */
    fun inflatePlatformScreen(screenId: String? = null, arguments: Bundle? = null) {
        // Before initialisation, the request is not dropped but stored in the intent, and
        // needToCallLaunchScreen marks it as pending.
        if (zPlatformSDK.hasInitialized()) {
            zPlatformSDK.launchScreen(screenId, arguments)
        } else {
            needToCallLaunchScreen = true
            intent.putExtra("Z_PLATFORM_SCREEN_R_UID", screenId)
            intent.putExtra("Z_PLATFORM_ARGUMENTS", arguments)
        }
    }


    /**
     * This Method for invoking Segment(widget) through ZPlatform SDK.
     * @param screenId Indicate the Screen ID
     * @param segmentType indicate the Segment type(Widget)
     * @param itemKey indicate the identity of the UI item when multiple items exists, optional.
     */
    fun inflatePlatformWidget(screenId: String, segmentType: ZPSegmentType, itemKey: String? = null, arguments: Bundle? = null) {
        // The PlatformFragment returned by prepareHeadless is discarded here.
        zPlatformSDK.getHeadlessManager().prepareHeadless(screenId, segmentType, itemKey, arguments)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK counts as success and passes on the result extras, which may be null; any
        // other code, including a cancellation, goes to onActivityResultFailure.
        if (resultCode == Activity.RESULT_OK) {
            onActivityResultSuccess(requestCode, data?.extras)
        } else {
            onActivityResultFailure(requestCode)
        }
    }

    private var activityLauncher: ActivityResultLauncherHolder? = null

    /**
     * The call is forwarded to the setResult of the SDK's screen manager, which it has through
     * ZPScreenManager extending ZPHeadlessManager.
     */
    fun setResult(requestKey: String?, data: Bundle?) {
        zPlatformSDK.getScreenManager().setResult(requestKey, data)
    }

    /**
     * These three overrides only forward to the ZPlatformOnActionListener implementations, so
     * subclasses can override them to handle action keys.
     */
    override fun onZPlatformAction(key: String, handler: ZPActionHandler): Boolean {
        return super.onZPlatformAction(key, handler)
    }

    override fun onZPlatformAction(
        key: String,
        value: String,
        bundleProvider: (() -> Bundle?)
    ): Boolean {
        return super.onZPlatformAction(key, value, bundleProvider)
    }


    override fun onZPlatformAction(
        key: String,
        value: String,
        patternData: ZPlatformPatternData?,
        bundleProvider: (() -> Bundle?)
    ): Boolean {
        return super.onZPlatformAction(
            key, value, patternData, bundleProvider
        )
    }

    /**
     * Each call replaces the stored callback, so when two launches overlap only the latest
     * callback is wired to the holder; if activityLauncher is null, nothing launches and the
     * callback is never invoked.
     */
    fun startActivityForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
        activityLauncher?.let {
            it.resultCallback = CallbackHolder(ActivityResultDispatcher(resultCallback))
            it.launcher.launch(intent)
        }
    }
}
