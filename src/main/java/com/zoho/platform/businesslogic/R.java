package com.zoho.platform.businesslogic;

public final class R {
    private R() {}
}
