/*
 * Speech action carrying only an id, printed by toString as Resume(id=...).
 */
package app.action2

public data class ResumeSpeech(
    public val id: String,
) : SpeechAction() {
    override fun toString(): String {
        return "Resume(id=$id)"
    }
}
