package com.zoho.desk.platform.sdk

import android.os.Bundle

import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import app.keys.c_2

class BackStackResultHandler(
    private val fragment: DrawerFragment,
    private val activity: ZPlatformBaseActivity
) : (String?, Bundle?) -> Unit {
    /**
     * A result is delivered only when both id and output are present. Navigating back happens
     * either way.
     */
    override fun invoke(id: String?, output: Bundle?) {
        if (id != null && output != null) {
            c_2.e0(output, fragment, id)
        }
        if (activity.supportFragmentManager.C() <= 1) {
            activity.finish()
        } else {
            activity.onBackPressed()
        }
    }
}
