/*
 * Wraps the JSON data array of scoreboard entries; if the key is missing, the list starts out
 * empty rather than null.
 */
package com.zoho.desk.asap.api.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class ASAPScoreBoards {

    @SerializedName("data")
    var data:ArrayList<ASAPScoreBoard> = arrayListOf()

}
