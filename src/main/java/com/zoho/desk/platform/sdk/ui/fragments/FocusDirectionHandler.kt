/*
 * Function object that passes each requested focus direction, together with its fragment, to
 * moveFocus.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection
import com.zoho.desk.platform.sdk.v2.ui.util.moveFocus

class FocusDirectionHandler(private val fragment: BaseScreenFragment) : (ZPFocusDirection) -> Unit {

    override fun invoke(focusDirection: ZPFocusDirection) {
        moveFocus(fragment, focusDirection)
    }
}
