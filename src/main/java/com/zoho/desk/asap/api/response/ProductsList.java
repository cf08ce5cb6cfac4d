/*
 * Unwraps the data array of a products response into Product objects. The list starts empty, so an
 * absent key gives an empty list rather than null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ProductsList {

    @SerializedName("data")
    private ArrayList<Product> data = new ArrayList<>();

    public ArrayList<Product> getData() {
        return data;
    }

    public void setData(ArrayList<Product> data) {
        this.data = data;
    }
}
