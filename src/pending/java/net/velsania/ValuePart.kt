/*
 * A ContentPart that also holds a string value.
 */
package net.velsania

import http.PartMetadata

class ValuePart(
    val value: String,
    content: () -> Unit,
    metadata: PartMetadata,
) : ContentPart(
    content = content,
    metadata = metadata
)
