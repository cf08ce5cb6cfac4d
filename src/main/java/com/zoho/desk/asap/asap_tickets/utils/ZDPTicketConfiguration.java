package com.zoho.desk.asap.asap_tickets.utils;

public class ZDPTicketConfiguration {

    private boolean isTicketChannelAllowed = true;
    private boolean isHappinessThreadAllowed = true;
    private boolean isTicketFilterAllowed = true;
    private boolean isTicketDetailSearchAllowed = true;

    public boolean isTicketChannelAllowed() {
        return isTicketChannelAllowed;
    }

    public boolean isHappinessThreadAllowed() {
        return isHappinessThreadAllowed;
    }

    public boolean isTicketFilterAllowed() {
        return isTicketFilterAllowed;
    }

    public boolean isTicketDetailSearchAllowed() {
        return isTicketDetailSearchAllowed;
    }
}
