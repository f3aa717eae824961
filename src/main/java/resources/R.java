package resources;

public abstract class R {
    public abstract static class color {
        public static int e_ffffff_ffffff = com.dradatia.lite.R.color.e_ffffff_ffffff;
        public static int md_theme_error = com.dradatia.lite.R.color.md_theme_error;
        public static int md_theme_onPrimary = com.dradatia.lite.R.color.md_theme_onPrimary;
        public static int md_theme_onSurface = com.dradatia.lite.R.color.md_theme_onSurface;
        public static int md_theme_primary = com.dradatia.lite.R.color.md_theme_primary;
        public static int md_theme_surface = com.dradatia.lite.R.color.md_theme_surface;
        public static int q_46B694_46B694 = com.dradatia.lite.R.color.q_46B694_46B694;
        public static int u_ffaf7a_ffaf7a = com.dradatia.lite.R.color.u_ffaf7a_ffaf7a;
    }
    public abstract static class dimen {
        public static int hp6 = com.dradatia.lite.R.dimen.hp6;
    }
    public abstract static class drawable {
        public static int default_avatar = com.dradatia.lite.R.drawable.default_avatar;
        public static int ic_icon_error = com.dradatia.lite.R.drawable.ic_icon_error;
        public static int ic_icon_error_white = com.dradatia.lite.R.drawable.ic_icon_error_white;
        public static int ic_icon_yes = com.dradatia.lite.R.drawable.ic_icon_yes;
        public static int ic_icon_yes_white = com.dradatia.lite.R.drawable.ic_icon_yes_white;
    }
    public abstract static class id {
        public static int dbw_bg_image = com.dradatia.lite.R.id.dbw_bg_image;
        public static int dbw_ref = com.dradatia.lite.R.id.dbw_ref;
        public static int dbw_root = com.dradatia.lite.R.id.dbw_root;
        public static int dbw_text = com.dradatia.lite.R.id.dbw_text;
        public static int iv_icon = com.dradatia.lite.R.id.iv_icon;
        public static int round_view = com.dradatia.lite.R.id.round_view;
        public static int rv_prayer_list = com.dradatia.lite.R.id.rv_prayer_list;
        public static int tv_index = com.dradatia.lite.R.id.tv_index;
        public static int tv_title = com.dradatia.lite.R.id.tv_title;
    }
    public abstract static class layout {
        public static int holder_answer_item = com.dradatia.lite.R.layout.holder_answer_item;
        public static int item_answer_index = com.dradatia.lite.R.layout.item_answer_index;
        public static int quiz_study_item_view = com.dradatia.lite.R.layout.quiz_study_item_view;
        public static int widget_medium_truth = com.dradatia.lite.R.layout.widget_medium_truth;
        public static int widget_medium_verse = com.dradatia.lite.R.layout.widget_medium_verse;
        public static int widget_small_truth = com.dradatia.lite.R.layout.widget_small_truth;
        public static int widget_small_verse = com.dradatia.lite.R.layout.widget_small_verse;
    }
    public abstract static class string {
        public static int community_my_tab_all = com.dradatia.lite.R.string.community_my_tab_all;
        public static int community_my_tab_my = com.dradatia.lite.R.string.community_my_tab_my;
        public static int email_copied = com.dradatia.lite.R.string.email_copied;
        public static int on_this_day_catholic = com.dradatia.lite.R.string.on_this_day_catholic;
        public static int on_this_day_default = com.dradatia.lite.R.string.on_this_day_default;
        public static int on_this_day_protestant = com.dradatia.lite.R.string.on_this_day_protestant;
        public static int sign_in_desc = com.dradatia.lite.R.string.sign_in_desc;
        public static int sign_in_title = com.dradatia.lite.R.string.sign_in_title;
        public static int signed_in_desc = com.dradatia.lite.R.string.signed_in_desc;
        public static int theme_dark = com.dradatia.lite.R.string.theme_dark;
        public static int theme_light = com.dradatia.lite.R.string.theme_light;
        public static int theme_system = com.dradatia.lite.R.string.theme_system;
        public static int version_format = com.dradatia.lite.R.string.version_format;
        public static int widget_preview_small_verse_text = com.dradatia.lite.R.string.widget_preview_small_verse_text;
        public static int widget_preview_verse_ref = com.dradatia.lite.R.string.widget_preview_verse_ref;
        public static int widget_preview_verse_text = com.dradatia.lite.R.string.widget_preview_verse_text;
    }
}
