/*
 * Holds the message update response, which returns the id of the updated message.
 */
package com.velnobex.peace.entity;

/**
 * Entity: メッセージ更新
 */
public class UpdateMessageResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String update_message_id;
    }
}
