/*
 * Serves one stream from a cache directory and refuses to hand it out once closed. source() and
 * close() both lock the same instance, so a source() call that follows close() sees closed and
 * throws.
 */
package app.cache2

import app.imageloading.ImageUtils
import app.map.ComposeHelpersKt
import java.io.File
import storage.FileSystems
import storage.SourceStream

class FileCache(
    val diskCache: SourceStream?,
    directory: File,
    val listener: ComposeHelpersKt
) : CacheStore() {
    var closed = false

    init {
        // Construction fails with IllegalArgumentException if the path is missing or is a plain
        // file.
        require(directory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun source(): SourceStream {
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        // Without an open stream there is no file to open, so this fails with a NullPointerException
        return this.diskCache ?: FileSystems.system.open(null!!)
    }

    @Synchronized
    override fun close() {
        // The flag is set before the stream is closed, so even a failed close leaves the cache
        // unusable.
        this.closed = true
        this.diskCache?.let {
            ImageUtils.closeQuietly(it)
        }
    }

    override fun getDiskCache(): ComposeHelpersKt {
        return listener
    }
}
