/*
 * Builds a default loader's size and color as bindable values from an optional
 * ZPDefaultLoaderProperty. Both are resolved once in the constructor through the caller's scope
 * function. The getters return the same instances unchanged.
 */
package app.ui.binding;

import app.ui.callbacks.CardItem;
import kotlin.jvm.functions.Function1;
import com.zoho.desk.platform.proto.type.TypedValue;
import com.zoho.desk.platform.proto.type.ZPInputParam;
import com.zoho.desk.platform.proto.type.ZPScope;
import com.zoho.desk.platform.proto.ui.item.ZPDefaultLoaderProperty;
import com.zoho.desk.platform.proto.ui.item.ZPLoader;

import app.ui.callbacks.ColorVariable;
import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;

public class DefaultLoaderModel implements LoaderBinder, ReferenceSource {

    public final ParamValue sizeSource;
    public final ParamValue colorSource;

    public DefaultLoaderModel(
        ZPDefaultLoaderProperty property,
        Function1<CardItem, ParamValue> scopeHolder
    ) {
        // Stays null when property or its size is missing. The resolver then receives the
        // ValueVariable with only its default.
        ZPInputParam param = null;

        if (property != null) {
            ZPDefaultLoaderProperty.ZPLoaderSize size = property.getSize();
            if (size != null) {
                int value = size.getValue();
                // The size enum's numeric value becomes an input param with Static scope. For
                // example, a size whose getValue is 2 becomes a static param built from 2.
                param = InputParamsKt.inputParam(ZPScope.Static, value);
            }
        }

        ZPInputParam sizeParam = param;
        // Unlike the all-null defaults in the sibling classes, this default carries Float 0.0 in
        // its fourth slot. A missing size is therefore paired with a float zero default rather
        // than an empty one.
        TypedValue defaultValue = new TypedValue(null, null, null, Float.valueOf(0.0f), null, null, null, null, null, null, null, okio.ByteString.EMPTY);
        ParamValue anyResolver = scopeHolder.invoke(new ValueVariable(sizeParam, defaultValue));
        sizeSource = anyResolver;

        // Color goes through a ColorVariable rather than a ValueVariable. It gets a null color
        // when property is null.
        ParamValue colorResolver = scopeHolder.invoke(
                new ColorVariable(property != null ? property.getColor() : null)
        );

        colorSource = colorResolver;
    }

    @Override
    public void bindLoader(ZPLoader property) {
    }

    @Override
    public ParamValue getColor() {
        return colorSource;
    }

    public ParamValue getSize() {
        return sizeSource;
    }
}
