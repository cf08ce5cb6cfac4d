package com.zoho.desk.asap.asap_tickets.utils;

public enum ZDTicketStatus {
    open,
    closed,
    onhold
}
