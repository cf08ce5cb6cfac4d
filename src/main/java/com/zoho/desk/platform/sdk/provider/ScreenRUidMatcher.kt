/*
 * Predicate that matches a screen whose rUid equals the one given at construction.
 */
package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen

class ScreenRUidMatcher(val rUid: String?) : Function1<ZPScreen, Boolean> {
    override fun invoke(it: ZPScreen): Boolean {
        return it.rUid == rUid
    }
}
