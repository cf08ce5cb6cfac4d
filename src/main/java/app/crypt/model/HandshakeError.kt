/*
 * Pairs a crypt error code with its optional causing exception.
 */
package app.crypt.model

import com.zoho.payload.encryptor.IAMCryptErrorCodes

class HandshakeError(val code: IAMCryptErrorCodes, val exception: Exception? = null)
