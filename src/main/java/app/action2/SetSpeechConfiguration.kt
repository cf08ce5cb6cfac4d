/*
 * Speech action pairing an id with pitch and speech-rate floats, printed by toString as
 * SetConfiguration(...).
 */
package app.action2

public data class SetSpeechConfiguration(
    public val id: String,
    public val pitch: Float,
    public val speechRate: Float,
) : SpeechAction() {
    override fun toString(): String {
        return "SetConfiguration(id=$id, pitch=$pitch, speechRate=$speechRate)"
    }
}
