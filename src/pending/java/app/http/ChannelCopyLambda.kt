package app.http

import e7.b_2
import e7.f_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.o_2

@JvmSuppressWildcards
@Suppress("UNCHECKED_CAST")
suspend fun ChannelCopyLambda(owner: b_2, transform: suspend (ByteArray, Int, Int) -> Unit) {
    val channel = f_2.a(owner) as ByteReadChannel
    val destination = channel as o_2
    val buffer = ByteArray(4096)
    
    // Nothing is read when o() already reports true.
    if (destination.o()) {
        return
    }
    
    // Hand each chunk to the transform until the channel closes or a read yields nothing
    var bytesRead = destination.t(buffer, 0, buffer.size)
    while (bytesRead > 0) {
        // Only the first bytesRead bytes are valid, because the same 4096-byte buffer is reused
        // for every read.
        transform(buffer, 0, bytesRead)
        if (destination.o()) {
            return
        }
        bytesRead = destination.t(buffer, 0, buffer.size)
    }
}
