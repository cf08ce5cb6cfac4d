package com.zoho.platform.nativesdkcore;

public final class R {
    private R() {}
}
