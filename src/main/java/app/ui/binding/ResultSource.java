package app.ui.binding;

import app.flow2.ItemList;
import com.zoho.desk.platform.proto.type.TypedValue;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A fixed or scrollable tab view's state: its tabs' item list and the selected index.
 */
public interface ResultSource {
    ItemList getItemList();

    StateFlow<TypedValue> getFlow();
}
