package app.action2

/**
 * Share Files action to share multiple files using provided mimeType
 *
 * @property[files]:- List of file paths to be shared.
 * @property[mimeType]:- Optional mimeType to specify the type of share.
 */
public data class ShareFiles(
    public val mimeType: String?,
    public val files: List<String>,
) : ShareAction() {
    /**
     * A null mimeType contributes 0, keeping hashing consistent with the generated equals over
     * both fields.
     */
    override fun hashCode(): Int {
        return files.hashCode() * 31 + (mimeType?.hashCode() ?: 0)
    }

    /**
     * Labelled Data, with files listed before mimeType.
     */
    override fun toString(): String {
        return "Data(files=$files, mimeType=$mimeType)"
    }
}
