/*
 * Community settings bound by Gson: a landing page, a default topic type and the list of allowed
 * topic types. The values are stored as received, and nothing checks that the default appears in
 * topicTypes.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CommunityPreference {
    @SerializedName("landingPage")
    private String landingPage;

    @SerializedName("defaultTopicType")
    private String defaultTopicType;

    /**
     * Starts empty, so a response without topicTypes gives an empty list instead of null.
     */
    @SerializedName("topicTypes")
    private ArrayList<String> topicTypes = new ArrayList<>();

    public String getDefaultTopicType() {
        return defaultTopicType;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public ArrayList<String> getTopicTypes() {
        return topicTypes;
    }

    public void setDefaultTopicType(String defaultTopicType) {
        this.defaultTopicType = defaultTopicType;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setTopicTypes(ArrayList<String> topicTypes) {
        this.topicTypes = topicTypes;
    }
}
