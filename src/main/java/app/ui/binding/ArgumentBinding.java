/*
 * Resolves one platform argument into a name and a bindable value. The name is read from the
 * argument. The value comes from passing the argument's input param, wrapped with an all-null
 * default, to the caller's scope resolver.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.type.TypedValue;
import com.zoho.desk.platform.proto.type.ZPArgument;
import com.zoho.desk.platform.proto.type.ZPInputParam;

import app.ui.callbacks.ParamValue;
import app.ui.callbacks.ValueVariable;
import kotlin.jvm.functions.Function1;

public final class ArgumentBinding {
    public final String name;
    public final ParamValue value;

    public ArgumentBinding(
        final ZPArgument argument,
        final Function1<? super ValueVariable, ParamValue> scopeVariableResolver
    ) {
        String argumentName;
        // A null argument or a null argument name both give an empty string, so name is never
        // null.
        if (argument == null || (argumentName = argument.getArgumentName()) == null) {
            argumentName = "";
        }
        this.name = argumentName;

        ZPInputParam inputParam = argument != null ? argument.getParam_() : null;
        TypedValue defaultValue = new TypedValue(null, null, null, null, null, null, null, null, null, null, null, okio.ByteString.EMPTY);
        // The resolver is called even when inputParam is null, so value is whatever the resolver
        // returns for the default alone.
        ParamValue anyResolver = scopeVariableResolver.invoke(new ValueVariable(inputParam, defaultValue));
        this.value = anyResolver;
    }
}
