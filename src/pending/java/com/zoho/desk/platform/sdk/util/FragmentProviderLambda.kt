package com.zoho.desk.platform.sdk.util

import androidx.fragment.app.F_2

/**
 * Returns the same fragment object, as Any, on every call.
 */
class FragmentProviderLambda(val fragment: F_2) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
