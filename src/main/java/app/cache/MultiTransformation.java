/*
 * Chains several Transformation instances into one. transform runs them in list order, and each
 * one receives the previous one's output. Equality, hashing and the disk-cache digest all come
 * from the ordered list, so two chains match only when they hold equal members in the same order.
 */
package app.cache;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List transformations;

    /**
     * Rejects an empty argument list. The list wraps the given array, so the order passed in is
     * the order applied and hashed.
     */
    public MultiTransformation(Transformation... transformationArr) {
        if (transformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final Resource transform(GlideContext context, Resource original, int width, int height) {
        Resource resource = original;
        // With A then B: A's output is recycled once B returns a different resource, while the
        // caller's original is never recycled here because the first pass compares equal to it.
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            Resource resourceTransform = ((Transformation) it.next()).transform(context, resource, width, height);
            // Recycle intermediate results that are neither the original nor the new result.
            if (resource != null && !resource.equals(original) && !resource.equals(resourceTransform)) {
                resource.recycle();
            }
            resource = resourceTransform;
        }
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeds each member's key into the digest in list order, so reordering the members changes
        // the disk key.
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
        }
    }
}
