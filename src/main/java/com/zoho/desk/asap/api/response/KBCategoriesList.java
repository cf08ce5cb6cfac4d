/*
 * Unwraps the data array of a categories response into KBCategory objects, each of which may hold
 * its own child list. The data list starts empty when the key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class KBCategoriesList {

    @SerializedName("data")
    private ArrayList<KBCategory> data = new ArrayList<>();

    public ArrayList<KBCategory> getData() {
        return data;
    }

    public void setData(ArrayList<KBCategory> data) {
        this.data = data;
    }
}
