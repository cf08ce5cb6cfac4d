/*
 * Forwards child add and remove events to the layout's listener r whenever one is set. For
 * removals it first calls k(2) on the layout.
 */
package coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeListener(final CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (layout.r != null) {
            layout.r.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Runs before the forward, even when r is null.
        layout.k(2);
        if (layout.r != null) {
            layout.r.onChildViewRemoved(parent, child);
        }
    }
}
