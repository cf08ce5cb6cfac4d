package app.ui.binding;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.ui.callbacks.ParamValue;

/**
 * Angle and an untyped stop list, with changes exposed as an EventFlow.
 */
public interface GradientStyleModel {
    MutableSharedFlow getChanges();

    ParamValue getAngle();

    ArrayList getStops();
}
