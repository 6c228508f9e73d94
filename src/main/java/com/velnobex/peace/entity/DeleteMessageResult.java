/*
 * Holds the response of the message delete call: the common status envelope plus the id of the
 * deleted message.
 */
package com.velnobex.peace.entity;

/**
 * Entity: メッセージ削除
 */
public class DeleteMessageResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String message_id;
    }
}
