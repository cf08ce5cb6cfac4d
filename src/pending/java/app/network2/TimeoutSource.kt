/*
 * Wraps a source so that each read is forwarded and the cleanup after a failure, end of data or
 * close runs at most once. The closed flag decides which cleanup runs.
 */
package app.network2

import M4.p_2
import f9.c_2
import u9.C_2
import u9.J_2
import u9.L_2
import u9.j_2
import u9.l_2
import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutSource(
    val source: l_2,
    val timeout: p_2,
    val buffer: C_2
) : J_2 {
    var closed = false

    override fun P(sink: j_2, byteCount: Long): Long {
        val bytesRead = try {
            source.P(sink, byteCount)
        } catch (e: IOException) {
            // Only the first failure calls timeout.a(); the exception is rethrown either way.
            if (!closed) {
                closed = true
                timeout.a()
            }
            throw e
        }
        // The buffer is closed only on the first -1 result; later reads just return -1 again.
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                buffer.close()
            }
            return -1
        }

        // Copies the bytes just read into the sink's buffer, then emits them.
        sink.h(
            buffer.b,
            sink.b - bytesRead, bytesRead
        )
        buffer.e()
        return bytesRead
    }

    override fun b(): L_2 = source.b()

    @Throws(IOException::class)
    override fun close() {
        // Skipped when already closed or when c_2.i returns true, but source.close() runs on every
        // call.
        if (!closed && !c_2.i(this, TimeUnit.MILLISECONDS)) {
            closed = true
            timeout.a()
        }
        source.close()
    }
}
