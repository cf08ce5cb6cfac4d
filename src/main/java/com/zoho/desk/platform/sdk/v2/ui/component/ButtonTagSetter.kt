package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.Button
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Handles listener changes for a [Button] by setting the [ScreenComponent]
 * as the view's tag.
 *
 * @param button the [Button] to tag
 */
internal class ButtonTagSetter(
    private val button: Button
) : (ScreenComponent) -> Unit {
    override fun invoke(it: ScreenComponent) {
        // Overwrites any earlier tag; only the latest ScreenComponent is kept on the button.
        button.tag = it
    }
}
