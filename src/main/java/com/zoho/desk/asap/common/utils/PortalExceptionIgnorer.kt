/*
 * A callback that accepts a possibly null ZDPortalException and discards it; the private
 * constructor limits instances to the companion's two shared objects.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.ZDPortalException

class PortalExceptionIgnorer private constructor() : Function1<ZDPortalException?, Unit> {
    override fun invoke(exception: ZDPortalException?) = Unit

    companion object {
        val EXCEPTION_IGNORER = PortalExceptionIgnorer()
        val EXCEPTION_IGNORER_ALT = PortalExceptionIgnorer()
    }
}
