package com.zoho.desk.asap.kb;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int zdp_ic_article_search = 2131232790;
        public static int zdp_ic_feedback = 2131232824;
        public static int zdp_ic_feedback_dark = 2131232825;
        public static int zdp_ic_lang_error = 2131232841;
        public static int zdp_ic_lang_error_night = 2131232842;
        public static int zdp_ic_no_article = 2131232847;
        public static int zdp_ic_no_article_night = 2131232848;
        public static int zdp_ic_sad_emoji = 2131232857;
        public static int zdp_ic_thumbs_down = 2131232865;
        public static int zdp_ic_thumbs_down_fill = 2131232866;
    }

    public static final class string {
        public static int DeskPortal_Errormsg_article_fetch_failed = 2131953722;
        public static int DeskPortal_Errormsg_feedback_empty = 2131953725;
        public static int DeskPortal_Errormsg_feedback_error = 2131953726;
        public static int DeskPortal_Errormsg_no_articles = 2131953728;
        public static int DeskPortal_Errormsg_no_categories_found = 2131953729;
        public static int DeskPortal_Helpcenter_artcle_diff_lang_popup_msg = 2131953734;
        public static int DeskPortal_Helpcenter_article_feedback_desc = 2131953736;
        public static int DeskPortal_Helpcenter_article_feedback_title = 2131953737;
        public static int DeskPortal_Helpcenter_article_not_available = 2131953740;
        public static int DeskPortal_Helpcenter_article_not_available_for_lang = 2131953741;
        public static int DeskPortal_Helpcenter_articles_not_available_for_lang = 2131953744;
        public static int DeskPortal_Helpcenter_articles_popular_articles = 2131953745;
        public static int DeskPortal_Helpcenter_articles_recent_articles = 2131953746;
        public static int DeskPortal_Helpcenter_articles_subheading = 2131953747;
        public static int DeskPortal_Helpcenter_categories_not_available_for_lang = 2131953748;
        public static int DeskPortal_Helpcenter_categories_subheading = 2131953749;
        public static int DeskPortal_Helpcenter_feedback_thx_msg = 2131953750;
        public static int DeskPortal_Helpcenter_feedback_title = 2131953751;
    }
}
