/*
 * With kind 0, it offers ScrollSignal on the owner's channel and does nothing when the channel is
 * null. Any other kind returns whether the owner is not idle.
 */
package app.chat.handlers

class ScrollHelperLambda(private val owner: SignalingNode, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val channel = owner.signalChannel
                channel?.trySend(ScrollSignal)
                return Unit
            }
            else -> return !owner.isIdle()
        }
    }
}
