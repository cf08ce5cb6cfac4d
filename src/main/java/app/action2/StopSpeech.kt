/*
 * Speech action carrying only an id, printed by toString as Stop(id=...).
 */
package app.action2

public data class StopSpeech(
    public val id: String,
) : SpeechAction() {
    override fun toString(): String {
        return "Stop(id=$id)"
    }
}
