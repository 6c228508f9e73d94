/*
 * Holds the point data registration response: an action type, a title, a message, and a list of
 * button and URL pairs in Action.
 */
package com.velnobex.peace.entity;

import java.util.List;

/**
 * ポイントデータ登録のレスポンス
 */
public class SetPointDataResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public Data data;

    public static class Data {
        public int action_type;
        public String title;
        public String message;
        public List<Action> action;
    }

    public static class Action {
        public String button;
        public String url;
    }
}
