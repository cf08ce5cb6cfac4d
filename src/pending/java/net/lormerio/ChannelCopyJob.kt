package net.lormerio

import io.ktor.utils.io.o_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.q_2
import io.ktor.utils.io.y_2
import app.shared.d_2

// Copies source into destination without a limit; a failure is handed back to the source.
fun channelCopyJob(source: p_2, destination: q_2): suspend y_2.() -> Unit = {
    try {
        // Long.MAX_VALUE sets no byte limit; any Throwable raised while copying is caught and
        // passed to the source.
        d_2.j(source, destination, Long.MAX_VALUE)
    } catch (e: Throwable) {
        (source as o_2).a(e)
    }
}
