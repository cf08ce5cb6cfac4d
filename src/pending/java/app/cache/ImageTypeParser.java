/*
 * Inspects image data to tell its type, from a buffer or a stream. It also reads an orientation
 * value from a stream using the given byte-array pool.
 */
package app.cache;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.pool.ByteArrayPool;

public interface ImageTypeParser {

    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) throws IOException;

    int getOrientation(InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException;
}
