package app.ui.binding;

import com.zoho.answerbot.chat.database.PortalResponseHandler;

import app.ui.callbacks.ParamValue;

/**
 * Pairs a portal response handler with a bindable enabled flag.
 */
public interface ContextSource {
    PortalResponseHandler getPortal();

    ParamValue isEnabled();
}
