/*
 * Wraps an HttpDelegate as DelegateContent, passing its length, headers and status straight
 * through while exposing its body as a channel. The channel is picked once, at construction, from
 * the delegate's kind. Each getChannel call wraps that same channel through ErrorWrapper together
 * with the call context, length and block.
 */
package app.httpcall

import coroutines.CallDispatchers
import coroutines.Job2
import com.google.common.reflect.a_2
import content.EmptyContent
import content.ErrorWrapper
import writer.ChannelWriter
import http.ContentType
import http.HttpStatus
import io.ktor.utils.io.A_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.t
import net.velsania.DelegateContent
import net.velsania.HttpDelegate
import net.velsania.OutgoingContent

class StreamingCallDelegate(
    private val delegate: HttpDelegate,
    private val callContext: Job2,
    private val block: Function3<Any?, Any?, Any?, Any?>
) : DelegateContent() {

    // Source channel picked by the kind of the wrapped content
    private val channel: t = when (delegate) {
        is OutgoingContent -> a_2.a(delegate.bytes())
        is EmptyContent -> s_2.b.value as t
        is DelegateContent -> delegate.getChannel()
        is ChannelWriter -> {
            // A ChannelWriter has no ready channel, so one is built here from callContext, with
            // the delegate's write callback feeding it.
            A_2.b(
                CallDispatchers,
                callContext,
                true
            ) { event -> delegate.write(event.a) }.b
        }
    }

    override fun getContentLength(): Long? = delegate.getContentLength()

    override fun getHeaders(): ContentType = delegate.getHeaders()

    override fun getStatus(): HttpStatus? = delegate.getStatus()

    override fun getChannel(): t {
        return ErrorWrapper.wrap(
            channel,
            callContext,
            delegate.getContentLength(),
            block
        )
    }
}
