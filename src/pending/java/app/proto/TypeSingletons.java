package app.proto;

import com.google.common.reflect.a_2;

public final class TypeSingletons extends a_2 {
    /**
     * Two shared instances, both built through the same constructor.
     */
    public static final TypeSingletons FIRST = new TypeSingletons();
    public static final TypeSingletons SECOND = new TypeSingletons();

    public TypeSingletons() {
        super(0);
    }
}
