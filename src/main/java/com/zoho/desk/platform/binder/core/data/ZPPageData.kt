/*
 * Carries an optional page key and an optional Bundle of page arguments.
 */
package com.zoho.desk.platform.binder.core.data

import android.os.Bundle

data class ZPPageData(val pageKey: String? = null, val arguments: Bundle? = null)
