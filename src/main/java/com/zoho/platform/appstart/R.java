package com.zoho.platform.appstart;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher = 2131231013;
    }
}
