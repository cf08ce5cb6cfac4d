package com.zoho.accounts.externalportal;

import android.content.ComponentName;
import android.os.RemoteException;

import com.zoho.desk.asap.asap_tickets.databinders.TaggedDispatcher;

import app.ui.binding.PropertyHolder;

import tabs.RemoteStub;
import tabs.TabsServiceConnection;

import tabservice.ServiceInterface;
import tabservice.ServiceStub;

class ChromeTabUtil {
    public ChromeTabActivity$1 callback;
    public TabsServiceConnection connection;
    public ChromeTabActivity activity;
    public TaggedDispatcher service;
    public int color;
    public PropertyHolder session;
    public String url;

    public interface ServiceCallback {
    }

    public ChromeTabUtil() {
    }

    /**
     * Creates at most one session per bound service, and caches it. Returns null while unbound, or
     * when newSession fails or returns false.
     */
    public final PropertyHolder getSession() {
        if (this.service == null) {
            this.session = null;
        } else if (this.session == null) {
            ChromeTabUtil$1 sessionCallback = new ChromeTabUtil$1();
            RemoteStub remoteStub = new RemoteStub(sessionCallback);
            ServiceStub serviceStub = (ServiceStub) this.service.primary;
            boolean created = false;
            try {
                created = ((ServiceInterface) serviceStub).newSession(remoteStub);
            } catch (RemoteException e) {
            }
            if (created) {
                this.session = new PropertyHolder(serviceStub, remoteStub, (ComponentName) this.service.secondary);
            } else {
                this.session = null;
            }
        }
        return this.session;
    }

    /**
     * Does nothing without a connection. Unbind errors are ignored. Every field is cleared,
     * callback included, so a late onConnected returns early.
     */
    public final void unbind() {
        TabsServiceConnection connection = this.connection;
        if (connection == null) {
            return;
        }
        try {
            this.activity.unbindService(connection);
        } catch (Exception e) {
        }
        this.service = null;
        this.session = null;
        this.connection = null;
        this.callback = null;
    }
}
