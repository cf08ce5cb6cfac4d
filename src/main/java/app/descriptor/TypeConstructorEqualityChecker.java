/*
 * Compares two type constructors with their own equals after rejecting null arguments; a null
 * raises IllegalArgumentException whose message names the parameter, 'a' or 'b'.
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public final class TypeConstructorEqualityChecker implements KotlinTypeChecker.TypeConstructorEquality {

    @Override
    public final boolean equals(TypeConstructor a, TypeConstructor b) {
        if (a == null) {
            throwArgumentException(0);
            // Never reached: throwArgumentException always throws.
            throw null;
        }
        if (b == null) {
            throwArgumentException(1);
            throw null;
        }
        return a.equals(b);
    }

    public static void throwArgumentException(int paramIndex) {
        // Index 1 maps to 'b'; every other index, including 0, maps to 'a'.
        String name = paramIndex != 1 ? "a" : "b";
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", name, "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1", "equals");
        throw new IllegalArgumentException(message);
    }
}
