/*
 * Forwards byte ranges unchanged to the wrapped file output stream.
 */
package app.action

import java.io.FileOutputStream

class StreamWriter(
    private val stream: FileOutputStream
) {
    fun write(buffer: ByteArray, offset: Int, length: Int) {
        stream.write(buffer, offset, length)
    }
}
