/*
 * Pre-draw callback whose kind sets the target's type. Kind 0 means a layout, on which it calls
 * k(0). Any other kind means a rotation host, whose cached rotation it refreshes. Both branches
 * return true, so drawing always goes ahead.
 */
package coordinator;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewrotation.RotationHost;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        // kind selects the type of the target
        switch (kind) {
            case 0: {
                final CoordinatorLayout t = (CoordinatorLayout) target;
                t.k(0);
                return true;
            }
            // Every kind other than 0 ends up here, so the target must be a RotationHost or the
            // cast throws.
            default: {
                final RotationHost t = (RotationHost) target;

                final float rotation = t.view.getRotation();
                // Only a changed angle updates the cache and calls updateRotation, so frames at
                // the same angle do nothing.
                if (t.rotation != rotation) {
                    t.rotation = rotation;
                    t.updateRotation();
                }
                return true;
            }

        }
    }
}
