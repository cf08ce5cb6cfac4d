package app.ui.binding;

import app.ui.callbacks.CardItem;
import kotlin.jvm.functions.Function1;
import com.zoho.desk.platform.proto.type.ZPScope;
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty;
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap;

import app.ui.callbacks.ColorVariable;
import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;

/**
 * A circular loader's colour, track colour, track width and stroke cap, resolved once at construction
 * (LoaderItem's circular kind, read by LoaderItem and the loader's drawing, as
 * DefaultLoaderModel resolves the default loader's).
 */
public class CircularLoaderModel implements ReferenceSource {

    public final ParamValue colorSource;
    public final ParamValue trackColorSource;
    public final ParamValue trackWidthSource;
    public final ParamValue strokeCapSource;

    public CircularLoaderModel(
        ZPCircularProgressProperty property,
        Function1<CardItem, ParamValue> scopeHolder
    ) {
        colorSource = scopeHolder.invoke(new ColorVariable(property != null ? property.getColor() : null));
        trackColorSource = scopeHolder.invoke(new ColorVariable(property != null ? property.getTrackColor() : null));
        trackWidthSource = scopeHolder.invoke(new ValueVariable(property != null ? property.getTrackWidth() : null));
        // The cap enum's value becomes a static-scope param, as DefaultLoaderModel makes its size's.
        ZPStrokeCap cap = property != null ? property.getStrokeCap() : null;
        strokeCapSource = scopeHolder.invoke(new ValueVariable(cap != null ? InputParamsKt.inputParam(ZPScope.Static, cap.getValue()) : null));
    }

    public ParamValue getTrackColor() {
        return trackColorSource;
    }

    public ParamValue getTrackWidth() {
        return trackWidthSource;
    }

    public ParamValue getStrokeCap() {
        return strokeCapSource;
    }

    @Override
    public ParamValue getColor() {
        return colorSource;
    }
}
