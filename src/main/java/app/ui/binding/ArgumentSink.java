/*
 * Contract for a target that takes an input param, reports a key and an enabled value, and builds
 * an action handler for each action type.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.type.ZPInputParam;

import app.ui.callbacks.ParamValue;
import ui.events.ZPActionHandler;
import ui.events.ActionType;

public interface ArgumentSink {
    ZPActionHandler createActionHandler(ActionType actionType);

    String getKey();

    ParamValue isEnabled();

    void setInputParam(ZPInputParam value);
}
