/*
 * Holds one ticket template as parsed by Gson: its id and name, plus the departmentId and layoutId
 * it refers to, all kept as strings. The getters and setters only read and write the fields, and
 * any field whose key is absent stays null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class TicketTemplate {

    @SerializedName("id")
    private String id;

    @SerializedName("ticketTemplateName")
    private String ticketTemplateName;

    @SerializedName("departmentId")
    private String departmentId;

    @SerializedName("layoutId")
    private String layoutId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketTemplateName() {
        return ticketTemplateName;
    }

    public void setTicketTemplateName(String ticketTemplateName) {
        this.ticketTemplateName = ticketTemplateName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }
}
