/*
 * Several suspend pipeline steps share one two-argument suspend function, and kind picks which one
 * runs. Some steps build a value and emit it into the FlowCollector in p1. Others pass an HTTP
 * payload to the next stage through PipelineCall.proceedWith. The error-handling steps give the
 * unwrapped failure to ContentHolder.processException and rethrow it. The last step decodes a
 * response body by content type and charset.
 */
package app.chat.handlers

import com.squareup.wire.parseHeaderValue
import com.zoho.desk.asap.api.localdata.SessionHelper
import content.ErrorWrapper
import flow.FlowCollector
import httpcall.HttpResponse
import httpclient.ClientPlugin
import httpheaders.CharsetOrder
import httprequest.HttpRequestBuilder
import httpresponse.ContentNegotiationResult
import httputil.contentType
import java.nio.charset.Charset
import ui.navigation.NavigationLambda
import negotiation.ContentDecoder
import negotiation.ContentDecoderLogging
import app.ui.list.PipelineCall
import processor.ContentNegotiator
import processor.PipelineEvent
import processor.PipelineSubject
import processor.ProcessorState
import scope.EventScope
import validation.ContentHolder
import validation.ErrorContext
import validation.ObserverLogger
import validation.ResponseTransformer

// Each kind is a separate stage; stage and block hold what that stage captured.
class PipelineStageLambda(
    val kind: Int,
    val stage: Any?,
    val block: Any?
) : suspend (Any?, Any?) -> Any? {
    /**
     * The result is Unit except for kind 5, which returns the block's result, and kind 8, which
     * returns the transformed HttpResponse.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores p2 and gives the stage action a ViewOffsetCallback over block, the p1
            // holder and 1.
            0 -> {
                val pipeline = p1 as DetailLayoutHolder
                (stage as PipelineAction).invoke(
                    ViewOffsetCallback(block as BaseListBinder, pipeline, 1)
                )
                Unit
            }

            // Emission waits for the suspend block to map p2, so a failure in the block emits
            // nothing.
            1 -> {
                (p1 as FlowCollector<Any?>).emit((block as suspend (Any?) -> Any?).invoke(p2))
                Unit
            }

            2 -> {
                val call = p1 as PipelineCall
                val payload = p2
                // A non-null payload that is not an HttpResponse ends here with an
                // IllegalStateException that names its class.
                if (payload !is HttpResponse) {
                    error("Error: HttpClientCall expected, but found $payload(${payload!!::class}).")
                }
                // The plugin's request step runs on the payload's current response, and its output
                // replaces that response before the same payload is passed on.
                val response = (block as ClientPlugin).request.execute(Unit, payload.response)
                payload.response = response
                call.proceedWith(payload)
                Unit
            }

            3 -> {
                (p1 as FlowCollector<Any?>).emit(
                    PipelineEvent(block as EventScope, p2 as PipelineSubject)
                )
                Unit
            }

            4 -> {
                val collector = p1 as FlowCollector<Any?>
                val pipeline = p2 as ProcessorState
                val config = pipeline.config
                val holder = block as ContentNegotiator
                // The helper wraps the negotiator, the state's config and the negotiator's
                // resource, and it is emitted with the config's channel.
                val helper = SessionHelper(holder, pipeline.config, holder.resource)
                collector.emit(
                    PipelineSubject(
                        config.channel,
                        helper
                    )
                )
                Unit
            }

            // Kind 5 forwards both arguments unchanged to the stored block.
            5 -> (block as suspend (Any?, Any?) -> Any?)
                .invoke(p1, p2)

            6 -> {
                val call = p1 as PipelineCall
                val payload = p2
                val holder = block as ContentHolder
                try {
                    // Logging comes before proceedWith, so it runs even when a later stage fails.
                    val context = call.context as HttpRequestBuilder
                    context.logger.log(ObserverLogger.marker, NavigationLambda(holder, 12))
                    call.proceedWith(payload)
                } catch (cause: Throwable) {
                    // Failures from logging or from later stages are unwrapped and reported with
                    // the request builder as context. The unwrapped error is rethrown, not the
                    // original.
                    val error = ErrorWrapper.unwrap(cause)
                    val context = ErrorContext(call.context as HttpRequestBuilder)
                    holder.processException(error, context)
                    throw error
                }
                Unit
            }

            7 -> {
                val call = p1 as PipelineCall
                val payload = p2 as ContentNegotiationResult
                val holder = block as ContentHolder
                try {
                    call.proceedWith(payload)
                } catch (cause: Throwable) {
                    val error = ErrorWrapper.unwrap(cause)
                    // Unlike kind 6, the error context here comes from the HttpResponse that the
                    // call carries.
                    val context = (call.context as HttpResponse).context()
                    holder.processException(error, context)
                    throw error
                }
                Unit
            }

            8 -> {
                val result = (p1 as ResponseTransformer)
                    .transform(p2 as HttpRequestBuilder) as HttpResponse
                (block as ContentHolder).validateResponse(result.response)
                result
            }

            else -> {
                val call = p1 as PipelineCall
                val payload = p2 as ContentNegotiationResult
                val state = payload.typeInfo
                // With no Content-Type, the branch logs and returns Unit without ever calling
                // proceedWith.
                val headerValue = (call.context as HttpResponse).response.contentType() ?: run {
                    ContentDecoderLogging.logger.log(
                        "Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin"
                    )
                    return Unit
                }
                val response = call.context as HttpResponse
                // First supported charset from Accept-Charset in sorted order; "*" picks the default.
                val defaultCharset = Charsets.UTF_8
                var found: Charset? = null
                // Accept-Charset is read from the response's context headers. For example, if
                // CharsetOrder puts "x-none" before "ISO-8859-1", the unsupported "x-none" is
                // skipped and ISO-8859-1 wins. If nothing matches, UTF-8 is used.
                for (token in parseHeaderValue(response.context().headers().get("Accept-Charset"))
                    .sortedWith(CharsetOrder())) {
                    val name = token.value
                    if (name == "*") {
                        found = defaultCharset
                        break
                    }
                    if (Charset.isSupported(name)) {
                        found = Charset.forName(name)
                        break
                    }
                }
                val charset = found ?: defaultCharset
                // A null decode result returns Unit without proceeding. Otherwise the decoded
                // value goes on in a new result that keeps the same typeInfo.
                val decoded = (block as ContentDecoder)
                    .decode(
                        response.context().url(),
                        state,
                        payload.body,
                        headerValue,
                        charset
                    ) ?: return Unit
                call.proceedWith(ContentNegotiationResult(state, decoded))
                Unit
            }
        }
    }
}
