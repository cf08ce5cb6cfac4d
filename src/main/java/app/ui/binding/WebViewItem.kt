/*
 * Builds a web view container from a ZPWebView: a content binder, a set of action handlers created
 * through ActionFactory.createLiveAction, and an optional dropdown state. All of these come from
 * generationData's state-variable lookup and coroutine scope and are created once, in the
 * constructor. Later, bindItem forwards an item's web view spec to the binder, so the binder that
 * getWebView returned earlier receives the update. The other getters always return the objects
 * built at construction.
 */
package app.ui.binding

import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPWebView

class WebViewItem(
    override val key: String,
    view: ZPWebView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    generationData: ViewStateGenerationData,
    override val accessibility: AccessibilityState
) : WebViewContainerSource, ItemListener {

    /**
     * Both are read once here, so the binder and all eight action handlers share the same lookup
     * and scope.
     */
    private val stateVariable = generationData.getStateVariable
    private val scope = generationData.coroutineScope
    /**
     * An editor wins over a viewer; the viewer path is taken only when view.editor is null, which
     * is what makes the !! hold.
     */
    private val webView: WebViewBinder = if (view.editor != null) {
        WebEditorBinding(view.editor!!, stateVariable, scope)
    } else {
        WebViewBinding(view.viewer, stateVariable, scope)
    }

    private val actions = view.action.let {
        // The action block itself may be null, yet a WebViewAction is still created, with each
        // missing action left as a null handler.
        WebViewAction(
            onTap = it?.onTap?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onDoubleTap = it?.onDoubleTap?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onLongPress = it?.onLongPress?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onPageFinished = it?.onPageFinished?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onContentLoaded = it?.onContentLoaded?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onContentChanged = it?.onContentChanged?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onFocusChanged = it?.onFocusChanged?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) },
            onInvokeNative = it?.onInvokeNative?.let { a -> ActionFactory.createLiveAction(a, stateVariable, scope) }
        )
    }
    /**
     * Null when the view has no dropdown property. Live generation gets an adapter whose holder is
     * built with 1; otherwise one with 0.
     */
    private val dropdown: DatePickerConfig? = view.dropdownProperty?.let { property ->
        if (generationData.isLive) {
            // Both branches build the same type with the same property and generationData; only
            // the number given to ItemsUpdateLambda depends on isLive.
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
        // An item without a webView spec is ignored, and the binder keeps its current state.
        val updateSpec = item.webView ?: return
        webView.bindWebView(updateSpec)
    }

    override fun getAction(): WebViewAction = actions

    override fun getConfig(): DatePickerConfig? = dropdown

    override fun getWebView(): WebViewBinder = webView
}
