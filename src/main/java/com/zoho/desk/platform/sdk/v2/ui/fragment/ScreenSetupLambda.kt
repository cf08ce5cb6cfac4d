/*
 * Recreates the screen fragment when setup asks for it, via recreateFragment.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.recreateFragment


internal suspend fun PlatformScreenFragment.recreateOnSetup() {
    recreateFragment(this@recreateOnSetup)
}
