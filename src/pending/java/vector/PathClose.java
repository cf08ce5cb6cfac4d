/*
 * Stateless close-path command, used through one shared singleton instead of new objects.
 */
package vector;

public final class PathClose extends ColorAnimationData {
    public static final PathClose INSTANCE = new PathClose();
}
