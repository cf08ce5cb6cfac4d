package util;

/**
 * Hash and toString helpers that the compiled data classes share.
 */
public final class BooleanFormatter {
    private BooleanFormatter() {
    }

    /** One step of a data class hash: the running hash plus the float's bits, times the multiplier. */
    public static int combineFloat(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }
}
