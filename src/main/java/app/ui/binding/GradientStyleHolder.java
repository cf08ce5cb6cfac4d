/*
 * Hands out a gradient style model with its angle, stops and change events.
 */
package app.ui.binding;

public interface GradientStyleHolder {
    GradientStyleModel getGradientStyle();
}
