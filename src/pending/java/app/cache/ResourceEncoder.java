/*
 * A file encoder that also chooses an encode strategy from the options.
 */
package app.cache;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends FileEncoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
