/*
 * Bindable settings for one list entry: title, subtitle, icon, badge, text color, visibility and
 * enabled state.
 */
package app.ui.binding;

import app.ui.callbacks.ParamValue;

public interface ListPropertyContract {
    ParamValue getIcon();

    ParamValue getTextColor();

    ParamValue getVisibility();

    ParamValue getSubtitle();

    ParamValue getBadge();

    ParamValue getEnabled();

    ParamValue getTitle();
}
