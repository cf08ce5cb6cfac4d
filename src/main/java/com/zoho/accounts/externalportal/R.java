package com.zoho.accounts.externalportal;

public final class R {

  private R() {}

  public static final class color {

    public static int add_account_bg = 0x7f06001b;
    public static int bottom_sheet_scroll_icon = 0x7f060025;
    public static int cp_login_default_tab_color = 0x7f060046;
    public static int manage_text = 0x7f060254;
    public static int manage_text_light = 0x7f060255;
    public static int remove_confirm_light = 0x7f0604a7;
    public static int selected_color = 0x7f0604ae;
    public static int sso_line_color = 0x7f0604af;

    private color() {}
  }

  public static final class dimen {

    public static int close_icon_size = 0x7f07006a;
    public static int icon_size = 0x7f0700dd;
    public static int profile_img_size = 0x7f07037f;

    private dimen() {}
  }

  public static final class drawable {

    public static int circle_line_view = 0x7f080092;
    public static int circle_view = 0x7f080093;
    public static int ic_close = 0x7f08011b;
    public static int ic_left_arrow = 0x7f080127;
    public static int ic_person_add_white_24dp = 0x7f080134;
    public static int ic_stat_name = 0x7f080145;
    public static int profile_avatar = 0x7f0801ba;
    public static int profile_bg_circle = 0x7f0801bb;
    public static int rounded_left_right_top = 0x7f0801c0;
    public static int rounded_rect = 0x7f0801c1;

    private drawable() {}
  }

  public static final class id {

    public static int AccountsList = 0x7f0a0001;
    public static int account_list_layout = 0x7f0a0032;
    public static int bAddAccount = 0x7f0a0079;
    public static int cancel_action = 0x7f0a0094;
    public static int current_sign_in_view = 0x7f0a00d0;
    public static int flUserImageContainer = 0x7f0a0172;
    public static int fl_user_image_layout = 0x7f0a0173;
    public static int ivIsCurrentImage = 0x7f0a01ba;
    public static int ivUserImage = 0x7f0a01bb;
    public static int iv_close = 0x7f0a01bc;
    public static int iv_sso_icon = 0x7f0a01bd;
    public static int llCOntainer = 0x7f0a01da;
    public static int ll_sign_in_other_account = 0x7f0a01db;
    public static int pbProgress = 0x7f0a0268;
    public static int profile_circle_line = 0x7f0a028c;
    public static int remove_account = 0x7f0a029d;
    public static int remove_account_layout = 0x7f0a029e;
    public static int remove_account_text = 0x7f0a029f;
    public static int rlContainer = 0x7f0a02ae;
    public static int rl_back_icon = 0x7f0a02af;
    public static int rvAccountsList = 0x7f0a02b3;
    public static int top_scroll_view = 0x7f0a0345;
    public static int tvEmail = 0x7f0a0356;
    public static int tvName = 0x7f0a0357;
    public static int tv_remove_message = 0x7f0a0358;
    public static int wvWebView = 0x7f0a037f;

    private id() {}
  }

  public static final class layout {

    public static int account_chooser_bottom_sheet_dialog = 0x7f0d001c;
    public static int account_chooser_row = 0x7f0d001d;
    public static int activity_chrome_tab = 0x7f0d001e;
    public static int activity_web_view = 0x7f0d0020;

    private layout() {}
  }

  public static final class string {

    public static int app_name = 0x7f13018c;

    private string() {}
  }

  public static final class style {

    public static int AppBottomSheetDialogTheme = 0x7f14000c;
    public static int AppModalStyle = 0x7f14000d;
    public static int Theme_Transparent = 0x7f1402b6;

    private style() {}
  }
}
