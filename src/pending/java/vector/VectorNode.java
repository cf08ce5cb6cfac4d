/*
 * Base for drawable vector nodes. Subclasses draw into a DrawScope and call invokeListener, which
 * passes the node itself to the optional listener and does nothing when no listener is set.
 */
package vector;

import kotlin.jvm.functions.Function1;

import drawing.DrawScope;
import app.screen2.MultiLambda;

public abstract class VectorNode {
    public MultiLambda listener;

    public Function1 getListener() {
        return this.listener;
    }

    public abstract void draw(DrawScope drawScope);

    public final void invokeListener() {
        Function1 listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public void setListener(MultiLambda multiLambda) {
        this.listener = multiLambda;
    }
}
