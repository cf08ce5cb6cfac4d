/*
 * Receives one department's layouts and, for each layout, reflectively calls the ticket class's
 * preFillTicketFields with the shared extras, the department id and that layout's id. A missing
 * method or any invocation error is logged for that layout and the loop goes on. A layout-fetch
 * error is ignored.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.Layout;
import com.zoho.desk.asap.api.response.Layouts;

import java.lang.reflect.Method;
import java.util.List;

public final class PreFillLayoutCallback implements ZDPortalCallback.LayoutsCallback {
    public final String departmentId;
    public final CreateTicketDepartmentsCallback departments;

    public PreFillLayoutCallback(CreateTicketDepartmentsCallback departments, String departmentId) {
        this.departments = departments;
        this.departmentId = departmentId;
    }

    @Override
    public final void onLayoutsDownloaded(Layouts layouts) {
        CreateTicketDepartmentsCallback departments = this.departments;
        // Example: a department with 3 layouts leads to 3 preFillTicketFields calls, each with the
        // same extras and department id but a different layout id; the method is looked up again
        // on every pass.
        for (Layout l : layouts.getData()) {
            try {
                Class<?> c = departments.ticketClass;
                Method method = c.getDeclaredMethod("preFillTicketFields", List.class, String.class, String.class);
                method.invoke(departments.ticketClass, departments.extras, departmentId, l.getId());
            } catch (Exception e) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("No preFillTicketFields Method");
            }
        }
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {

    }
}
