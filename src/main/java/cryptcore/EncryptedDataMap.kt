/*
 * A key string and string-keyed value map, compared by content.
 */
package cryptcore

data class EncryptedDataMap(
    val encryptionKey: String,
    val encryptedValues: Map<String, Any>,
)
