/*
 * Singleton ScopeOptions with fixed equality rules: equals accepts the same reference, or another
 * DefaultOptions when each Preconditions.equal check on a pair of nulls passes.
 */
package auth.scope;

import common.Preconditions;
import api.ScopeOptions;

import java.util.Arrays;

public final class DefaultOptions implements ScopeOptions {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof DefaultOptions &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null) &&
                Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Every element is a constant, so every instance yields the same hash code.
        return Arrays.hashCode(new Object[]{
                Boolean.FALSE, Boolean.FALSE, null,
                Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
    }
}
