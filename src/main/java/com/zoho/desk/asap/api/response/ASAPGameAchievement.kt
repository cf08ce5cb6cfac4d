/*
 * Gamification achievement read by Gson: the current and next level, plus points and badge count,
 * which are kept as strings rather than numbers.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPGameAchievement {
    @SerializedName("level")
    var level: ASAPGamificationLevel? = null

    @SerializedName("points")
    var points: String? = null

    @SerializedName("badgeCount")
    var badgeCount: String? = null

    @SerializedName("nextLevel")
    var nextLevel: ASAPGamificationLevel? = null

}
