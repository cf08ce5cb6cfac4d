package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class DepartmentsList {

    @SerializedName("data")
    var data: ArrayList<Department> = arrayListOf()
}
