/*
 * A result source with a shape, exposing an item list, a state flow and a shape.
 */
package app.ui.binding;

public interface NavigationItemSource extends ResultSource {
    ShapeSource getShape();
}
