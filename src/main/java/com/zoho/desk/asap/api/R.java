package com.zoho.desk.asap.api;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131952012;
    }
}
