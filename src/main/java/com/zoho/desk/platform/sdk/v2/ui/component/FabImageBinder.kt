/*
 * Shows the drawable of each bound image value on the floating action button; a null value, or a
 * value without a drawable, clears the button's image.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPImageValue

internal class FabImageBinder(
    private val button: FloatingActionButton
) : (ZPImageValue?) -> Unit {

    override fun invoke(value: ZPImageValue?) {
        button.setImageDrawable(value?.drawable)
    }
}
