package com.zoho.platform.common;

public final class R {
    private R() {}
}
