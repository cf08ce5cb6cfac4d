package com.zoho.desk.platform.sdk.util

import android.os.Bundle
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen

class BinderRegistry(
    internal val prepareBinder: (ZPScreen, Bundle?) -> ZPBaseBinder?
) {
    /**
     * Keys are untyped; values are what prepareBinder returned, null when it gave no binder.
     */
    val bindings = HashMap<Any, ZPBaseBinder?>()
}
