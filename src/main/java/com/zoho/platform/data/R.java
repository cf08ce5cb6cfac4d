package com.zoho.platform.data;

public final class R {
    private R() {}
}
