/*
 * Wraps a Uri, and tags with equal Uris compare equal.
 */
package app.ui2

import android.net.Uri

data class SourceTag(val uri: Uri)
