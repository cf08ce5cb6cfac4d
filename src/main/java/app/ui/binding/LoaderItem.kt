/*
 * Adapts a ZPLoader to an item holder by choosing one loader model at construction and returning
 * it as the reference.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLoader

class LoaderItem(
    loader: ZPLoader,
    override val key: String,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    stateBook: (CardItem) -> ParamValue,
    override val accessibility: AccessibilityState
) : ItemHolderSource, ItemListener {

    /**
     * Linear wins over circular, and circular wins over default: a proto with both linear and
     * circular loaders yields a LinearLoaderModel.
     */
    private val data = if (loader.linearLoader != null) LinearLoaderModel(
        loader.linearLoader,stateBook
    ) else if (loader.circularLoader != null) {
        CircularLoaderModel(
            loader.circularLoader,stateBook
        )
    } else {
        // Reached whenever neither linear nor circular is set, even if defaultLoader is absent.
        DefaultLoaderModel(
            loader.defaultLoader,stateBook
        )
    }

    /**
     * Ignores the item, so the chosen model is never rebuilt here.
     */
    override fun bindItem(item: ZPItem) {

    }

    override fun getReference(): ReferenceSource {
        return data
    }
}
