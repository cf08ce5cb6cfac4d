/*
 * Pairs a notifier type with a proto action and a replaceable handler, which by default ignores
 * navigation data.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.proto.ZPlatformUIProto

class ActionBinding(val notifierType: ZPActionNotifierType, val action: ZPlatformUIProto.ZPAction) {
    var handler: ZPActionHandler =
        ZPActionHandler(notifierType, NoOpNavigationHandler)
}
