/*
 * Stores a screen component as a list view's tag, where code holding the view can read it back.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ListTagSetter(private val listView: ListComponentView) : (ScreenComponent) -> Unit {
    override fun invoke(value: ScreenComponent) {
        listView.tag = value
    }
}
