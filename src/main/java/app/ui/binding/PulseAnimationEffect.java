/*
 * Turns an optional ZPPulseAnimation into two bindable alpha values, minimum and maximum. Each is
 * resolved once in the constructor through the caller's scope function, and the PulseEffect
 * getters return those same instances.
 */
package app.ui.binding;

import app.ui.callbacks.CardItem;
import kotlin.jvm.functions.Function1;
import com.zoho.desk.platform.proto.type.TypedValue;
import com.zoho.desk.platform.proto.type.ZPInputParam;
import com.zoho.desk.platform.proto.ui.item.ZPPulseAnimation;
import com.zoho.desk.platform.proto.ui.item.ZPStencilView;

import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;

public final class PulseAnimationEffect implements PulseEffect, StencilBinder {

    public final ParamValue minAlpha;
    public final ParamValue maxAlpha;

    public PulseAnimationEffect(
            ZPPulseAnimation property,
            Function1<CardItem, ParamValue> scopeHolder
    ) {
        // A null property gives a null param, so the resolver sees only the all-null default for
        // minimum alpha.
        ZPInputParam param = property != null ? property.getMinAlpha() : null;
        TypedValue defaultValue = new TypedValue(null, null, null, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY);
        ParamValue anyResolver = scopeHolder.invoke(new ValueVariable(param, defaultValue));

        minAlpha = anyResolver;

        // Maximum alpha is resolved the same way, with its own fresh all-null default rather than
        // the one built for minimum alpha.
        ParamValue anyResolver2 = scopeHolder.invoke(
                new ValueVariable(property != null ? property.getMaxAlpha() : null, new TypedValue(null, null, null, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY))
        );

        maxAlpha = anyResolver2;
    }

    @Override
    public ParamValue getMaxAlpha() {
        return maxAlpha;
    }

    @Override
    public ParamValue getMinAlpha() {
        return minAlpha;
    }

    @Override
    public void bindStencil(ZPStencilView stencilView) {
    }
}
