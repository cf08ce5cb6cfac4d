package com.zoho.desk.asap.asap_tickets.utils;

public class ZDPTicketConfiguration {

    private boolean isTicketChannelAllowed = true;
    private boolean isHappinessThreadAllowed = true;
    private boolean isTicketFilterAllowed = true;
    private boolean isTicketDetailSearchAllowed = true;
    private boolean isReplyAllowed = true;
    private boolean isCommentAllowed = true;
    private boolean isCommentEditAllowed = true;
    private boolean isCommentDeleteAllowed = true;
    private boolean isTicketUpdateAllowed = true;
    private boolean isTicketPropertiesAllowed = true;
    private boolean isAddTicketAllowed = true;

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

    public boolean isReplyAllowed() {
        return isReplyAllowed;
    }

    public boolean isCommentAllowed() {
        return isCommentAllowed;
    }

    public boolean isCommentEditAllowed() {
        return isCommentEditAllowed;
    }

    public boolean isCommentDeleteAllowed() {
        return isCommentDeleteAllowed;
    }

    public boolean isTicketUpdateAllowed() {
        return isTicketUpdateAllowed;
    }

    public boolean isTicketPropertiesAllowed() {
        return isTicketPropertiesAllowed;
    }

    public boolean isAddTicketAllowed() {
        return isAddTicketAllowed;
    }
}
