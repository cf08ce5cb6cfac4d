package app.ui.binding

import actions.createActionData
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
    override val owner: AttachmentDao
) : WebViewItemSpec, ItemListener {

    private val stateVariable = generationData.getStateVariable
    private val scope = generationData.coroutineScope
    /**
     * An editor takes precedence, so the viewer binding is built only when view.editor is null.
     * The !! relies on that same null check.
     */
    override val webView: WebViewHolder = if (view.editor != null) {
        WebEditorBinding(view.editor!!, stateVariable, scope)
    } else {
        WebViewOwner(view.viewer, stateVariable, scope)
    }

    /**
     * Each handler stays null when its own action or the whole action block is absent. All
     * handlers share this item's state variable and scope.
     */
    override val actions = view.action.let {
        WebViewActions(
            onTap = it?.onTap?.createActionData(
                stateVariable,
                scope
            ),
            onDoubleTap = it?.onDoubleTap?.createActionData(
                stateVariable,
                scope
            ),
            onLongPress = it?.onLongPress?.createActionData(
                stateVariable,
                scope
            ),
            onPageFinished = it?.onPageFinished?.createActionData(stateVariable, scope),
            onContentLoaded = it?.onContentLoaded?.createActionData(stateVariable, scope),
            onContentChanged = it?.onContentChanged?.createActionData(stateVariable, scope),
            onFocusChanged = it?.onFocusChanged?.createActionData(stateVariable, scope),
            onInvokeNative = it?.onInvokeNative?.createActionData(stateVariable, scope)
        )
    }
    /**
     * Null when the view has no dropdown property. Live generation gets an adapter whose holder is
     * built with 1; otherwise one with 0.
     */
    override val dropdown = view.dropdownProperty?.let { property ->
        if (generationData.isLive) {
            DropdownAdapter(
                property,
                DropdownHolder(
                    generationData,
                    1
                ),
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

    /**
     * Updates without a webView are skipped. Otherwise the existing holder is rebound, so it is
     * not rebuilt.
     */
    override fun bindItem(item: ZPItem) {
        val updateSpec = item.webView ?: return
        (webView as WebViewData).bindWebView(updateSpec)
    }
}
