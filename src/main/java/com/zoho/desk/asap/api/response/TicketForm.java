/*
 * Top-level Gson wrapper whose form key holds a TicketFormContent; form stays null if the key is
 * absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class TicketForm {

    @SerializedName("form")
    private TicketFormContent form;

    public TicketFormContent getForm() {
        return form;
    }

    public void setForm(TicketFormContent form) {
        this.form = form;
    }
}
