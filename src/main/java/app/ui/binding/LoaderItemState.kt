/*
 * Wraps one loader item. At construction it picks a single binding from the ZPLoader, trying
 * circular, then linear, then the default loader. getReference hands out that binding, and
 * bindItem re-binds it with each new item's loader, so both work on the same object.
 */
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
    override val key: String,
    loader: ZPLoader,
    override val size: ItemSize?,
    override val style: ViewStyleSource,
    onAction: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    override val accessibility: AccessibilityState?,
) : ItemListener, ItemHolderSource {

    /** Circular, linear or default loader, whichever the ZPLoader sets. */
    private val loader: ReferenceSource = when {
        // A circular loader is chosen even when a linear one is also set.
        loader.circularLoader != null -> CircularLoaderStyle(
            loader.circularLoader,
            onAction,
            coroutineScope = coroutineScope,
        )
        loader.linearLoader != null -> LinearProgressBinding(
            loader.linearLoader,
            onAction,
            coroutineScope = coroutineScope,
        )
        else -> LoaderBinding(
            loader.defaultLoader,
            onAction,
            coroutineScope = coroutineScope,
        )
    }

    /**
     * Passes item.loader to the chosen binding's bindLoader through its LoaderBinder side.
     */
    override fun bindItem(item: ZPItem) {
        (this.loader as LoaderBinder).bindLoader(item.loader)
    }

    override fun getReference(): ReferenceSource = loader
}
