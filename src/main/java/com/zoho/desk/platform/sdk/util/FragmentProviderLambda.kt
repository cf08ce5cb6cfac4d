/*
 * A () -> Any producer that returns the fragment it was built with on each invoke.
 */
package com.zoho.desk.platform.sdk.util

import androidx.fragment.app.Fragment

class FragmentProviderLambda(val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
