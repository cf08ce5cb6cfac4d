/*
 * An ElementBase wrapper. EMPTY is one shared instance whose delegate is a StaticValue built from
 * three nulls.
 */
package app.ui.binding;

import app.platform.actions.ElementBase;
import app.ui.callbacks.StaticValue;

public final class EmptyStateHolder extends ElementBase {
    public static final EmptyStateHolder EMPTY = new EmptyStateHolder(new StaticValue(null, null, null));

    public EmptyStateHolder(Object delegate) {
        super(delegate);
    }
}
