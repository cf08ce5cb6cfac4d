/*
 * Unwraps the data array of a departments response into Department objects. Because data starts as
 * an empty list, a response without that key gives an empty list, not null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DepartmentsList {

    @SerializedName("data")
    private ArrayList<Department> data = new ArrayList<>();

    public ArrayList<Department> getData() {
        return data;
    }

    public void setData(ArrayList<Department> data) {
        this.data = data;
    }
}
