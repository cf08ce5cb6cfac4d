/*
 * Assembles an image vector. The constructor fixes a 24 by 24 size and viewport, the default tint
 * color and blend mode 5, and pushes an empty root group onto a stack of open groups. addPath
 * appends a path with a given brush to the group on top of that stack. build folds any still-open
 * groups into their parents, innermost first, and then wraps the root into the result. The builder
 * is single use: once build has returned, both methods throw.
 */
package vector;

import java.util.ArrayList;
import java.util.List;

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;
import graphics.BrushSpec;
import graphics.Color2;
import app.manager.AppUtils;

public final class VectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    /**
     * Set only at the very end of build; addPath and build both check it first.
     */
    public boolean built;
    public final ActionHandler2 root;
    /**
     * Stack of open groups with the root at index 0; the last element is the group that currently
     * receives children.
     */
    public final ArrayList nodes;

    public VectorBuilder(String name, boolean autoMirror) {
        long tintColor = Color2.defaultColor;
        this.name = name;
        this.defaultWidth = 24.0F;
        this.defaultHeight = 24.0F;
        this.viewportWidth = 24.0F;
        this.viewportHeight = 24.0F;
        this.tintColor = tintColor;
        this.tintBlendMode = 5;
        this.autoMirror = autoMirror;
        ArrayList arrayList = new ArrayList();
        this.nodes = arrayList;
        // The root starts with the shared empty clip path and an empty child list.
        List list = VectorDefaults.empty;
        ActionHandler2 root = new ActionHandler2();
        root.name = "";
        root.rotation = 0.0F;
        root.addPath = 0.0F;
        root.addNode = 0.0F;
        root.width = 1.0F;
        root.setFillRule = 1.0F;
        root.removeNodeAt = 0.0F;
        root.updateStyleState = 0.0F;
        root.clipPathData = list;
        root.children = new ArrayList();
        this.root = root;
        // Because the root sits at the bottom of the stack, build stops folding once only it
        // remains.
        arrayList.add(root);
    }

    /**
     * Wraps the path data and brush in a SwipeAction with an empty name and fixed style arguments,
     * and adds it to the top open group.
     */
    public static void addPath(VectorBuilder builder, ArrayList pathData, BrushSpec brush) {
        if (builder.built) {
            AppUtils.throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            throw null;
        }
        ((ActionHandler2) ChatAdapterUtils.getFromEnd(builder.nodes, 1)).children.add(new SwipeAction("", pathData, 0, brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
    }

    public final ActionCallbackLite build() {
        if (built) {
            AppUtils.throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            throw null;
        }
        while (true) {
            ArrayList arrayList = this.nodes;
            // Folding runs while anything besides the root is open: with root, A and B open, B is
            // added to A, then A is added to the root, and the loop ends.
            if (arrayList.size() > 1) {
                if (this.built) {
                    AppUtils.throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                // fold the innermost open group into its parent
                ActionHandler2 group = (ActionHandler2) arrayList.remove(arrayList.size() - 1);
                ((ActionHandler2) ChatAdapterUtils.getFromEnd(arrayList, 1)).children.add(new ArticleListCallback(group.name, group.rotation, group.addPath, group.addNode, group.width, group.setFillRule, group.removeNodeAt, group.updateStyleState, group.clipPathData, group.children));
            } else {
                int defaultFlags = ActionCallbackLite.DEFAULT_FLAGS;
                String vectorName = this.name;
                float width = this.defaultWidth;
                float height = this.defaultHeight;
                float viewportW = this.viewportWidth;
                float viewportH = this.viewportHeight;
                ActionHandler2 root = this.root;
                // The root is converted the same way as nested groups, copying its fields and
                // children.
                ArticleListCallback articleListCallback = new ArticleListCallback(root.name, root.rotation, root.addPath, root.addNode, root.width, root.setFillRule, root.removeNodeAt, root.updateStyleState, root.clipPathData, root.children);
                ActionCallbackLite imageVector = new ActionCallbackLite(vectorName, width, height, viewportW, viewportH, articleListCallback, this.tintColor, this.tintBlendMode, this.autoMirror);
                // built is set only after the result exists, so if construction throws, the
                // builder is still marked unbuilt.
                this.built = true;
                return imageVector;
            }
        }
    }
}
