package app.config

/** Whether debug-only behaviour (ClientConfigurer's body logging) is on; off unless set. */
object DebugFlags {
    @JvmField
    var enabled: Boolean = false
}
