/*
 * Resolves one bottom-bar item's title, badge, visibility and enabled state into bindable values
 * through the action callback. It builds the selected and unselected icons from icon and image
 * pairs and copies the navigation id. All of this happens once in the constructor and is held in
 * final fields. A null property still produces a full model from the defaults.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.screen.ZPBottomBarItem;
import com.zoho.desk.platform.proto.type.TypedValue;
import com.zoho.desk.platform.proto.type.ZPInputParam;

import app.platform.actions.ActionCallback2;
import app.platform.actions.ElementBase;
import app.shared.MiscUtils;
import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;
import app.coroutines2.ScopeHolder;

public final class BottomBarItemModel {
    public final ElementBase selectedIcon;
    public final String navigationId;
    public final ElementBase unselectedIcon;
    public final ParamValue badge;
    public final ParamValue visibility;
    public final ParamValue enabled;
    public final ParamValue title;

    public BottomBarItemModel(
        final ZPBottomBarItem property,
        final ActionCallback2 actionCallback,
        final ScopeHolder scopeHolder
    ) {
        String navigationId;
        if (property != null) {
            property.getKey();
        }
        // Title and badge are wrapped without a default, unlike visibility and enabled. The
        // callback's result is cast to ParamValue.
        this.title = (ParamValue) actionCallback.invoke(
                new app.ui.callbacks.ValueVariable(property != null ? property.getTitle() : null)
        );

        // Each icon is built from an icon param and an image param together. Both are null when
        // property is null.
        this.unselectedIcon = MiscUtils.createParamSource(
                property != null ? property.getUnSelectedIcon() : null,
                property != null ? property.getUnSelectedImage() : null,
                actionCallback
        );

        this.selectedIcon = MiscUtils.createParamSource(
                property != null ? property.getSelectedIcon() : null,
                property != null ? property.getSelectedImage() : null,
                actionCallback
        );

        ZPInputParam badgeParam = property != null ? property.getBadge() : null;
        this.badge = (ParamValue) actionCallback.invoke(new ValueVariable(badgeParam));

        ZPInputParam visibilityParam = property != null ? property.getVisibility() : null;
        // Visibility and enabled each get a default with true in the third slot, so a missing
        // param is paired with a true default.
        TypedValue visibilityDefault = new TypedValue(null, null, true, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY);
        this.visibility = (ParamValue) actionCallback.invoke(new ValueVariable(visibilityParam, visibilityDefault));

        ZPInputParam enabledParam = property != null ? property.isEnabled() : null;
        TypedValue enabledDefault = new TypedValue(null, null, true, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY);

        this.enabled = (ParamValue) actionCallback.invoke(new ValueVariable(enabledParam, enabledDefault));

        if (property != null) {
            navigationId = property.getNavigationId();
        } else {
            navigationId = null;
        }
        // A missing property or navigation id gives an empty string, so navigationId is never
        // null.
        this.navigationId = navigationId != null ? navigationId : "";
    }
}
