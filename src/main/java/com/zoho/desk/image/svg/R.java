package com.zoho.desk.image.svg;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int coordinatorLayoutStyle = 2130968932;
        public static int font = 2130969122;
        public static int fontProviderAuthority = 2130969124;
        public static int fontProviderCerts = 2130969125;
        public static int fontProviderFetchStrategy = 2130969126;
        public static int fontProviderFetchTimeout = 2130969127;
        public static int fontProviderPackage = 2130969128;
        public static int fontProviderQuery = 2130969129;
        public static int fontStyle = 2130969131;
        public static int fontWeight = 2130969133;
        public static int keylines = 2130969236;
        public static int layout_anchor = 2130969254;
        public static int layout_anchorGravity = 2130969255;
        public static int layout_behavior = 2130969256;
        public static int layout_dodgeInsetEdges = 2130969305;
        public static int layout_insetEdge = 2130969315;
        public static int layout_keyline = 2130969316;
        public static int statusBarBackground = 2130969723;
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165291;
        public static int compat_button_inset_vertical_material = 2131165292;
        public static int compat_button_padding_horizontal_material = 2131165293;
        public static int compat_button_padding_vertical_material = 2131165294;
        public static int compat_control_corner_material = 2131165295;
        public static int notification_action_icon_size = 2131166044;
        public static int notification_action_text_size = 2131166045;
        public static int notification_big_circle_margin = 2131166046;
        public static int notification_content_margin_start = 2131166047;
        public static int notification_large_icon_height = 2131166048;
        public static int notification_large_icon_width = 2131166049;
        public static int notification_main_column_padding_top = 2131166050;
        public static int notification_media_narrow_margin = 2131166051;
        public static int notification_right_icon_size = 2131166052;
        public static int notification_right_side_padding_top = 2131166053;
        public static int notification_small_icon_background_padding = 2131166054;
        public static int notification_small_icon_size_as_large = 2131166055;
        public static int notification_subtext_size = 2131166056;
        public static int notification_top_pad = 2131166057;
        public static int notification_top_pad_large_text = 2131166058;
    }

    public static final class drawable {
        public static int notification_action_background = 2131231126;
        public static int notification_bg = 2131231127;
        public static int notification_bg_low = 2131231128;
        public static int notification_bg_low_normal = 2131231129;
        public static int notification_bg_low_pressed = 2131231130;
        public static int notification_bg_normal = 2131231131;
        public static int notification_bg_normal_pressed = 2131231132;
        public static int notification_icon_background = 2131231133;
        public static int notification_template_icon_bg = 2131231135;
        public static int notification_template_icon_low_bg = 2131231136;
        public static int notification_tile_bg = 2131231137;
        public static int notify_panel_notification_icon_bg = 2131231138;
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427401;
    }

    public static final class layout {
        public static int notification_action = 2131558553;
        public static int notification_action_tombstone = 2131558554;
        public static int notification_template_custom_big = 2131558561;
        public static int notification_template_icon_group = 2131558562;
        public static int notification_template_part_chronometer = 2131558566;
        public static int notification_template_part_time = 2131558567;
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952321;
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017661;
        public static int TextAppearance_Compat_Notification_Info = 2132017662;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017664;
        public static int TextAppearance_Compat_Notification_Time = 2132017667;
        public static int TextAppearance_Compat_Notification_Title = 2132017669;
        public static int Widget_Compat_NotificationActionContainer = 2132018035;
        public static int Widget_Compat_NotificationActionText = 2132018036;
        public static int Widget_Support_CoordinatorLayout = 2132018345;
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100465;
        public static int notification_icon_bg_color = 2131100466;
        public static int ripple_material_light = 2131100841;
        public static int secondary_text_default_material_light = 2131100843;
    }

    public static final class bool {
        public static int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class id {
        public static int action_container = 2131361855;
        public static int action_divider = 2131361857;
        public static int action_image = 2131361858;
        public static int action_text = 2131361864;
        public static int actions = 2131361865;
        public static int async = 2131361892;
        public static int blocking = 2131361920;
        public static int bottom = 2131361921;
        public static int chronometer = 2131361963;
        public static int end = 2131362063;
        public static int forever = 2131362167;
        public static int glide_custom_view_target_tag = 2131362174;
        public static int icon = 2131362200;
        public static int icon_group = 2131362201;
        public static int info = 2131362219;
        public static int italic = 2131362231;
        public static int left = 2131362251;
        public static int line1 = 2131362258;
        public static int line3 = 2131362259;
        public static int none = 2131362366;
        public static int normal = 2131362367;
        public static int notification_background = 2131362369;
        public static int notification_main_column = 2131362370;
        public static int notification_main_column_container = 2131362371;
        public static int right = 2131362473;
        public static int right_icon = 2131362475;
        public static int right_side = 2131362476;
        public static int start = 2131362559;
        public static int tag_transition_group = 2131362586;
        public static int text = 2131362591;
        public static int text2 = 2131362592;
        public static int time = 2131362616;
        public static int title = 2131362621;
        public static int top = 2131362625;
    }

    public static final class styleable {
        public static int CoordinatorLayout_Layout_android_layout_gravity;
        public static int[] CoordinatorLayout = {2130969236, 2130969723};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130969254, 2130969255, 2130969256, 2130969305, 2130969315, 2130969316};
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] FontFamily = {2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969122, 2130969131, 2130969132, 2130969133, 2130969932};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
    }
}
