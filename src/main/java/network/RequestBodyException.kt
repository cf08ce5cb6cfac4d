package network

/** Named by RestApiCodec.writeRequestBody's @Throws. */
class RequestBodyException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
