package app.ui.binding;

import com.zoho.desk.platform.proto.type.ZPInputParam;

import app.ui.callbacks.ParamValue;
import app.ui.events.ActionHandler;
import ui.events.ActionType;

/**
 * Keyed argument that can be enabled, rebound and turned into action handlers.
 */
public interface ArgumentSink {
    ActionHandler createActionHandler(ActionType actionType);

    String getKey();

    ParamValue isEnabled();

    void setInputParam(ZPInputParam value);
}
