package app.action2

/**
 * Url Share action to share the specified url content
 *
 * @property[url]:- The Specified url to share
 */
public data class OpenUrl(
    public val url: String,
) : ShareAction() {
    /**
     * Labelled Url rather than by class name in logs.
     */
    override fun toString(): String {
        return "Url(url=$url)"
    }
}
