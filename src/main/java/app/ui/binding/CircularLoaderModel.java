package app.ui.binding;

import app.ui.callbacks.CardItem;
import kotlin.jvm.functions.Function1;
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty;

import app.ui.callbacks.ColorVariable;
import app.ui.callbacks.ParamValue;

/**
 * A circular loader's colour, resolved once at construction (LoaderItem's circular kind; written from its
 * caller, as DefaultLoaderModel resolves the default loader's).
 */
public class CircularLoaderModel implements ReferenceSource {

    public final ParamValue colorSource;

    public CircularLoaderModel(
        ZPCircularProgressProperty property,
        Function1<CardItem, ParamValue> scopeHolder
    ) {
        colorSource = scopeHolder.invoke(new ColorVariable(property != null ? property.getColor() : null));
    }

    @Override
    public ParamValue getColor() {
        return colorSource;
    }
}
