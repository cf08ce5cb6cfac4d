package com.zoho.platform.database;

public final class R {
    private R() {}
}
