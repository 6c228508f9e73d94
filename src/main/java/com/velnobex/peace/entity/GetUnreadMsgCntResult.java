/*
 * Holds the unread message count response; unread_count is text and must be parsed before any
 * numeric use.
 */
package com.velnobex.peace.entity;

/**
 * Entity: 未読メッセージ件数取得
 */
public class GetUnreadMsgCntResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String unread_count;
    }
}
