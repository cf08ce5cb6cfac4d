package com.zoho.platform.logger;

public final class R {
    private R() {}
}
