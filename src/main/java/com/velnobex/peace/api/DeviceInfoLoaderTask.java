/*
 * Downloads a CSV over HTTP on a background thread, parses it into a map of string arrays and
 * hands that map to a callback. The URL arrives as the first execute argument. The AsyncTask
 * lifecycle hooks forward to the matching AsyncTaskCallback methods on the main thread, so
 * postExecute receives whatever doInBackground returned.
 */
package com.velnobex.peace.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.velnobex.peace.util.CsvHelper;
import com.velnobex.peace.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 端末情報CSV読み込みタスク
 */
public class DeviceInfoLoaderTask extends AsyncTask<Object, Integer, Map<String, String[]>> {

    private final String TAG = "DeviceInfoLoaderTask";

    private AsyncTaskCallback callback = null;

    /**
     * The callback must not be null, because every lifecycle hook calls it without a check.
     */
    public DeviceInfoLoaderTask(AsyncTaskCallback _callback) {
        this.callback = _callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.preExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callback.cancel();
    }

    @Override
    protected void onPostExecute(Map<String, String[]> result) {
        super.onPostExecute(result);
        callback.postExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        callback.progressUpdate(values[0]);
    }

    @Override
    protected Map<String, String[]> doInBackground(Object... params) {
        // params[0] must be a String; the cast sits outside the try, so any other type throws from
        // the task.
        String apiURL = (String) params[0];

        Map<String, String[]> resultInfo = null;
        // Result cases: an empty URL or any exception gives null, a non-200 status gives an empty
        // map, and a 200 response gives the parsed CSV.
        if (!TextUtils.isEmpty(apiURL)) {
            LogUtil.d(TAG, "apiURL: " + apiURL);
            resultInfo = new HashMap<>();
            HttpURLConnection con = null;
            try {
                URL url = new URL(apiURL);
                con = (HttpURLConnection) url.openConnection();
                // Read timeout of 10 s and connect timeout of 20 s, both given in milliseconds.
                con.setReadTimeout(10000);
                con.setConnectTimeout(20000);
                con.setRequestMethod("GET");
                con.setRequestProperty("Accept-Language", "jp");
                con.setDoInput(true);

                int status = con.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    InputStream in = con.getInputStream();
                    resultInfo = CsvHelper.getMapStringStringArrayFromIS(in);
                    in.close();
                    String result = resultInfo.toString();
                    LogUtil.d(TAG, "result : " + result);
                } else {
                    LogUtil.d(TAG, "result : error no : " + status);
                }
                // The finally block still disconnects after this return.
                return resultInfo;
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return null;
    }

    /* 非同期処理完了イベントインターフェイス */
    public interface AsyncTaskCallback {

        /**
         * 基本の初期処理のメソッド
         */
        public void preExecute();

        /**
         * 基本のキャンセルメソッド
         */
        public void cancel();

        /**
         * 基本の完了処理メソッド
         *
         * @param result 処理結果
         */
        public void postExecute(Map<String, String[]> result);

        /**
         * 基本の途中経過処理のメソッド
         */
        public void progressUpdate(int status);
    }

    public class UpdateGCMResult {
        private Integer error_no;
        private String error_msg;
        private String newest_app_version;
    }

}
