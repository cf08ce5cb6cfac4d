/*
 * Checks the app's linked resources and manifest under Robolectric. One test resolves an R id to
 * its entry name and checks that the app's and the api module's app_name ids give the same string.
 * The other checks that each listed activity class has a manifest entry that PackageManager can
 * resolve.
 */
package com.zoho.desk.asap

import org.robolectric.RuntimeEnvironment
import android.content.Context
import android.content.Intent
import com.zoho.accounts.externalportal.ChromeTabActivity
import com.zoho.accounts.externalportal.WebViewActivity
import com.zoho.desk.asap.activity.MainActivity
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.conversation.carousel.ZDCarouselActivity
import com.zoho.desk.conversation.detail.ZDViewAllActivity
import com.zoho.desk.conversation.map.ZDMapActivity
import com.zoho.desk.filechooser.ZDFileChooserActivity
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity
import com.zoho.desk.filechooser.ZDImageCropActivity
import com.zoho.desk.platform.sdk.ZPlatformMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun committedRIdsResolveInTheLinkedTable() {
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        // Both R classes are expected to resolve to the same text, so a stale id in either one
        // shows up as unequal strings.
        assertEquals(context.getString(R.string.app_name), context.getString(com.zoho.desk.asap.api.R.string.app_name))
    }

    /** The activities the code starts (its explicit intents in src/main/java) and the file chooser: each declared in the manifest. */
    @Test
    fun everyActivityTheCodeStartsResolvesThroughTheManifest() {
        val started = listOf(ZDPBaseActivity::class.java, com.zoho.gc.chat.GCChatActivity::class.java,
            com.zoho.answerbot.chat.GCChatActivity::class.java, com.zoho.bm.chat.GCChatActivity::class.java, ZDMapActivity::class.java,
            ZDCarouselActivity::class.java, ZDViewAllActivity::class.java, ZDFileChooserActivity::class.java, ZDImageCropActivity::class.java,
            ZDFileChooserImagePreviewActivity::class.java, ZDFileChooserDetailedPreviewActivity::class.java, ZPlatformMainActivity::class.java,
            ChromeTabActivity::class.java, WebViewActivity::class.java, MainActivity::class.java)
        // resolveActivity gives null when no manifest entry matches the explicit intent. Comparing
        // against an empty list, rather than asserting true, makes a failure name the unresolved
        // classes.
        assertEquals(emptyList<String>(), started.filter { context.packageManager.resolveActivity(Intent(context, it), 0) == null }.map { it.name })
    }
}
