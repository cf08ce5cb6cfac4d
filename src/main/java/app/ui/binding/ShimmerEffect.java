/*
 * Turns an optional ZPShimmerAnimation into a bindable angle and a bindable highlight color. Both
 * are resolved once in the constructor through the caller's scope function, and the ShimmerSpec
 * getters return those same instances.
 */
package app.ui.binding;

import app.ui.callbacks.CardItem;
import kotlin.jvm.functions.Function1;
import com.zoho.desk.platform.proto.type.TypedValue;
import com.zoho.desk.platform.proto.type.ZPInputParam;
import com.zoho.desk.platform.proto.ui.item.ZPShimmerAnimation;
import com.zoho.desk.platform.proto.ui.item.ZPStencilView;

import app.ui.callbacks.ColorVariable;
import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;

public final class ShimmerEffect implements ShimmerSpec, StencilBinder {

    public final ParamValue angleSource;
    public final ParamValue highlightColorSource;

    public ShimmerEffect(
        ZPShimmerAnimation property,
        Function1<CardItem, ParamValue> scopeHolder
    ) {
        // Angle goes through a ValueVariable with an all-null default. A null property passes a
        // null param.
        ZPInputParam param = property != null ? property.getAngle() : null;
        TypedValue defaultValue = new TypedValue(null, null, null, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY);
        ParamValue anyResolver = scopeHolder.invoke(new ValueVariable(param, defaultValue));

        angleSource = anyResolver;

        // Highlight color goes through a ColorVariable instead, with a null color when property is
        // null.
        ParamValue colorResolver = scopeHolder.invoke(
            new ColorVariable(property != null ? property.getHighlightColor() : null)
        );

        highlightColorSource = colorResolver;
    }

    @Override
    public ParamValue getAngle() {
        return angleSource;
    }

    @Override
    public ParamValue getHighlightColor() {
        return highlightColorSource;
    }

    @Override
    public void bindStencil(ZPStencilView stencilView) {
    }
}
