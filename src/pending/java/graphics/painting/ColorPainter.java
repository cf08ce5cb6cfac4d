package graphics.painting;

import androidx.compose.ui.node.K_2;

import kotlin.ULong;

import color.Color2;
import color.ColorFilterPainter;
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

/**
 * Painter that fills its draw area with one color. Alpha and a color filter can be applied through
 * the override hooks, which store them for the next onDraw. Equality and hashing look at the color
 * alone, so two painters with different alpha or filters still compare equal.
 */
public final class ColorPainter extends ActionHandler2 {
    public final long color;
    public float alpha;
    public ColorFilterPainter colorFilter;

    public ColorPainter(long color) {
        super();
        this.color = color;
        this.alpha = 1f;
    }

    @Override
    public boolean applyAlpha(float alpha) {
        // Stores the value and returns true; onDraw passes it to the draw call rather than relying
        // on any other handling.
        this.alpha = alpha;
        return true;
    }

    @Override
    public boolean applyColorFilter(ColorFilterPainter colorFilter) {
        // Kept until replaced; null means the color is drawn without a filter.
        this.colorFilter = colorFilter;
        return true;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorPainter)) {
            return false;
        }
        if (Color2.areEqual(this.color, ((ColorPainter) object).color)) {
            return true;
        }
        return false;
    }

    @Override
    public long intrinsicSize() {
        // width and height both packed as NaN: no intrinsic size
        return 9205357640488583168L;
    }

    public int hashCode() {
        int stability = Color2.stability;
        // Derived from the color alone, matching equals, which also ignores alpha and the filter.
        return ULong.a(this.color);
    }

    @Override
    public void onDraw(final K_2 drawScope) {
        // Reads the current alpha and filter at draw time, so later apply calls take effect on the
        // next draw.
        float alpha = this.alpha;
        ColorFilterPainter colorFilter = this.colorFilter;
        // 86 is the mask of the arguments left at their defaults
        ChatAdapterUtils.drawColor(drawScope, this.color, 0L, alpha, colorFilter, 86);
    }

    public String toString() {
        String str2 = "ColorPainter(color=" + Color2.format(this.color) + ")";
        return str2;
    }
}
