package coordinator;

import app.screen.compose.WindowInsetsCompat;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Interaction behavior plugin for child views of {@link CoordinatorLayout}.
 */
public abstract class CoordinatorBehavior
{
    /**
     * Returns the tag stored in the child's {@link AppBarLayoutParams}.
     */
    public static Object getTag(View view) {
        // Throws ClassCastException if the view's params are not AppBarLayoutParams, and
        // NullPointerException if it has none.
        return ((AppBarLayoutParams) view.getLayoutParams()).tag;
    }

    /**
     * Stores a tag in the child's {@link AppBarLayoutParams}.
     */
    public static void setTag(View view, Object tag) {
        ((AppBarLayoutParams) view.getLayoutParams()).tag = tag;
    }

    /**
     * AppBarLayoutParams calls this after storing the behavior, from both the XML constructor and
     * setBehavior.
     */
    public void onAttachedToLayoutParams(AppBarLayoutParams lp) {
    }

    /**
     * setBehavior calls this on the outgoing behavior before the new one replaces it and the tag
     * is cleared.
     */
    public void onDetachedFromLayoutParams() {
    }

    /**
     * Responds to touch events directed toward child views before those
     * events are dispatched. The default implementation does nothing and
     * returns false.
     *
     * @param parent the parent view to interact with
     * @param child the child view this Behavior is attached to
     * @param ev the MotionEvent describing the touch event being processed
     * @return true if the Behavior intercepted the event
     */
    public boolean onInterceptTouchEvent(CoordinatorLayout parent,
                                         View child, MotionEvent ev) {
        // Returning false lets the event continue through normal dispatch to the child.
        return false;
    }

    /**
     * Respond to touch events. The default implementation returns false.
     *
     * @param parent the parent view to interact with
     * @param child the child view this Behavior is attached to
     * @param ev the MotionEvent describing the touch event being processed
     * @return true if you want to continue to receive more events for this gesture
     */
    public boolean onTouchEvent(CoordinatorLayout parent, View child,
                                MotionEvent ev) {
        // Returning false tells the caller this behavior does not want the rest of the gesture.
        return false;
    }

    /**
     * Called when the given child view is laid out. The default implementation returns false.
     *
     * @param parent the CoordinatorLayout parent of the view this Behavior is
     *               associated with
     * @param layout the child view to lay out
     * @return true if the Behavior laid out the child view
     */
    public boolean onLayoutChild(CoordinatorLayout parent,
                                 View layout,
                                 int info) {
        // Returning false leaves laying out this child to the parent.
        return false;
    }

    /**
     * Called when the given child view is measured. The default implementation returns false.
     *
     * @param parent the CoordinatorLayout parent of layout.
     * @param layout the child view to be measured.
     * @param parentWidthMeasureSpec the width requirements for the parent coordinator layout.
     * @param widthUsed extra space that has been used up by the parent horizontally
     * @param parentHeightMeasureSpec the height requirements for the parent coordinator layout.
     * @param heightUsed extra space that has been used up by the parent vertically
     * @return true if the child view has been measured
     */
    public boolean onMeasureChild(CoordinatorLayout parent,
                                  View layout,
                                  int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        // Returning false leaves measuring this child to the parent.
        return false;
    }

    /**
     * Respond to a change in a child's dependent view. The default implementation returns false.
     *
     * @param coordinatorLayout the parent view of the given child
     * @param child the child view to manipulate
     * @param dependency the dependent view that changed
     * @return true if the Behavior changed the child view's size or position, false otherwise
     */
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout,
                                          View child,
                                          View dependency) {
        // Returning false reports that the child's size and position were left unchanged.
        return false;
    }

    /*
     * Respond to a child's dependent view being removed. The default implementation does nothing.
     *
     * @param coordinatorLayout the parent view of the given child
     * @param child the child view to manipulate
     * @param dependency the dependent view that has been removed
     */
    public void onDependentViewRemoved(CoordinatorLayout coordinatorLayout,
                                       View child, View dependency) {
    }

    /**
     * Determine whether the supplied child view has another specific sibling view as a
     * layout dependency. The default implementation returns false.
     *
     * @param parent the parent view of the given child
     * @param child the child to check
     * @param dependency the proposed dependency of child
     * @return true if child's layout depends on the proposed dependency's layout,
     *         false otherwise
     */
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   View child, View dependency) {
        // By default a child depends on no sibling. Overrides must stay consistent with
        // onDependentViewChanged.
        return false;
    }

    /**
     * Forwards to the deprecated variant for touch input (type 0).
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param directTargetChild the child view containing the scrolled view
     * @param target the direct scrolled view
     * @param axes the axes to scroll along
     * @param type the type of input which cause this scroll event, 0 for touch
     */
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout,
                                       View child,
                                       View directTargetChild,
                                       View target,
                                       int axes, int type) {
        // Only touch input (type 0) reaches the legacy overload. Non-touch events, such as flings,
        // are dropped here, so a subclass overriding only the five-argument form never sees them.
        if (type == 0) {
            onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
        }
    }

    /**
     * Called when a nested scroll has been accepted. The default implementation does nothing.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param directTargetChild the child view containing the scrolled view
     * @param target the direct scrolled view
     * @param axes the axes to scroll along
     *
     * @deprecated Use
     * {@link #onNestedScrollAccepted(CoordinatorLayout, View, View, View, int, int)}
     */
    @Deprecated
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout,
                                       View child,
                                       View directTargetChild,
                                       View target, int axes) {
        // Do nothing
    }

    /**
     * Forwards to the deprecated variant for touch input (type 0).
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view that will scroll/fling
     * @param dx the raw horizontal number of pixels that the user attempted to
     *            scroll
     * @param dy the raw vertical number of pixels that the user attempted to
     *            scroll
     * @param consumed the x and y values consumed
     * @param type the type of input which cause this scroll event, 0 for touch
     */
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  View child, View target,
                                  int dx, int dy,
                                  int[] consumed, int type) {
        // Non-touch pre-scrolls are not forwarded, so consumed stays as the caller passed it for
        // those types.
        if (type == 0) {
            onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    /**
     * Called before the child view({@code target}) scrolls. The default implementation does nothing.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view that will scroll/fling
     * @param dx the raw horizontal number of pixels that the user attempted to
     *            scroll
     * @param dy the raw vertical number of pixels that the user attempted to
     *            scroll
     * @param consumed the x and y values consumed
     *
     * @deprecated Use {@link #onNestedPreScroll(CoordinatorLayout, View, View, int, int, int[], int)}
     */
    @Deprecated
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child,
                                  View target,
                                  int dx, int dy, int[] consumed) {
        // Do nothing
    }

    /**
     * Forwards to the seven-argument variant for touch input (type 0).
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view that scrolled
     * @param dxConsumed the number of horizontal pixels consumed by this target's scroll operation
     * @param dyConsumed the number of vertical pixels consumed by this target's scroll operation
     * @param dxUnconsumed the number of horizontal pixels this target's scroll operation did not
     *                     consume.
     * @param dyUnconsumed the number of vertical pixels this target's scroll operation did not
     *                     consume.
     * @param type the type of input which cause this scroll event, 0 for touch
     */
    @Deprecated
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               View child, View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        // Only touch scrolls reach the seven-argument overload; other types end here with no
        // effect.
        if (type == 0) {
            onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed);
        }
    }

    /**
     * Called after the child view({@code target}) scrolled. The default implementation does nothing.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view that scrolled
     * @param dxConsumed the number of horizontal pixels consumed by this target's scroll operation
     * @param dyConsumed the number of vertical pixels consumed by this target's scroll operation
     * @param dxUnconsumed the number of horizontal pixels this target's scroll operation did not
     *                     consume.
     * @param dyUnconsumed the number of vertical pixels this target's scroll operation did not
     *                     consume.
     *
     * @deprecated Use
     * {@link #onNestedScroll(CoordinatorLayout, View, View, int, int, int, int, int, int[])}
     */
    @Deprecated
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                               View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // Do nothing
    }

    /**
     * Called after the child view({@code target}) scrolled. The unconsumed deltas are added
     * to {@code consumed} before forwarding to the eight-argument variant.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view that scrolled
     * @param dxConsumed the number of horizontal pixels consumed by this target's scroll operation
     * @param dyConsumed the number of vertical pixels consumed by this target's scroll operation
     * @param dxUnconsumed the number of horizontal pixels this target's scroll operation did not
     *                     consume.
     * @param dyUnconsumed the number of vertical pixels this target's scroll operation did not
     *                     consume.
     * @param type the type of input which cause this scroll event, 0 for touch
     * @param consumed the x and y values consumed
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               View child,
                               View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
        // Marks all leftover scroll as consumed before forwarding, so the caller treats it as
        // handled. Example: consumed {0, 0}, dxUnconsumed -12, dyUnconsumed 5 gives {-12, 5}.
        // consumed must hold at least two elements, or this throws.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
        // Forwarding happens after the update, and the eight-argument overload never receives
        // consumed. Overrides that want a different consumed amount must override this method.
        onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);
    }

    /**
     * Forwards to the deprecated variant for touch input (type 0); returns false otherwise.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param directTargetChild the child view containing the scrolled view
     * @param target the direct scrolled view
     * @param axes the axes of scrolling
     * @param type the type of input which cause this scroll event, 0 for touch
     *
     * @return true if it wants to take part in the nested scroll, false otherwise
     */
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View directTargetChild,
            View target,
            int axes, int type) {
        // A non-touch start is always refused here. A behavior that must join fling-driven nested
        // scrolls has to override this overload, not only the legacy one.
        if (type == 0) {
            return onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }

        // Refusing means no later nested-scroll callbacks arrive for this non-touch scroll.
        return false;
    }

    /**
     * Called when a nested scroll is about to happen. The default implementation returns false.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     * associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param directTargetChild the child view containing the scrolled view
     * @param target the direct scrolled view
     * @param axes the axes of scrolling
     *
     * @return true if it wants to take part in the nested scroll, false otherwise
     *
     * @deprecated Use {@link #onStartNestedScroll(CoordinatorLayout, View, View, View, int, int)}
     */
    @Deprecated
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       View child, View directTargetChild,
                                       View target, int axes) {
        // By default the behavior declines every nested scroll.
        return false;
    }

    /**
     * Forwards to the deprecated variant for touch input (type 0).
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view scrolling
     * @param type the type of input which cause this scroll event, 0 for touch
     */
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                                   View child,
                                   View target,
                                   int type) {
        // Only touch stops are forwarded, matching the other type-gated overloads.
        if (type == 0) {
            onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    /**
     * Called when a nested scroll stops. The default implementation does nothing.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view scrolling
     *
     * @deprecated Use {@link #onStopNestedScroll(CoordinatorLayout, View, View, int)}
     */
    @Deprecated
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                                   View child, View target) {
        // Do nothing
    }

    /**
     * Called when a nested scrolling child is starting a fling. The default implementation
     * returns false.
     *
     * @param coordinatorLayout the {@link CoordinatorLayout} parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the {@link CoordinatorLayout} this Behavior is associated with
     * @param target the view scrolling.
     * @param velocityX the velocity along the x axis.
     * @param velocityY the velocity along the y axis.
     * @param consumed true if the target consumed the fling.
     * @return true if the Behavior intercepted the fling, false otherwise.
     */
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 View child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        // Returning false reports that the fling was not intercepted.
        return false;
    }

    /**
     * Called before a nested scrolling child starts a fling. The default implementation
     * returns false.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child the child view of the CoordinatorLayout this Behavior is associated with
     * @param target the view scrolling.
     * @param velocityX the velocity along the x axis.
     * @param velocityY the velocity along the y axis.
     */
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
                                    View child, View target,
                                    float velocityX, float velocityY) {
        // Returning false lets the target perform its own fling.
        return false;
    }

    /**
     * Called when window insets are applied.
     *
     * @param insets the window insets
     * @return the supplied {@code insets} by default.
     */
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout layout,
                                                  View child, WindowInsetsCompat insets) {
        // Returns the insets unchanged, so this behavior consumes none of them.
        return insets;
    }

    /**
     * Called when a child requests a rectangle on screen. The default implementation
     * returns false.
     */
    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout,
                                                   View child, Rect rectangle,
                                                   boolean immediate) {
        // Returning false leaves the rectangle request to the normal handling.
        return false;
    }

    /**
     * Restores state previously returned by
     * {@link #onSaveInstanceState(CoordinatorLayout, View)}. The default implementation does nothing.
     */
    public void onRestoreInstanceState(CoordinatorLayout parent, View child,
                                       Parcelable state) {
    }

    /**
     * Returns the state to save for the child. The default implementation returns an empty state.
     */
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
        // Returns the shared empty marker instead of null.
        return View.BaseSavedState.EMPTY_STATE;
    }

    /**
     * Lets the behavior supply its own inset dodge rect. The default implementation returns false.
     *
     * @param coordinatorLayout the parent view of the given child
     * @param child the child to manipulate
     * @param rect the rect to modify
     * @return true if the rect has been set and should be honored
     */
    public boolean getInsetDodgeRect(CoordinatorLayout coordinatorLayout,
                                     View child, Rect rect) {
        // Returning false means rect is ignored even if it was written to.
        return false;
    }

    /**
     * Determine whether interaction with views behind the given child
     * should be blocked.
     *
     * <p>The default implementation returns true if
     * {@link #getScrimOpacity(CoordinatorLayout, View)} would
     * return > 0.0f.</p>
     *
     * @param parent the parent view of the given child
     * @param child the child to check
     * @return true if {@link CoordinatorLayout} should block input events to views behind this
     *         child
     */
    public boolean blocksInteractionBelow(CoordinatorLayout parent,
                                          View child) {
        // Derived from the scrim, so overriding getScrimOpacity alone changes both results. The
        // comparison is strict: 0.0f never blocks, while 0.01f does.
        return this.getScrimOpacity(parent, child) > 0.f;
    }

    /**
     * Determine the current opacity of the scrim behind a given view.
     * The default implementation returns 0.0f.
     *
     * @param parent the parent view of the given child
     * @param child the child to check
     * @return the desired scrim opacity from 0.0f to 1.0f
     */
    public float getScrimOpacity(CoordinatorLayout parent, View child) {
        // Zero opacity also makes blocksInteractionBelow return false.
        return 0.f;
    }

    /**
     * Determine the desired scrim color to display behind a given view. By default,
     * this is opaque black.
     *
     * @param parent the parent view of the given child
     * @param child the child to check
     * @return the desired scrim color as a 32-bit ARGB color
     */
    public int getScrimColor(CoordinatorLayout parent, View child) {
        // Opaque black (alpha 0xFF). How visible the scrim is comes from getScrimOpacity, not from
        // this color's alpha.
        return Color.BLACK;
    }
}
