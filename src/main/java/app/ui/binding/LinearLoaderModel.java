package app.ui.binding;

import app.ui.callbacks.CardItem;
import kotlin.jvm.functions.Function1;
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty;

import app.ui.callbacks.ColorVariable;
import app.ui.callbacks.ParamValue;

/**
 * A linear loader's colour, resolved once at construction (LoaderItem's linear kind; written from its caller,
 * as DefaultLoaderModel resolves the default loader's).
 */
public class LinearLoaderModel implements ReferenceSource {

    public final ParamValue colorSource;

    public LinearLoaderModel(
        ZPLinearProgressProperty property,
        Function1<CardItem, ParamValue> scopeHolder
    ) {
        colorSource = scopeHolder.invoke(new ColorVariable(property != null ? property.getColor() : null));
    }

    @Override
    public ParamValue getColor() {
        return colorSource;
    }
}
