/*
 * Writes a resource to a file under the given options, reporting success.
 */
package app.cache;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object resource, File file, Options options);
}
