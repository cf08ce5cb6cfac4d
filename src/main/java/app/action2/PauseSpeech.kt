/*
 * Speech action carrying only an id, printed by toString as Pause(id=...).
 */
package app.action2

public data class PauseSpeech(
    public val id: String,
) : SpeechAction() {
    override fun toString(): String {
        return "Pause(id=$id)"
    }
}
