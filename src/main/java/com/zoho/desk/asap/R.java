package com.zoho.desk.asap;

public final class R {
    private R() {
    }

    public static final class array {
        public static int artifactCopyRightInfo = 2130903040;
        public static int artifacts = 2130903041;
        public static int licenseUrls = 2130903046;
    }

    public static final class color {
        public static int black = 2131099683;
        public static int green = 2131099805;
        public static int ic_launcher_background = 2131099808;
        public static int purple_200 = 2131100493;
        public static int purple_500 = 2131100494;
        public static int purple_700 = 2131100495;
        public static int teal_200 = 2131100854;
        public static int teal_700 = 2131100855;
    }

    public static final class drawable {
        public static int app_bar_help = 2131230850;
        public static int app_bar_profile = 2131230851;
        public static int app_bar_settings = 2131230852;
        public static int food_home_banner = 2131230976;
        public static int food_menu_1 = 2131230977;
        public static int food_menu_2 = 2131230978;
        public static int food_menu_3 = 2131230979;
        public static int food_menu_4 = 2131230980;
        public static int home_icon = 2131230983;
        public static int hsbc_logo = 2131230984;
        public static int ic_back_arrow = 2131230987;
        public static int ic_bot = 2131230989;
        public static int ic_cancel_policy = 2131230996;
        public static int ic_cancelation_policy = 2131230997;
        public static int ic_cart = 2131230998;
        public static int ic_chat = 2131230999;
        public static int ic_clear = 2131231000;
        public static int ic_community = 2131231004;
        public static int ic_customization = 2131231005;
        public static int ic_edit = 2131231006;
        public static int ic_faq = 2131231007;
        public static int ic_help = 2131231008;
        public static int ic_helpcenter = 2131231009;
        public static int ic_history = 2131231010;
        public static int ic_home = 2131231011;
        public static int ic_launcher_foreground = 2131231014;
        public static int ic_left_divider_decorator = 2131231016;
        public static int ic_location = 2131231017;
        public static int ic_logo = 2131231018;
        public static int ic_message = 2131231022;
        public static int ic_my_order = 2131231027;
        public static int ic_profile = 2131231031;
        public static int ic_profile_large = 2131231032;
        public static int ic_reset = 2131231033;
        public static int ic_right_arrow = 2131231034;
        public static int ic_right_divider_decorator = 2131231035;
        public static int ic_rupee = 2131231036;
        public static int ic_rupee_symbol = 2131231037;
        public static int ic_sad_image = 2131231038;
        public static int ic_search = 2131231039;
        public static int ic_setting = 2131231041;
        public static int ic_settings = 2131231042;
        public static int ic_splash_logo = 2131231043;
        public static int ic_splash_logo_old = 2131231044;
        public static int ic_success = 2131231046;
        public static int ic_text_file = 2131231047;
        public static int ic_tick = 2131231048;
        public static int ic_ticket = 2131231049;
        public static int ic_timer = 2131231050;
        public static int mobikwik_logo = 2131231087;
        public static int offer_banner = 2131231140;
        public static int offer_banner_2 = 2131231141;
        public static int payment_option_g_pay = 2131231142;
        public static int payment_option_lazy_pay = 2131231143;
        public static int payment_option_paytm = 2131231144;
        public static int payment_option_phone_pe = 2131231145;
        public static int payment_option_visa = 2131231146;
        public static int payment_success_header_header_image = 2131231147;
        public static int popular_food_item = 2131231151;
        public static int product_feature_banner_1 = 2131231152;
        public static int product_feature_banner_2 = 2131231153;
        public static int product_feature_banner_3 = 2131231154;
        public static int product_feature_banner_4 = 2131231155;
        public static int product_feature_banner_5 = 2131231156;
        public static int product_feature_banner_6 = 2131231157;
        public static int product_feature_banner_7 = 2131231158;
        public static int product_feature_bg = 2131231159;
        public static int product_feature_image_bg = 2131231160;
        public static int product_feature_image_bg_horizondal = 2131231161;
        public static int submit_ticket_card_bg = 2131231172;
        public static int track_order_map = 2131231177;
        public static int zdp_ic_home_logo = 2131231354;
    }

    public static final class id {
        public static int SplashScreenImage = 2131361805;
    }

    public static final class layout {
        public static int splash_screen = 2131558581;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class string {
        public static int DeskPortal_Community_addTopic_homeDescription = 2131951690;
        public static int DeskPortal_Dashboard_addTopic_button = 2131951728;
        public static int DeskPortal_Dashboard_addticket_homeDescription = 2131951730;
        public static int DeskPortal_Dashboard_answer_bot_homeDescription = 2131951733;
        public static int DeskPortal_Dashboard_bm_homeDescription = 2131951734;
        public static int DeskPortal_Dashboard_community_homeDescription = 2131951736;
        public static int DeskPortal_Dashboard_gc_homeDescription = 2131951738;
        public static int DeskPortal_Dashboard_header_description = 2131951740;
        public static int DeskPortal_Dashboard_helpcenter_homeDescription = 2131951741;
        public static int DeskPortal_Dashboard_livechat_homeDescription = 2131951744;
        public static int DeskPortal_Dashboard_recentTickets_viewAll = 2131951748;
        public static int DeskPortal_Dashboard_search_placeholder = 2131951749;
        public static int DeskPortal_Errormsg_helpcenter_unauthorized = 2131951764;
        public static int DeskPortal_Errormsg_helpcenter_unavailable = 2131951765;
        public static int app_name = 2131952012;
    }

    public static final class style {
        public static int SplashScreenTheme = 2132017612;
        public static int Theme_asap_food_demo_application = 2132017847;
    }

    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;
    }
}
