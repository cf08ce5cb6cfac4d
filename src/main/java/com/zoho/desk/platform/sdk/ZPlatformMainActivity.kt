/*
 * Standalone host activity that reads its app id from the launch intent and applies that id's
 * configured theme. It captures the app's data provider before base-class setup. On a fresh start
 * it pushes the screen named in the intent, passing all intent extras as arguments. Activity
 * results with RESULT_OK go to the headless manager, labelled with the title held in the
 * StateViewModel.
 */
package com.zoho.desk.platform.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelLazy

import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.viewmodel.StateViewModel
import com.zoho.desk.platform.sdk.view.R

class ZPlatformMainActivity : ZPlatformBaseActivity() {

    private val viewModel: StateViewModel by ViewModelLazy(
        StateViewModel::class, { this.viewModelStore }, { this.defaultViewModelProviderFactory }
    )

    /**
     * Resolved on first use, which happens after super.onCreate, so it holds whichever instance is
     * registered for the app id at that point.
     */
    private val sdkInstance: Lazy<ZPlatformSDK> = lazy { ZPlatformSDK.getInstance(provideAppId()) }

    override fun provideAppId(): String {
        // Throws when the intent lacks the app-id extra, so onCreate fails at its first line.
        return intent.extras?.getString("Z_PLATFORM_APP_ID") ?: throw Exception("ZPlatformLayoutData should be cached via ZPlatformUIManager")
    }

    override fun provideContainerViewId(): Int {
        return R.id.fragment_wrapper
    }

    /**
     * The app's own provider, kept before super.onCreate initializes the SDK again with the
     * activity's provider, which calls back here.
     */
    private var appDataProvider: ZPlatformDataProvider? = null

    override fun provideDataProvider(): ZPlatformDataProvider {
        return appDataProvider ?: throw Exception("ZPlatformSDK should be initialized")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the theme applies to the views inflated
        // afterwards.
        ZPlatformSDK.getConfiguration(provideAppId()).themeResource?.let {
            setTheme(it)
        }
        if (appDataProvider == null) {
            // Read before super.onCreate, which clears this app id's instance on a fresh start.
            appDataProvider = ZPlatformSDK.getInstance(provideAppId()).dataProvider
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zplatform_fragment_main)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing screens.
        if (savedInstanceState == null) {
            sdkInstance.value.launchScreen(
                screenId = intent.extras?.getString("Z_PLATFORM_SCREEN_R_UID"),
                arguments = intent.extras
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            sdkInstance.value.getHeadlessManager()?.setResult(viewModel.title, data?.extras)
        }
    }
}
