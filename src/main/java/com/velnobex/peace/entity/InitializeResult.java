/*
 * Holds the initialisation response: the device id, the shop ids and domains as parallel lists,
 * the member id, and the boot and tracking settings.
 */
package com.velnobex.peace.entity;

import java.util.List;

/**
 * Entity: 初期化
 */
public class InitializeResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public String device_id;
        public List<Integer> shop_id;
        public List<String> domain;
        public int member_id;
        public String ssid;
        public String boot_progress;
        /**
         * An int flag, tested numerically rather than as a boolean.
         */
        public int execute_tracking_flg;
    }
}
