/*
 * A named option with a default value and an updater that writes it into disk-cache keys. Identity
 * rests on the key string alone: equals and hashCode ignore value and updater, so two options with
 * the same key are the same map entry. keyBytes caches the encoded key and is filled lazily by
 * Options.
 */
package app.cache;

import android.text.TextUtils;

import app.text.BooleanFormatter;
import app.ui.util.CompatUtils;

public final class Option {
    public static final CompatUtils NO_OP_UPDATER = new CompatUtils(26);

    public final String key;

    public final Object value;

    public final OptionUpdater updater;

    public volatile byte[] keyBytes;

    public Option(String key, Object obj, OptionUpdater updater) {
        // Rejects null or empty keys, since the key alone drives equality and hashing.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = obj;
        this.updater = updater;
    }

    /**
     * The value comes first and the key second, the reverse of the constructor.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return BooleanFormatter.format(this.key, "'}", new StringBuilder("Option{key='"));
    }
}
