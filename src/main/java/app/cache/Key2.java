/*
 * Defines cache-key identity: equals and hashCode for lookups, and updateDiskCacheKey to feed key
 * bytes into a digest.
 */
package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {

    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
