/*
 * Callback that writes an option's key bytes and value into a digest.
 */
package app.cache;

import java.security.MessageDigest;

public interface OptionUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
