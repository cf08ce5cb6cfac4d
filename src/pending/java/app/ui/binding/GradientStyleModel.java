/*
 * Gradient settings: a bindable angle, a list of stops and a flow of change events.
 */
package app.ui.binding;

import java.util.ArrayList;

import app.flows.EventFlow;
import app.ui.callbacks.ParamValue;

public interface GradientStyleModel {
    EventFlow getChanges();

    ParamValue getAngle();

    ArrayList getStops();
}
