package app.ui.binding

import actions.createSimpleActionData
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
    override val owner: AttachmentDao
) : WebViewItemSpec, ItemListener {
    private val stateVariable = generationData.getStateVariable
    private val scope = generationData.coroutineScope
    /**
     * An editor takes precedence, so the lite viewer binding is used only when view.editor is
     * null. The !! relies on that check.
     */
    override val webView: WebViewHolder = if (view.editor != null) {
        WebEditorProperties(view.editor!!, stateVariable, scope)
    } else {
        WebViewerBindingLite(view.viewer, stateVariable, scope)
    }

    /**
     * Same wiring as WebViewItem but through createSimpleActionData. A handler is null when its
     * action or the whole action block is absent.
     */
    override val actions = view.action.let {
        WebViewActions(
            onTap = it?.onTap?.createSimpleActionData(
                stateVariable,
                scope
            ),
            onDoubleTap = it?.onDoubleTap?.createSimpleActionData(
                stateVariable,
                scope
            ),
            onLongPress = it?.onLongPress?.createSimpleActionData(
                stateVariable,
                scope
            ),
            onPageFinished = it?.onPageFinished?.createSimpleActionData(stateVariable, scope),
            onContentLoaded = it?.onContentLoaded?.createSimpleActionData(stateVariable, scope),
            onContentChanged = it?.onContentChanged?.createSimpleActionData(stateVariable, scope),
            onFocusChanged = it?.onFocusChanged?.createSimpleActionData(stateVariable, scope),
            onInvokeNative = it?.onInvokeNative?.createSimpleActionData(stateVariable, scope)
        )
    }
    /**
     * Null without a dropdown property. Live generation uses DropdownAdapter with holder argument
     * 1; otherwise DropdownState2 with 0.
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

    override fun bindItem(item: ZPItem) {

    }
}
