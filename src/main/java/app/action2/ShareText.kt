package app.action2

/**
 * Share Text action to share plain content
 *
 * @property[text]:- Plain text content to be shared.
 */
public data class ShareText(
    public val text: String,
) : ShareAction() {
    /**
     * Prints the whole shared text, so logged output contains the content.
     */
    override fun toString(): String {
        return "Text(text=$text)"
    }
}
