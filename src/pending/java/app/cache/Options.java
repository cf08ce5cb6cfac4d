/*
 * Holds option values keyed by Option and returns each Option's default when no value is set. It
 * is itself a cache key. Equality and hashing follow the map contents. updateDiskCacheKey walks
 * the entries in map index order and hands each option's updater its UTF-8 key bytes and stored
 * value.
 */
package app.cache;

import java.security.MessageDigest;

import app.collection.PagerParams;
import app.util.ArrayMap;

public final class Options implements Key2 {
    public final ArrayMap values = new ArrayMap(0);

    public final Object getValue(Option option) {
        PagerParams simpleArrayMap = this.values;
        // Checking containsKey first means an explicitly stored null wins over the default.
        return simpleArrayMap.containsKey(option) ? simpleArrayMap.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            PagerParams simpleArrayMap = this.values;
            if (i < simpleArrayMap.size) {
                Option option = (Option) simpleArrayMap.keyAt(i);
                Object objValueAt = this.values.valueAt(i);
                OptionUpdater optionUpdater = option.updater;
                // Encodes the key once and caches it in the volatile field. Concurrent first calls
                // may each encode it, but they store equal bytes.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key2.CHARSET);
                }
                // The stored value is passed, not the option's default, so unset options add
                // nothing to the digest.
                optionUpdater.update(option.keyBytes, objValueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
