/*
 * Builds a map from each FAB group's key to a BottomBarFabGroup made from that group and the
 * shared view state. A null group list leaves the map empty. A later group with a repeated key
 * replaces the earlier one.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup;
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupView;

import java.util.HashMap;

import app.ui.callbacks.ViewStateGenerationData;

public final class BottomBarFabGroupView
        implements FabGroupViewSource {
    public final HashMap groups;
    public final ViewStateGenerationData viewState;

    public BottomBarFabGroupView(final ZPBottomBarFABGroupView view, final ViewStateGenerationData viewState) {
        HashMap map;
        // viewState is stored before the loop because each group is built from this.viewState.
        this.viewState = viewState;
        map = new HashMap();
        Iterable fabGroupList = view.getFabGroupList();
        if (fabGroupList != null) {
            for (ZPBottomBarFABGroup bottomBarFabGroup : (Iterable<ZPBottomBarFABGroup>) fabGroupList) {
                HashMap map2 = map;
                map2.put(bottomBarFabGroup.getKey(), new BottomBarFabGroup(bottomBarFabGroup, this.viewState));
            }
        }
        this.groups = map;
    }

    public void applyFabGroups(final ZPBottomBarFABGroupView style, final ViewStateGenerationData viewState) {
    }
}
