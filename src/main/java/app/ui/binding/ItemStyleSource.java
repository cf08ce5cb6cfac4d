/*
 * Adds padding and a shape to a result source's item list and state flow.
 */
package app.ui.binding;

public interface ItemStyleSource extends ResultSource {
    SpacingModel getPadding();

    ShapeSource getShape();
}
