/*
 * A ContentPart that also holds a producer function.
 */
package net.velsania

import http.PartMetadata

class LambdaPart(
    val producer: () -> Any?,
    content: () -> Unit,
    metadata: PartMetadata,
) : ContentPart(
    content = content,
    metadata = metadata
)
