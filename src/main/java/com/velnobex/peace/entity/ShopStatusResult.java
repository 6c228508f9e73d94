/*
 * Holds the shop operating state response, which returns the service stop state and its URL as
 * text.
 */
package com.velnobex.peace.entity;

/**
 * Entity: 営業状態の確認
 */
public class ShopStatusResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String service_stop_state;
        public String service_stop_url;
    }
}
