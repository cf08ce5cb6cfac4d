/*
 * Holds the community module's process-wide state in a lazily created single instance: its
 * configuration plus initialized, enabled and clearDataRegistered flags. checkInitialized reports
 * the initialized flag and logs a message when it is false. The static getTopicTypeStyle maps a
 * topic type string to the icon, tint colour and label used to show it, picking darker or lighter
 * colours from the current theme.
 */
package com.zoho.desk.asap.asap_community.utils;

import android.graphics.Color;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import kotlin.Triple;

public class CommunityManager {
    public static CommunityManager instance;
    public ZDPCommunityConfiguration configuration;
    /**
     * All three flags start false, and nothing in this class sets them.
     */
    public boolean initialized = false;
    public boolean enabled = false;
    public boolean clearDataRegistered = false;

    /**
     * Returns a Triple of (drawable id, colour, string id). Matching is exact and case-sensitive,
     * and a null or unknown type keeps the defaults. For example, "IDEA" gives the idea icon and
     * label with the colour rgb(243, 151, 13) in both themes, while "idea" falls through to the
     * generic topic type style.
     */
    public static Triple<Integer, Integer, Integer> getTopicTypeStyle(String str) {
        int resId = R.drawable.zdp_ic_topic_type;
        // The theme is checked in each branch, so the colour follows whatever DeskCommonUtil
        // reports at the time of the call.
        int color = DeskCommonUtil.getInstance().isDarkTheme() ? Color.rgb(168, 176, 189) : Color.rgb(100, 113, 150);
        int resId2 = R.string.DeskPortal_Community_Label_topic_type;
        if ("DISCUSSION".equals(str)) {
            resId2 = R.string.DeskPortal_Community_topic_type_discussion;
            resId = R.drawable.zdp_ic_topic_discussion;
            color = DeskCommonUtil.getInstance().isDarkTheme() ? Color.rgb(71, 157, 255) : Color.rgb(0, 133, 229);
        } else if ("ANNOUNCEMENT".equals(str)) {
            resId2 = R.string.DeskPortal_Community_topic_type_announcement;
            resId = R.drawable.zdp_ic_topic_announcement;
            color = DeskCommonUtil.getInstance().isDarkTheme() ? Color.rgb(255, 149, 0) : Color.rgb(206, 71, 3);
        } else if ("QUESTION".equals(str)) {
            resId2 = R.string.DeskPortal_Community_topic_type_question;
            resId = R.drawable.zdp_ic_topic_question;
            color = DeskCommonUtil.getInstance().isDarkTheme() ? Color.rgb(74, 192, 100) : Color.rgb(6, 137, 52);
        } else if ("IDEA".equals(str)) {
            resId2 = R.string.DeskPortal_Community_topic_type_idea;
            resId = R.drawable.zdp_ic_topic_idea;
            color = Color.rgb(243, 151, 13);
        } else if ("PROBLEM".equals(str)) {
            resId = R.drawable.zdp_ic_topic_problem;
            // PROBLEM and UNREPLIEDPOSTS take their labels from the common module's resources, not
            // the community module's.
            resId2 = com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Problem;
            color = DeskCommonUtil.getInstance().isDarkTheme() ? Color.rgb(255, 107, 107) : Color.rgb(222, 53, 53);
        } else if ("UNREPLIEDPOSTS".equals(str)) {
            resId = R.drawable.zdp_ic_topic_unreplied;
            resId2 = com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Unreplied;
            color = DeskCommonUtil.getInstance().isDarkTheme() ? Color.rgb(123, 154, 234) : Color.rgb(27, 69, 173);
        }
        // The order is icon, colour, label, so resId2, the label, comes last.
        return new Triple<>(Integer.valueOf(resId), Integer.valueOf(color), Integer.valueOf(resId2));
    }

    /**
     * Only logs; callers decide what to do based on the returned flag.
     */
    public boolean checkInitialized() {
        if (!this.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Community SDK is not yet initDesk.");
        }
        return this.initialized;
    }

    /**
     * Creates the instance on the first call and returns that same object on every call after it.
     */
    public static CommunityManager getInstance() {
        if (instance == null) {
            instance = new CommunityManager();
        }
        return instance;
    }
}
