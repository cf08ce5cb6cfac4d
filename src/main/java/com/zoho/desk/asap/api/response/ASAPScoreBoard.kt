/*
 * Holds one scoreboard entry parsed by Gson; pointsEarned is kept as text, so callers must parse
 * it before doing arithmetic.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPScoreBoard {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("pointsEarned")
    var pointsEarned: String? = null
}
