package com.velnobex.peace.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.entity.GetTemplateResult;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import rx.Subscriber;

/** The API clients against a local server on BASE_URL's port that records what it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientsTest {

    private HttpServer server;
    private volatile String lastPath;
    private volatile String lastQuery;
    private volatile String lastBody;
    private volatile String reply;
    private volatile String language;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        URI base = URI.create(app.getString(com.velnobex.peace.R.string.BASE_URL));
        server = HttpServer.create(new InetSocketAddress("localhost", base.getPort()), 0);
        server.createContext("/", exchange -> {
            lastPath = exchange.getRequestURI().getPath();
            lastQuery = exchange.getRequestURI().getRawQuery();
            language = exchange.getRequestHeaders().getFirst("Accept-Language");
            lastBody = read(exchange.getRequestBody());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    static class Result<T> extends Subscriber<T> {
        volatile T value;
        volatile Throwable error;
        volatile boolean onMain;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onNext(T t) {
            onMain = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
            value = t;
        }
    }

    /** During a shop change the template request carries the versions the shop-change link gave. */
    @Test
    public void getTemplateSendsItsQueryAndDeliversOnTheMainThread() throws Exception {
        new WrapperShared(app).saveString("KEY_CHANGING_SHOP_TXT_V", "7");
        new WrapperShared(app).saveString("KEY_CHANGING_SHOP_IMG_V", "9");
        reply = "{\"status\":true,\"display_message\":\"\",\"error_code\":\"\",\"responsed_at\":\"\","
                + "\"data\":{\"h_logo_text\":\"Shop\",\"use_wifi_flg\":1,\"t_menu_list\":[{\"func_code\":\"HM\"}]}}";
        Result<GetTemplateResult> result = new Result<>();

        new GetTemplate(app, result, "1002", "dev-1").connect();
        TestSupport.idleUntil(() -> result.value != null || result.error != null);

        assertNull(result.error);
        assertTrue(result.onMain);
        assertEquals("Shop", result.value.data.h_logo_text);
        assertEquals("HM", result.value.data.t_menu_list.get(0).func_code);
        assertEquals("/peace/api/getTemplate", lastPath);
        assertTrue(lastQuery, lastQuery.startsWith("shop_id=1002&txt_version=7&img_version=9&device_info="));
        assertTrue(lastQuery, lastQuery.contains("&device_id=dev-1&app_version=1.0"));
    }

    /** A beacon check-in posts kind, shop, device, major and minor; null fields are left out. */
    @Test
    public void setPointPostsOnlyTheGivenFields() throws Exception {
        reply = "{\"status\":true,\"data\":{\"action_type\":3,\"title\":\"T\",\"message\":\"M\","
                + "\"action\":[{\"button\":\"No\",\"url\":\"\"},{\"button\":\"Open\",\"url\":\"http://x/\"}]}}";
        Result<SetPointDataResult> result = new Result<>();

        new SetPoint(app, result, "beacon", 1002, "dev-1", "00A1", "0B02", null, null, null).connect();
        TestSupport.idleUntil(() -> result.value != null || result.error != null);

        assertTrue(result.onMain);
        assertEquals("/peace/api/setPoint", lastPath);
        assertEquals("beacon_major=00A1&beacon_minor=0B02&device_id=dev-1&shop_id=1002&stat=beacon", lastBody);
        assertEquals(3, result.value.data.action_type);
        assertEquals("Open", result.value.data.action.get(1).button);
    }

    /** The device CSV is keyed by its first column; an error status gives an empty map. */
    @Test
    public void deviceInfoCsvIsReadIntoRowsByModel() throws Exception {
        reply = "model,felica,recording\nSO-01,1,6\n\nSH-02,0,1\n";
        final Map<String, String[]>[] out = new Map[1];
        DeviceInfoLoaderTask task = new DeviceInfoLoaderTask(new DeviceInfoLoaderTask.AsyncTaskCallback() {
            public void preExecute() {
            }

            public void cancel() {
            }

            public void postExecute(Map<String, String[]> result) {
                out[0] = result;
            }

            public void progressUpdate(int status) {
            }
        });
        task.execute(app.getString(com.velnobex.peace.R.string.BASE_URL) + "devices.csv");
        TestSupport.idleUntil(() -> out[0] != null);

        assertEquals("jp", language);
        assertEquals(3, out[0].size());
        assertEquals("6", out[0].get("SO-01")[2]);
        assertEquals("0", out[0].get("SH-02")[1]);
        assertNotNull(out[0].get("model"));
    }
}
