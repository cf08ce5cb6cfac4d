/*
 * Another ElementBase wrapper that only forwards its delegate to the superclass constructor.
 */
package app.ui.binding;

import app.platform.actions.ElementBase;

public final class StateHolder extends ElementBase {
    public StateHolder(Object delegate) {
        super(delegate);
    }
}
