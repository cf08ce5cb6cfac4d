/*
 * Builds a bottom bar's item models in the view's item order, one BottomBarItemModel per entry. It
 * also builds a SessionDao from the bar's own property. The callback and scope holder are stored
 * and passed to every item.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.screen.ZPBottomBarItem;
import com.zoho.desk.platform.proto.screen.ZPBottomBarView;

import java.util.ArrayList;
import java.util.Collection;

import app.coroutines2.ScopeHolder;
import app.platform.actions.ActionCallback2;
import com.zoho.bm.chat.database.SessionDao;
import kotlin.collections.CollectionsKt;

public final class BottomBarModel {
    public final ScopeHolder scopeHolder;
    public final ArrayList items;
    public final SessionDao sessionDao;
    public final ActionCallback2 actionCallback;

    public BottomBarModel(
        final ZPBottomBarView view,
        final ActionCallback2 actionCallback,
        final ScopeHolder scopeHolder
    ) {
        this.actionCallback = actionCallback;
        this.scopeHolder = scopeHolder;
        this.sessionDao = new SessionDao(view.getProperty_(), actionCallback, scopeHolder);

        Iterable items = view.getItems();

        // Presizes the list to the items' size when they form a collection, or to 10 otherwise, as
        // CollectionsKt.collectionSizeOrDefault does.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

        // view and its item list must be non-null, and each entry is cast to ZPBottomBarItem.
        for (Object bottomBarItem : items) {
            ZPBottomBarItem bottomBarItem2 = (ZPBottomBarItem) bottomBarItem;
            BottomBarItemModel bottomBarItemModel = new BottomBarItemModel(bottomBarItem2, actionCallback, scopeHolder);
            arrayList.add(bottomBarItemModel);
        }

        this.items = (ArrayList) arrayList;
    }
}
