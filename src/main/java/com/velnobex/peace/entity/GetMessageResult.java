/*
 * Holds the message retrieval response. data carries shop details and message_list, and each
 * Message holds the subject, the body, per-channel texts and flags for one message. Every Message
 * field is a String, including the flag values read_flg, youtube_flg and coupon_flg, so callers
 * compare them as text rather than as booleans.
 */
package com.velnobex.peace.entity;

import java.util.List;

/**
 * Entity: メッセージ取得
 */
public class GetMessageResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String shps_domain_name;
        public String shop_email;
        public String shop_phoneno;
        public String shop_id;
        public String shop_name;
        /**
         * May be empty or null when the shop has no messages; callers iterate it only after
         * checking.
         */
        public List<Message> message_list;
    }

    public static class Message {
        public String message_id;
        public String message_subject;
        public String message_body;
        public String send_time;
        public String twiter_body;
        public String facebook_body;
        public String facebook_url;
        public String line_body;
        public String youtube_flg;
        public String read_flg;
        public String img_url;
        public String mail_subject;
        public String mail_body;
        public String facebook_img;
        public String coupon_flg;
        public String coupon_url;
        public String youtube_url;
        public String intro_facebook;
    }
}
