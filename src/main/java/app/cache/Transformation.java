/*
 * Cache key that can also convert one resource into another for given dimensions.
 */
package app.cache;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key2 {
    Resource transform(GlideContext context, Resource resource, int width, int height);
}
