/*
 * An ElementBase wrapper that only passes its delegate to the superclass.
 */
package app.ui.binding;

import app.platform.actions.ElementBase;

public final class SharedStateHolder extends ElementBase {
    public SharedStateHolder(Object delegate) {
        super(delegate);
    }
}
