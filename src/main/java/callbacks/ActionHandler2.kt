/*
 * Opens a knowledge-base article or category by permalink once the portal sync succeeds, passing
 * the stored activity, permalink and category flag through unchanged.
 */
package callbacks

import android.app.Activity
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.ZDPortalKB

class ActionHandler2(private val activity: Activity, private val permaLink: String?, private val isCategory: Boolean) :
    ZDPortalCallback.ASAPSyncCallback {
    override fun onASAPSyncSuccess() {
        ZDPortalKB.startKBWithPermalinkAfterSync(activity, permaLink, isCategory)
    }

    override fun serverHitNeeded() {
    }

    /**
     * A failed sync opens nothing.
     */
    override fun onException(exception: ZDPortalException?) {
    }
}
