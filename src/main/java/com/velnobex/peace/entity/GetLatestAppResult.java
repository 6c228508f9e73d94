/*
 * Holds the response that reports the latest app version, with the version kept as text in data.
 */
package com.velnobex.peace.entity;

/**
 * Entity: 最新のアプリバージョン取得
 */
public class GetLatestAppResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String latest_app_version;
    }
}
