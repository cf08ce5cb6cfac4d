package ui.events

/**
 * The text-to-speech events a speak session fires ([ZPActionHandler.type]), as
 * TtsController names each kind.
 */
sealed class ActionSource : ActionType() {
    object ON_SPEAK : ActionSource()
    object ON_PAUSE : ActionSource()
    object ON_RESUME : ActionSource()
    object ON_STOP : ActionSource()
    object ON_DONE : ActionSource()
    object ON_ERROR : ActionSource()
    object X_PAUSEDEVENT : ActionSource()
    object X_CURRENTSTATE : ActionSource()
    object X_INITSPEECHERROR : ActionSource()
    object Y_RANGESTART : ActionSource()
    object Z_WARNING : ActionSource()
}
