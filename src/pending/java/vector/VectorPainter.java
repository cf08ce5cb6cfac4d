/*
 * Painter that draws a vector component. Size and the mirror flag are kept in state created with a
 * never-equal policy, so every write counts as a change. Alpha and the color filter are stored as
 * the framework applies them. onDraw prefers an explicitly applied filter over the component's own
 * fallback, and mirrors horizontally when the flag is on and the layout is right to left. After
 * each draw it records the current frame counter.
 */
package vector;

import androidx.compose.ui.node.K_2;
import androidx.compose.ui.unit.LayoutDirection;

import app.ui.binding.GenericFactory;
import drawing.DrawCache;
import geometry.Size2;
import graphics.ColorFilterPainter;
import app.widget.holder.TaggedHolder;
import painting.BasePainter;
import app.crypto.keys.ComposerEmpty;
import app.crypto.keys.ComposerUtils;
import app.crypto.keys.IntState;
import app.crypto.keys.MutableState2;
import app.callbacks.StringFormatter;

public final class VectorPainter extends BasePainter {
    public final MutableState2 size;
    public final MutableState2 mirror;
    public final ListViewContract root;
    public final IntState frameState;
    public float alpha;
    public ColorFilterPainter colorFilter;
    public int frameIndex;

    public VectorPainter(AttachmentDaoImpl attachmentDao) {
        ComposerEmpty policy = ComposerEmpty.neverEqualPolicy;
        this.size = ComposerUtils.mutableStateOf(new Size2(0L), policy);
        this.mirror = ComposerUtils.mutableStateOf(Boolean.FALSE, policy);
        ListViewContract vectorComponent = new ListViewContract(attachmentDao);
        vectorComponent.invalidateCallback = new kotlin.reflect.jvm.internal.impl.builtins.jvm.h_2(this, 24);
        this.root = vectorComponent;
        this.frameState = ComposerUtils.mutableIntStateOf(0);
        this.alpha = 1.0f;
        // frameIndex starts at -1, so it differs from the frame state's initial 0 until the first
        // draw.
        this.frameIndex = -1;
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Returns true to report that this painter applies the alpha itself during onDraw.
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterPainter colorFilterPainter) {
        this.colorFilter = colorFilterPainter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        // The size is a packed long and starts from Size2(0L) until something writes the state.
        return ((Size2) this.size.getValue()).packedValue;
    }

    @Override
    public final void onDraw(K_2 scope) {
        ColorFilterPainter colorFilterPainter = this.colorFilter;
        ListViewContract vectorComponent = this.root;
        // An explicitly applied filter wins; only when none is set is the component's fallback
        // painter read.
        if (colorFilterPainter == null) {
            colorFilterPainter = (ColorFilterPainter) vectorComponent.fallbackPainter.getValue();
        }
        if (((Boolean) this.mirror.getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            // mirror horizontally for right-to-left layouts
            DrawCache canvasScope = scope.a;
            long cachedSize = canvasScope.getSize();
            GenericFactory builder = canvasScope.factory;
            // The current transform state is saved before scaling, and the finally block restores
            // it so a throwing draw cannot leave the canvas mirrored.
            long duration = builder.getDuration();
            builder.getPaint().flush();
            try {
                ((TaggedHolder) builder.first).scaleAround(-1.0f, 1.0f, cachedSize);
                vectorComponent.draw(scope, this.alpha, colorFilterPainter);
            } finally {
                StringFormatter.restore(builder, duration);
            }
        } else {
            vectorComponent.draw(scope, this.alpha, colorFilterPainter);
        }
        // Copies the frame counter read during this draw, marking which frame was last painted.
        this.frameIndex = this.frameState.getValue();
    }
}
