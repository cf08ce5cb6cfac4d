/*
 * Describes a list through its adapter, item descriptor, name, argument map and payload
 * ActionFactory.
 */
package app.cardlist;

import com.zoho.desk.platform.proto.ui.item.ZPListAdapter;

import java.util.Map;

import actions.ActionFactory;

public interface ListDescriptor {
    ZPListAdapter getAdapter();
    ItemDescriptor getItem();
    String getName();
    Map getArguments();
    ActionFactory getPayload();
}
