package app.ui.binding;

import com.zoho.desk.platform.proto.type.TypedValue;
import com.zoho.desk.platform.proto.type.ZPInputParam;
import com.zoho.desk.platform.proto.ui.item.ZPPulseAnimation;
import com.zoho.desk.platform.proto.ui.item.ZPStencilView;

import app.scroll.MultiActionLambda;
import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;

/**
 * Resolves min and max alpha once at construction; the getters only return those fixed resolvers.
 */
public final class PulseAnimationEffect implements PulseEffect, StencilBinder {

    public final ParamValue minAlpha;
    public final ParamValue maxAlpha;

    public PulseAnimationEffect(
            ZPPulseAnimation property,
            MultiActionLambda scopeHolder
    ) {
        // A null property is allowed. Both alphas still resolve, with null params and equal
        // defaults.
        ZPInputParam param = property != null ? property.getMinAlpha() : null;
        TypedValue defaultValue = new TypedValue(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        ParamValue anyResolver = scopeHolder.resolveStateVariable(new ValueVariable(param, defaultValue));

        minAlpha = anyResolver;

        // Each alpha gets its own TypedValue default instance rather than sharing one.
        ParamValue anyResolver2 = scopeHolder.resolveStateVariable(
                new ValueVariable(property != null ? property.getMaxAlpha() : null, new TypedValue(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null))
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
