package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Item state of a loader; picks the circular, linear or default loader state from the ZPLoader.
 */
internal class LoaderItemState(
    private val key: String?,
    loader: ZPLoader,
    parent: ItemSize?,
    private val style: ViewStyleSource?,
    onAction: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    private val owner: AccessibilityState?,
) : ItemListener, ItemHolderSource {

    private val parent: ItemSize? = parent

    /** Circular, linear or default loader, whichever the ZPLoader sets. */
    private val loader: ReferenceSource = when {
        // When both are set, the circular loader wins over the linear one. The default loader is
        // used only when neither is set.
        loader.circularLoader != null -> CircularLoaderStyle(
            config =        loader.circularLoader,
            onAction =        onAction,
            coroutineScope = coroutineScope,
        )
        loader.linearLoader != null -> LinearProgressBinding(
            config =        loader.linearLoader,
            onAction =        onAction,
            coroutineScope = coroutineScope,
        )
        else -> LoaderBinding(
            styleConfig =        loader.defaultLoader,
            onTap =        onAction,
            coroutineScope = coroutineScope,
        )
    }

    /**
     * Every state chosen above must also be a LoaderData, or each item update throws
     * ClassCastException.
     */
    override fun bindItem(item: ZPItem) {
        (this.loader as LoaderData).bindLoader(item.loader)
    }

    override fun getParent(): ItemSize?         = parent
    override fun getKey():    String?                = key
    override fun getStyle():  ViewStyleSource?             = style
    override fun getOwner():  AccessibilityState?             = owner
    /**
     * Returns the state picked at construction; it is not replaced by item updates.
     */
    override fun getLoader(): ReferenceSource? = loader
}
