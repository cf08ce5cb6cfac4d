/*
 * Turns a ZPWebView description into a web view container made of a content binder, a set of
 * action handlers and an optional dropdown state. All of these are built once, in the constructor,
 * from generationData's state-variable lookup and coroutine scope. The getters then return those
 * same instances. bindItem does nothing, so later item updates do not reach this container.
 */
package app.ui.binding

import actions.ActionFactory
import app.ui.callbacks.ViewStateGenerationData
import app.flow2.ItemListener
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPWebView

class SimpleWebViewItem(
    override val key: String,
    view: ZPWebView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    generationData: ViewStateGenerationData,
    override val accessibility: AccessibilityState
) : WebViewContainerSource, ItemListener {
    /**
     * Both values are read once here, so the binder and every action handler share one lookup and
     * one scope.
     */
    private val stateVariable = generationData.getStateVariable
    private val scope = generationData.coroutineScope
    /**
     * The editor takes priority: the viewer binder is used only when view.editor is null, and the
     * !! depends on that null check.
     */
    private val webView: WebViewBinder = if (view.editor != null) {
        WebEditorProperties(view.editor!!, stateVariable, scope)
    } else {
        WebViewItem2(view.viewer, stateVariable, scope)
    }

    /**
     * Same wiring as WebViewItem but through ActionFactory.createAction. A handler is null when its
     * action or the whole action block is absent.
     */
    private val actions = view.action.let {
        // A WebViewAction is always constructed, even when view.action is null, so getAction never
        // returns null; at most its handlers are all null.
        WebViewAction(
            onTap = it?.onTap?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onDoubleTap = it?.onDoubleTap?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onLongPress = it?.onLongPress?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onPageFinished = it?.onPageFinished?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onContentLoaded = it?.onContentLoaded?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onContentChanged = it?.onContentChanged?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onFocusChanged = it?.onFocusChanged?.let { a -> ActionFactory.createAction(a, stateVariable, scope) },
            onInvokeNative = it?.onInvokeNative?.let { a -> ActionFactory.createAction(a, stateVariable, scope) }
        )
    }
    /**
     * Null without a dropdown property. Live generation uses DropdownAdapter with holder argument
     * 1; otherwise DropdownState2 with 0.
     */
    private val dropdown: DatePickerConfig? = view.dropdownProperty?.let { property ->
        if (generationData.isLive) {
            // generationData goes both into the items lambda and into the state itself; the two
            // branches differ only in the lambda's second argument.
            DropdownState2(
                property,
                ItemsUpdateLambda(generationData, 1),
                generationData
            )
        } else {
            DropdownState2(
                property,
                ItemsUpdateLambda(generationData, 0),
                generationData
            )
        }
    }

    override fun bindItem(item: ZPItem) {

    }

    /**
     * Returns the instance built at construction, so each call yields the same handlers.
     */
    override fun getAction(): WebViewAction = actions

    override fun getConfig(): DatePickerConfig? = dropdown

    override fun getWebView(): WebViewBinder = webView
}
