/*
 * Closes a DrawerFragment screen. It publishes the result under the given id only when both id and
 * bundle are non-null. It then finishes the activity when one or no back-stack entries remain, and
 * otherwise performs the activity's default back navigation.
 */
package com.zoho.desk.platform.sdk

import android.os.Bundle

import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import androidx.fragment.app.setFragmentResult

class BackStackResultHandler(
    private val fragment: DrawerFragment,
    private val activity: ZPlatformBaseActivity
) : (String?, Bundle?) -> Unit {
    override fun invoke(id: String?, output: Bundle?) {
        if (id != null && output != null) {
            fragment.setFragmentResult(id, output)
        }
        if (activity.supportFragmentManager.backStackEntryCount <= 1) {
            activity.finish()
        } else {
            activity.onBackPressedDefault()
        }
    }
}
