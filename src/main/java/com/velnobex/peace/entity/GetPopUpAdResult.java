/*
 * Holds the popup advertisement response: display_flag tells whether to show it, while title, text
 * and pic_url give its content.
 */
package com.velnobex.peace.entity;

/**
 * Entity: ポップアップ広告取得
 */
public class GetPopUpAdResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public boolean display_flag;
        public String title;
        public String text;
        public String pic_url;
    }
}
