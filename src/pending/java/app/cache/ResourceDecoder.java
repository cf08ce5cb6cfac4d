/*
 * Reports whether a source can be decoded under the given options, and decodes it into a resource.
 */
package app.cache;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {

    boolean handles(Object obj, Options options) throws IOException;

    Resource decode(Object obj, int i, int i2, Options options) throws IOException;
}
