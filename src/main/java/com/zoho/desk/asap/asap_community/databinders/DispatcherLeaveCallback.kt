/*
 * Acts as a one-argument completion callback that leaves an ASAPDispatcherGroup once a request
 * reports back, with kind picking the result type checked first; each branch ends in the same
 * single leave() call.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Leaves [dispatcherGroup] once the request it was handed to has finished; [kind] only selects
 * the type the result is checked against.
 */
internal class DispatcherLeaveCallback(val dispatcherGroup: ASAPDispatcherGroup, val kind: Int) : Function1<Any?, Unit> {

    /**
     * Every branch casts before leaving, so a result of the wrong type throws and the group is
     * never left for that call.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // Non-null cast: a null result throws here, as it does for kinds 0 to 6, 8 to 11
                // and 12.
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            1 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            2 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            3 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            4 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            5 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            6 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            7 -> {
                // Nullable cast, so a null result still reaches leave(); kind 13 and the else
                // branch behave the same way.
                p as ZDPortalException?
                dispatcherGroup.leave()
            }

            8 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            9 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            10 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            11 -> {
                p as ZDPortalException
                dispatcherGroup.leave()
            }

            12 -> {
                // Kind 12 carries a count, not an error; any boxed number such as Int or Long
                // passes the cast.
                val categoriesCount = (p as Number).toInt()
                dispatcherGroup.leave()
            }

            13 -> {
                p as ZDPortalException?
                dispatcherGroup.leave()
            }

            else -> {
                // Reached by any kind outside 0 to 13, including negative values.
                p as ZDPortalException?
                dispatcherGroup.leave()
            }
        }
    }

}
