package com.zoho.platform.ui.animation;

/**
 * Told when an animation run ends (written from its callers, app.animation2's runners, which hand it
 * to app.ui.list.animateFloatWithCallback).
 */
public interface AnimationListener {
    void onAnimationEnd();
}
