/*
 * Marks whether an animation plays as an enter or an exit.
 */
package com.zoho.platform.ui.animation;

public enum AnimationDirection {
    Enter, Exit
}
