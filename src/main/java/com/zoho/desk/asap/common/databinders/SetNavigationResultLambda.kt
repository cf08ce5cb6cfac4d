/*
 * Passes a result bundle under a request key to the binder's navigation handler, doing nothing
 * when there is none.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle

internal fun setNavigationResult(binder: GlobalSearchBinder, requestKey: String, resultBundle: Bundle) {
    binder.navHandler?.setResult(requestKey,resultBundle)
}
