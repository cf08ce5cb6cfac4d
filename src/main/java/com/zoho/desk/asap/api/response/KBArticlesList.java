/*
 * Unwraps the data array of an articles response into KBArticle objects. The list starts empty, so
 * a response without data gives an empty list instead of null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class KBArticlesList {

    @SerializedName("data")
    private ArrayList<KBArticle> data = new ArrayList<>();

    public ArrayList<KBArticle> getData() {
        return data;
    }

    public void setData(ArrayList<KBArticle> data) {
        this.data = data;
    }
}
