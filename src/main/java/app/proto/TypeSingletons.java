package app.proto;

/**
 * The bottom-sheet actions without arguments that ActionExecutor hands to the UI: FIRST closes the
 * sheet, SECOND toggles it (OpenBottomSheet carries the open form).
 */
public final class TypeSingletons {
    /**
     * Two shared instances, both built through the same constructor.
     */
    public static final TypeSingletons FIRST = new TypeSingletons();
    public static final TypeSingletons SECOND = new TypeSingletons();

    public TypeSingletons() {
    }
}
