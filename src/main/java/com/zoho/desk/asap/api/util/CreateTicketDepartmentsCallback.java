/*
 * Opens the create-ticket screen once the department list has arrived. It stores the list on the
 * API instance and starts a layouts request per department with a PreFillLayoutCallback that reads
 * this object's ticket class and extras. It then reflectively gives the ticket class the
 * create-ticket callback and calls its show method with the activity. Nothing here waits for the
 * layout responses before show is called. A department-fetch error goes to the create-ticket
 * callback when one is set.
 */
package com.zoho.desk.asap.api.util;

import android.app.Activity;
import android.util.Log;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.api.response.DepartmentsList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class CreateTicketDepartmentsCallback implements ZDPortalCallback.DepartmensCallback {
    public final ZohoDeskAPIImpl apiImpl;
    /**
     * Read by PreFillLayoutCallback as the target of the reflective preFillTicketFields call;
     * extras is passed to that call as its List argument.
     */
    public final Class ticketClass;
    public final ArrayList extras;
    public final ZDPortalCallback.CreateTicketCallback ticketCallback;
    public final Activity activity;

    public CreateTicketDepartmentsCallback(ZohoDeskAPIImpl api, Class aClass, ArrayList extras, ZDPortalCallback.CreateTicketCallback ticketCallback, Activity activity) {
        this.apiImpl = api;
        this.ticketClass = aClass;
        this.extras = extras;
        this.ticketCallback = ticketCallback;
        this.activity = activity;
    }

    @Override
    public final void onDepartmentsDownloaded(DepartmentsList departments) {
        Class ticketClass = this.ticketClass;
        this.apiImpl.departmentList = departments;
        // One getLayouts request per department, keyed by departmentId; an empty list sends none
        // but still opens the ticket screen.
        for (Department d : departments.getData()) {
            String departmentId = d.getId();
            HashMap<String, String> params = new HashMap<>();
            params.put("departmentId", departmentId);
            ZDPortalAPI.getLayouts(new PreFillLayoutCallback(this, departmentId), params);
        }
        try {
            // Both methods are resolved by exact name and parameter types on the class itself,
            // since getDeclaredMethod skips inherited ones; invoke ignores the receiver for static
            // methods. Any reflective failure is only logged, so the screen does not open.
            Method setCallback = ticketClass.getDeclaredMethod("setCreateTicketCallback", ZDPortalCallback.CreateTicketCallback.class);
            setCallback.invoke(ticketClass, ticketCallback);

            Method openTicket = ticketClass.getDeclaredMethod("show", Activity.class);
            openTicket.invoke(ticketClass, activity);
        } catch (Exception e) {
            Log.i("112233",e.getMessage());
        }
    }

    @Override
    public final void onException(ZDPortalException zdPortalException) {
        if (ticketCallback != null) {
            ticketCallback.onException(zdPortalException);
        }
    }
}
