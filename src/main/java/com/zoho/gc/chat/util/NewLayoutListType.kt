package com.zoho.gc.chat.util

import com.google.gson.reflect.TypeToken

/*
    Type Token to deserialize the list of layouts
 */

internal class NewLayoutListType : TypeToken<ArrayList<HashMap<String, Any>>>()
