/*
 * Holds the template response that configures the app's look and menus. Data mixes scalar
 * settings, such as colour codes, URLs and version strings, with lists of menu, authority,
 * check-in and geofence items that are each described by a nested class. The types are not
 * uniform: some flags are boolean, use_wifi_flg is an int and service_stop_state is a String. Sort
 * numbers and coordinates arrive as text.
 */
package com.velnobex.peace.entity;

import java.util.List;

/**
 * Entity: テンプレート取得
 */
public class GetTemplateResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String h_logo_type;
        public String h_logo_text;
        public String h_logo_text_color_code;
        public String h_bg_type;
        public String h_bg_code;
        public String t_bg_type;
        public String t_bg_code;
        public String download_url;
        public String service_stop_state;
        public String service_stop_url;
        /**
         * The image and text versions are kept as strings alongside the is_img_update and
         * is_txt_update booleans.
         */
        public String img_version;
        public String txt_version;
        public String setting_url;
        public String init_regist_url;
        /**
         * Unlike the boolean flags in this class, this one is an int, so callers test it against a
         * number.
         */
        public int use_wifi_flg;
        public String send_interval;
        public boolean is_img_update;
        public boolean is_txt_update;
        public List<TABMenuItem> t_menu_list;
        public List<AuthorityItem> authority_list;
        public List<CheckinItem> checkin_list;
        public boolean lang_change_flag;
        /**
         * A single AccessMapItem, not a list, despite the _list suffix.
         */
        public AccessMapItem access_map_list;
        public String hbg_bg_code;
        public String hbg_txt_code;
        public List<HGMenuItem> hbg_menu_list;
        public List<GeoFencesItem> geofences_list;
        public String message_detail_color;
        public String message_banner_bg_code;
        public boolean is_show_message_list_img;
    }

    /**
     * Has the same fields as AuthorityItem but is a separate type, so the two cannot be passed
     * interchangeably.
     */
    public static class CheckinItem {
        public String app_func_code;
        public String disp_name;
        public String img_name;
        public String img_name_on;
        public String img_name_hover;
        public String font_color_code;
        public String font_color_code_on;
        public String font_color_code_hover;
        public String disp_name_on;
    }

    public static class AuthorityItem {
        public String app_func_code;
        public String disp_name;
        public String img_name;
        public String img_name_on;
        public String img_name_hover;
        public String font_color_code;
        public String font_color_code_on;
        public String font_color_code_hover;
        public String disp_name_on;
    }

    public static class TABMenuItem {
        public String disp_name;
        /**
         * Held as a String, so sorting by it compares text unless the value is parsed first; for
         * example, "10" sorts before "9".
         */
        public String disp_sort_num;
        public String func_code;
        public String font_color_code;
        public String font_color_code_on;
        public String icon_name;
        public String executing_icon_name;
        public String url;
    }

    public static class HGMenuItem {
        public String disp_name;
        public String disp_sort_num;
        public String func_code;
        public String icon_name;
        public String url;
    }

    public static class AccessMapItem {
        public String app_func_code;
        public String disp_name;
        public String disp_name_on;
        public String font_color_code;
        public String font_color_code_hover;
    }

    public static class GeoFencesItem {
        public String shop_id;
        public String geo_id;
        /**
         * Latitude, longitude and radius are strings and need parsing before any distance or
         * geofence arithmetic.
         */
        public String latitude;
        public String longitude;
        public String radius;
    }
}
