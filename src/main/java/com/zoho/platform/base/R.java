package com.zoho.platform.base;

public final class R {
    private R() {}
}
