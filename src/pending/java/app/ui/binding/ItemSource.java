/*
 * An ItemHolder exposing an icon value, a config, an action state, a tagged dispatcher and a tab
 * intent holder.
 */
package app.ui.binding;

import com.zoho.bm.wms.TabIntentHolder;
import com.zoho.desk.asap.asap_tickets.databinders.TaggedDispatcher;

import app.ui.callbacks.ItemHolder;
import app.ui.callbacks.ParamValue;

public interface ItemSource extends ItemHolder {

    DatePickerConfig getConfig();

    TaggedDispatcher getDispatcher();

    CommonActionState getAction();

    ParamValue getIcon();

    TabIntentHolder getTabIntent();
}
