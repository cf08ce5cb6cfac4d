/*
 * Lists error codes; INVALID_DATA is the only one defined.
 */
package com.zoho.bm.chat.network

enum class ERROR_CODE{
    INVALID_DATA
}
