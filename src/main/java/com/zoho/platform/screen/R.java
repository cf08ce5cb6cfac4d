package com.zoho.platform.screen;

public final class R {
    public static final class string {
        public static int app_id = 2131952011;
        public static int app_name = 2131952012;
        public static int is_log_enabled = 2131952129;
    }
    public static final class xml {
      public static int platform_file_path = 2132148229;
    }

    // Private to prevent instantiation
    private R() {}
}
