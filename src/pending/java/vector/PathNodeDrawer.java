/*
 * Replays a list of path commands onto the Android Path inside a PathBuilder. It first rewinds the
 * path and re-applies its fill rule, 1 for even-odd and 0 otherwise. Commands are matched by type
 * in a single pass: absolute moves and lines go through the builder, and relative ones go straight
 * to the Path. A running x position is kept alongside so the vertical command, which carries no x,
 * can draw to the current column; unknown command types are skipped.
 */
package vector;

import android.graphics.Path;

import java.util.List;

import graphics.PathBuilder;
import graphics.PathHolder;

public abstract class PathNodeDrawer {
    public static final void drawNodes(List nodes, PathHolder target) {
        // The target must be a PathBuilder; any other PathHolder fails this cast.
        PathBuilder pathBuilder = (PathBuilder) target;
        Path.FillType fillType = pathBuilder.path.getFillType();
        // The fill rule is captured before the rewind and handed to setFillRule afterwards.
        int fillRule = fillType == Path.FillType.EVEN_ODD ? 1 : 0;
        Path path = pathBuilder.path;
        path.rewind();
        pathBuilder.setFillRule(fillRule);
        if (!nodes.isEmpty()) {
            ColorAnimationData firstNode = (ColorAnimationData) nodes.get(0);
        }
        int size = nodes.size();
        // x of the last move-to and the current x, needed for vertical lines
        float lastMoveX = 0.0f;
        float currentX = 0.0f;
        for (int i = 0; i < size; i++) {
            ColorAnimationData node = (ColorAnimationData) nodes.get(i);
            if (node instanceof PathClose) {
                pathBuilder.close();
            } else {
                if (!(node instanceof MoveToNode)) {
                    float dx;
                    // Relative commands store their horizontal step in dx, which is added to
                    // currentX after the type checks.
                    if (node instanceof RelativeLineToNode) {
                        RelativeLineToNode relativeLineToNode = (RelativeLineToNode) node;
                        path.rLineTo(relativeLineToNode.dx, relativeLineToNode.dy);
                        dx = relativeLineToNode.dx;
                    } else {
                        if (node instanceof LineToNode) {
                            LineToNode lineToNode = (LineToNode) node;
                            pathBuilder.lineTo(lineToNode.x, lineToNode.y);
                            // An absolute line sets currentX outright instead of adding to it.
                            currentX = lineToNode.x;
                            continue;
                        }
                        if (node instanceof RelativeHorizontalToNode) {
                            RelativeHorizontalToNode relativeHorizontalToNode = (RelativeHorizontalToNode) node;
                            path.rLineTo(relativeHorizontalToNode.dx, 0.0f);
                            dx = relativeHorizontalToNode.dx;
                        } else {
                            if (node instanceof RelativeVerticalToNode) {
                                // A relative vertical step changes only y, so currentX stays as it
                                // was.
                                path.rLineTo(0.0f, ((RelativeVerticalToNode) node).dy);
                                continue;
                            }
                            if (node instanceof VerticalToNode) {
                                ((VerticalToNode) node).getClass();
                                // The vertical command always targets y 21.0 at the tracked x.
                                pathBuilder.lineTo(currentX, 21.0f);
                                continue;
                            }
                            // Any other node type is ignored and leaves currentX unchanged.
                            if (!(node instanceof RelativeCurveToNode)) {
                                continue;
                            }
                            RelativeCurveToNode relativeCurveToNode = (RelativeCurveToNode) node;
                            pathBuilder.path.rCubicTo(relativeCurveToNode.dx1, relativeCurveToNode.dy1, relativeCurveToNode.dx2, relativeCurveToNode.dy2, relativeCurveToNode.dx3, relativeCurveToNode.dy3);
                            // Only the end point's dx3 moves the pen; the control-point offsets do
                            // not.
                            dx = relativeCurveToNode.dx3;
                        }
                    }
                    // For example, MoveTo(2,0), RelativeLineTo(3,1), RelativeHorizontalTo(4) take
                    // currentX through 2, 5 and 9, so a following VerticalTo draws to (9, 21).
                    currentX += dx;
                    continue;
                }
                MoveToNode moveToNode = (MoveToNode) node;
                // Remembered so that a later close can reset currentX to the subpath's start.
                lastMoveX = moveToNode.x;
                pathBuilder.moveTo(lastMoveX, moveToNode.y);
            }
            // close and move-to both return to the start of the subpath
            currentX = lastMoveX;
        }
    }
}
