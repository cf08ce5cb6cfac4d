/*
 * Tints a surface color according to elevation, using overlay settings read once from the theme in
 * the constructor. compositeOverlay changes only colors whose opaque form matches the theme
 * surface color. It layers the overlay color by a fraction that grows with elevation in
 * density-independent units, then an accent, and keeps the input's alpha.
 */
package app.elevation;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    /**
     * Math.round(5.1...) gives 5, the alpha applied to the accent color.
     */
    public static final int OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(int surfaceColor, float elevation) {
        // Other colors, or a disabled overlay, come back unchanged.
        if (this.enabled && ColorUtils.setAlphaComponent(surfaceColor, 255) == this.surfaceColor) {
            float f = 0.0f;
            if (!(this.density <= 0.0f) && !(elevation <= 0.0f)) {
                float result = (float) Math.log1p((elevation / this.density));
                // Example: elevation 8 px at density 2 gives log1p(4) ≈ 1.609, so (2 +
                // 1.609·4.5)/100 ≈ 0.092.
                float kfactor = (2.0f + result * 4.5f) / 100.0f;
                f = Math.min(kfactor, 1.0f);
            }
            int alpha = Color.alpha(surfaceColor);
            int nc = ColorUtils.setAlphaComponent(surfaceColor, 255);
            nc = MaterialColors.layer(nc, this.overlayColor, f);

            if (f > 0.0f && this.accentColor != 0) {
                nc = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ALPHA), nc);
            }
            return ColorUtils.setAlphaComponent(nc, alpha);
        }
        return surfaceColor;
    }
}
