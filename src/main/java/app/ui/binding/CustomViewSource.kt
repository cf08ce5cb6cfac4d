package app.ui.binding

import app.ui.callbacks.ItemHolder
import argvalue.ArgValue
import kotlinx.coroutines.flow.StateFlow

/**
 * A custom view's holder as CustomViewItem2 overrides it: the view's framework and class names, each property as a flow
 * of its value, its actions' holders and its show/hide/click callbacks.
 */
interface CustomViewSource : ItemHolder {
    val frameworkName: String
    val frameworkClassName: String
    val onShow: (String) -> Unit
    val onHide: (String) -> Unit
    val onClick: (String) -> Unit
    val resolvedValues: Map<String, StateFlow<ArgValue?>>
    val actions: List<ArgumentSink>
}
