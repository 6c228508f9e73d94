/*
 * Holds the envelope for calls whose data payload is an empty array, so data parses into a list of
 * field-less Data objects.
 */
package com.velnobex.peace.entity;

import java.util.List;

/**
 * Entity: DataにレスポンスデータがないPeaceAPIのレスポンスデータ
 */
public class NoResponseDataResult {
    public boolean status;
    public String display_message;
    public String error_code;
    public String responsed_at;
    public List<Data> data;

    /**
     * dataプロパティは配列だが、中身は空なので空のクラスとする
     */
    public static class Data {
    }
}
