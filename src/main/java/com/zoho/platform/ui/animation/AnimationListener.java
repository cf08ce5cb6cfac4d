package com.zoho.platform.ui.animation;

/**
 * Told when an animation run ends (app.animation2's runners hand it to
 * app.ui.list.animateFloatWithCallback).
 */
public interface AnimationListener {
    void onAnimationEnd();
}
