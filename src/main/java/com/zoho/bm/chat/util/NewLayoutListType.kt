/*
 * Gson type token that keeps the generic list-of-maps type for deserialization.
 */
package com.zoho.bm.chat.util

import com.google.gson.reflect.TypeToken

internal class NewLayoutListType : TypeToken<ArrayList<HashMap<String,Any>>>() {
}
