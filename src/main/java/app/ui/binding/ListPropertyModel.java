/*
 * Final subclass of ListViewController that adds no state or behavior. Its constructor forwards
 * every argument to the superclass in the same order: the items, data and selection params, the
 * list property, the param resolver, the coroutine scope, the sectioned-list controller, the
 * renderer, the adapter binding and the children descriptor.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.type.ZPInputParam;
import com.zoho.desk.platform.proto.ui.item.ZPListProperty;

import app.cardlist.ListAdapterBinding;
import app.cardlist.ListDescriptor;
import app.cardlist.ListViewController;
import app.flow2.SectionedListController;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ListPropertyModel extends ListViewController {
    public ListPropertyModel(
        final ZPInputParam itemsParam,
        final ZPInputParam dataParam,
        final ZPInputParam selectParam,
        final ZPListProperty property,
        final Function1 resolveParamSource,
        final CoroutineScope scopeHolder,
        final SectionedListController sectionedListController,
        final ListDescriptor listRenderer,
        final ListAdapterBinding listAdapterBinding,
        final ListDescriptor children
    ) {
        // The argument order must match ListViewController's constructor exactly. listRenderer and
        // children share the ListDescriptor type, so swapping them would still compile.
        super(
            itemsParam,
            dataParam,
            selectParam,
            property,
            resolveParamSource,
            scopeHolder,
            sectionedListController,
            listRenderer,
            listAdapterBinding,
            children
        );
    }
}
