/*
 * Gson type token for a list of string-keyed maps, keeping the generic type that erasure drops.
 */
package com.zoho.answerbot.chat.util

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

internal class NewLayoutListTypeToken :
    TypeToken<ArrayList<HashMap<String, Any>>>()
