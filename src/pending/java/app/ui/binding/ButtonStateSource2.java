/*
 * An ItemHolder describing a button's full state. It covers text, icon, tint, background, border,
 * elevation and shadow values; an action, a trigger and an argument sink; a config, an element
 * set, a dispatcher, an active flag and a no-argument click callback.
 */
package app.ui.binding;



import app.ui.callbacks.ItemHolder;
import app.ui.callbacks.ParamValue;
import kotlin.jvm.functions.Function0;
import state.snapshot.DefaultElementSet;

public interface ButtonStateSource2 extends ItemHolder {
    CommonActionState getAction();

    ArgumentSink getTrigger();

    DatePickerConfig getConfig();

    ParamValue getTint();

    ShadowSource getShadow();

    ParamValue getText();

    ParamValue getIcon();

    ArgumentSink getArgumentSink();

    DefaultElementSet getElements();

    TooltipTrigger getDispatcher();

    boolean isActive();

    ParamValue getBackground();

    ParamValue getBorder();

    ParamValue getElevation();

    Function0 getOnClick();
}
