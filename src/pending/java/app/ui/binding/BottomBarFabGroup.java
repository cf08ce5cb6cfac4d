/*
 * Builds the buttons of one bottom-bar FAB group into a map keyed by each button's key, choosing a
 * holder class by which FAB kind is set. It also wraps the group's own property in a
 * PropertyState. Both are built once in the constructor and exposed unchanged afterwards.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup;
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton;

import java.util.HashMap;

import app.ui.callbacks.ViewStateGenerationData;
import app.util2.PropertyState;
import kotlin.jvm.functions.Function1;

public final class BottomBarFabGroup
        implements FabGroupSource {
    public final HashMap buttons;
    public final PropertyState stateHolder;
    public final ZPBottomBarFABGroup fabGroup;

    public BottomBarFabGroup(final ZPBottomBarFABGroup fabGroup, final ViewStateGenerationData viewState) {
        HashMap map;
        this.fabGroup = fabGroup;
        map = new HashMap();
        // A null fab list leaves the map empty, and the group property is still wrapped.
        Iterable fabList = fabGroup.getFabList();
        Function1 stateVariable = viewState.getStateVariable;
        if (fabList != null) {
            for (ZPFloatingActionButton floatingActionButton : (Iterable<ZPFloatingActionButton>) fabList) {
                // The kinds are checked in the order default, custom, menu, and the first one that
                // is set wins. A button with none of the three is left out of the map. A repeated
                // key overwrites the earlier entry, because HashMap.put keeps the last value.
                if (floatingActionButton.getDefaultFab() != null) {
                    map.put(floatingActionButton.getKey(),
                            new FloatingActionButtonItem2(floatingActionButton.getKey(), floatingActionButton.getDefaultFab(), floatingActionButton.getProperty_(), viewState));
                    continue;
                }
                if (floatingActionButton.getCustomFab() != null) {
                    // Custom FABs get only the property and the state variable, not the key or the
                    // full view state.
                    map.put(floatingActionButton.getKey(),
                            new FloatingActionButtonState(floatingActionButton.getProperty_(),
                                    stateVariable));
                    continue;
                }
                if (floatingActionButton.getMenuFab() != null) {
                    String key = floatingActionButton.getKey();
                    map.put(key,
                            new FloatingActionButtonItem(floatingActionButton.getKey(), floatingActionButton.getMenuFab(), floatingActionButton.getProperty_(), viewState));
                }
            }
        }
        buttons = map;

        PropertyState property = new PropertyState(this.fabGroup.getProperty_(), stateVariable);
        stateHolder = property;
    }

    @Override
    public HashMap getButtons() {
        return buttons;
    }

    public PropertyState getStateHolder() {
        return stateHolder;
    }
}
