/*
 * Maps a product's id and productName keys to two string fields through Gson. Both are null when
 * absent, and no accessor changes them.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("id")
    private String id;

    @SerializedName("productName")
    private String productName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
