package com.zoho.desk.platform.sdk.view;

public final class R {

    private R() {
        super();
    }

    public static final class animator {

        public static int z_platform_fade_in = 2130837542;

        public static int z_platform_fade_out = 2130837543;

        private animator() {
            super();
        }
    }

    public static final class array {

        public static int com_google_android_gms_fonts_certs = 2130903042;

        public static int com_google_android_gms_fonts_certs_dev = 2130903043;

        public static int com_google_android_gms_fonts_certs_prod = 2130903044;

        public static int preloaded_fonts = 2130903047;

        private array() {
            super();
        }
    }

    public static final class color {

        public static int bottomSheetBg = 2131099684;

        private color() {
            super();
        }
    }

    public static final class drawable {

        public static int ic_zplatform_calendar = 2131231054;

        public static int ic_zplatform_close = 2131231055;

        public static int ic_zplatform_default = 2131231056;

        public static int ic_zplatform_down = 2131231057;

        public static int ic_zplatform_image_circled = 2131231058;

        public static int ic_zplatform_navigation_back = 2131231059;

        public static int ic_zplatform_no_data = 2131231060;

        public static int ic_zplatform_search = 2131231061;

        public static int ic_zplatform_tab_indicator = 2131231062;

        public static int ic_zplatform_unassigned = 2131231063;

        private drawable() {
            super();
        }
    }

    public static final class font {

        public static int roboto = 2131296256;

        public static int roboto_bold = 2131296257;

        public static int roboto_heavy = 2131296258;

        public static int roboto_italic = 2131296259;

        public static int roboto_light = 2131296260;

        public static int roboto_medium = 2131296261;

        public static int roboto_regular = 2131296263;

        private font() {
            super();
        }
    }

    public static final class id {

        public static int bottom_navigation_wrapper = 2131361922;

        public static int container = 2131361983;

        public static int container_wrapper = 2131361984;

        public static int error_wrapper = 2131362076;

        public static int fragment_wrapper = 2131362169;

        public static int header_wrapper = 2131362185;

        public static int list_wrapper = 2131362265;

        public static int top_navigation_toolbar_wrapper = 2131362627;

        public static int top_navigation_wrapper = 2131362628;

        public static int z_platform_appbar_layout = 2131362692;

        public static int z_platform_bottom_navigation_wrapper = 2131362693;

        public static int z_platform_bottom_sheet_container = 2131362694;

        public static int z_platform_collapsing_toolbar = 2131362695;

        public static int z_platform_container_wrapper = 2131362696;

        public static int z_platform_content_wrapper = 2131362697;

        public static int z_platform_coordinator_layout = 2131362698;

        public static int z_platform_drawer_layout = 2131362699;

        public static int z_platform_edit_list_scroll_view = 2131362700;

        public static int z_platform_error_wrapper = 2131362701;

        public static int z_platform_floating_wrapper = 2131362702;

        public static int z_platform_header_wrapper = 2131362703;

        public static int z_platform_image_view = 2131362704;

        public static int z_platform_keyboard_accessory_wrapper = 2131362705;

        public static int z_platform_layout = 2131362706;

        public static int z_platform_list_wrapper = 2131362707;

        public static int z_platform_navigation_view_wrapper = 2131362708;

        public static int z_platform_outside_touch_wrapper = 2131362709;

        public static int z_platform_progress = 2131362710;

        public static int z_platform_progress_layout = 2131362711;

        public static int z_platform_progress_view = 2131362712;

        public static int z_platform_progress_wrapper = 2131362713;

        public static int z_platform_scroll_view_container = 2131362714;

        public static int z_platform_text_view = 2131362715;

        public static int z_platform_toolbar = 2131362716;

        public static int z_platform_top_navigation_wrapper = 2131362717;

        public static int z_platform_ui_state_wrapper = 2131362718;

        public static int zplatform_bottom_sheet_container = 2131362721;

        public static int zplatform_content_wrapper = 2131362722;

        public static int zplatform_outside_touch_wrapper = 2131362723;

        public static int zplatform_progress = 2131362724;

        private id() {
            super();
        }
    }

    public static final class layout {

        public static int layout_z_platform = 2131558500;

        public static int zplatform_fragment_bottom_sheet = 2131558634;

        public static int zplatform_fragment_dialog = 2131558635;

        public static int zplatform_fragment_edit_list = 2131558636;

        public static int zplatform_fragment_main = 2131558637;

        public static int zplatform_toolbar = 2131558638;

        private layout() {
            super();
        }
    }

    public static final class string {

        public static int ZPlatform_Error_message_noData = 2131951980;

        public static int ZPlatform_Error_message_someThingWentWrong = 2131951981;

        private string() {
            super();
        }
    }

    public static final class style {

        public static int ZPlatformAppTheme = 2132018346;

        private style() {
            super();
        }
    }
}
