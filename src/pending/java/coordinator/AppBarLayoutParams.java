package coordinator;

import util.Strings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout information for child views of {@link CoordinatorLayout}.
 */
public final class AppBarLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The {@link CoordinatorBehavior} attached to the child view, or null.
     */
    public CoordinatorBehavior behavior;

    /**
     * Set when a behavior was declared in XML or assigned through {@link #setBehavior}.
     */
    public boolean behaviorChanged = false;

    /**
     * Flags, views and offsets below default to false, null or 0 until set elsewhere.
     */
    public boolean didChangeAnchor;

    public View anchorView;

    public View dodgeView;

    /**
     * An arbitrary object a {@link CoordinatorBehavior} may associate with the child view.
     */
    public Object tag;

    /**
     * Returned by {@link #isBlockingAt(int)} for 0.
     */
    public boolean blocksTouchBelow;

    /**
     * Returned by {@link #isBlockingAt(int)} for 1.
     */
    public boolean blocksTouchAfter;

    /**
     * NO_GRAVITY is the default here and also when XML omits the attribute.
     */
    public int gravity = Gravity.NO_GRAVITY;

    public boolean didChangeInset;

    public int insetLeftOffset;

    public int insetTopOffset;

    public int insetEdge = Gravity.NO_GRAVITY;

    public int dodgeInsetEdges = Gravity.NO_GRAVITY;

    /**
     * A view Id identifying the view that this view should position relative to
     * when used as a LayoutParams layout.
     */
    public int anchorId = View.NO_ID;

    public int anchorGravity;

    /**
     * -1 means no keyline. The XML path uses the same default, so both construction paths agree.
     */
    public int keyline = -1;

    public final Rect tempRect = new Rect();

    public AppBarLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CoordinatorLayout_Layout);

        this.gravity = a.getInteger(
                R.styleable.CoordinatorLayout_Layout_android_layout_gravity,
                Gravity.NO_GRAVITY);

        this.anchorId = a.getResourceId(
                R.styleable.CoordinatorLayout_Layout_layout_anchor,
                View.NO_ID);

        this.anchorGravity = a.getInteger(
                R.styleable.CoordinatorLayout_Layout_layout_anchorGravity,
                Gravity.NO_GRAVITY);

        this.keyline = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);

        this.insetEdge = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge,
                Gravity.NO_GRAVITY);

        this.dodgeInsetEdges = a.getInt(
                R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, Gravity.NO_GRAVITY);

        // True whenever the attribute is present, even if it is empty, so an empty value still
        // marks the behavior as set, to null.
        this.behaviorChanged = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (this.behaviorChanged) {
            String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            CoordinatorBehavior parsed;
            // An empty name yields no behavior and no reflection.
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // A leading dot is joined to the app package: package a.b with ".MyBehavior" gives
                // "a.b.MyBehavior".
                if (name.startsWith(".")) {
                    // Relative to the application package
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Bare class name: prefix the widget package if there is one
                    String widgetPackage = CoordinatorLayout.u;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Per-thread cache of behavior constructors by class name
                    ThreadLocal cache = CoordinatorLayout.w;
                    Map constructors = (Map) cache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        cache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // Loads without running static initializers; those run at the first
                        // newInstance. getConstructor finds only public constructors whose
                        // parameters match CoordinatorLayout.v.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.v);
                        // Lets a public constructor of a non-public class be called from here.
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    // Called with (context, attrs). A class that is not a CoordinatorBehavior
                    // fails the cast and is wrapped below.
                    parsed = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure, including a missing class, constructor or bad cast, aborts
                    // inflation instead of leaving behavior null.
                    throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            // Set only on this XML path; the other constructors leave behavior null.
            this.behavior = parsed;
        }
        // Recycled before the attach callback; a must not be used after this line.
        a.recycle();

        // Notifies the behavior only after every field above is filled in, so the callback sees
        // complete params.
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public AppBarLayoutParams(int width, int height) {
        super(width, height);
    }

    public AppBarLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public AppBarLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * Only size and margins are copied. Behavior, anchor, gravity, keyline and tag start at their
     * defaults.
     */
    public AppBarLayoutParams(AppBarLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
    }

    /**
     * Axis 0 and 1 map to the two flags; any other value returns false.
     */
    public final boolean isBlockingAt(int axis) {
        switch (axis) {
            case 0:
                return blocksTouchBelow;
            case 1:
                return blocksTouchAfter;
            default:
                return false;
        }
    }

    /**
     * Set or clear the {@link CoordinatorBehavior} for this LayoutParams.
     *
     * @param behavior the behavior to set or null to clear it
     */
    public final void setBehavior(CoordinatorBehavior behavior) {
        // Setting the same instance again does nothing: no detach or attach, and the tag is kept.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                // The old behavior is detached before the field changes, so it never sees the new
                // one in place.
                this.behavior.onDetachedFromLayoutParams();
            }

            this.behavior = behavior;
            // The tag belonged to the old behavior, so it is cleared on every change, including a
            // change to null.
            this.tag = null;
            this.behaviorChanged = true;

            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
