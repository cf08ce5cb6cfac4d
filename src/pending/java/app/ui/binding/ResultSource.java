package app.ui.binding;

import app.flow2.ItemList;
import app.flows.Flow2;

/**
 * Exposes an item list together with a Flow2.
 */
public interface ResultSource {
    ItemList getItemList();

    Flow2 getFlow();
}
