/*
 * Exercises three network clients: GetTemplate and SetPoint against the BackendServer singleton,
 * and DeviceInfoLoaderTask against an HttpServer the test starts itself. The Rx clients report to
 * Result, a Subscriber that records the value, the error and whether onNext ran on the main
 * looper. Each test pumps the main looper through TestSupport.idleUntil until a value or an error
 * arrives, then checks what the client received and what the server recorded. The plain
 * Application config keeps the app's own Application class out of these tests.
 */
package com.velnobex.peace.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.entity.GetTemplateResult;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.util.WrapperShared;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/** The API clients against the backend stand-in, and the device CSV against a server of the test's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientsTest {

    /**
     * The HttpServer handler thread writes this field and the test thread reads it, which is why
     * it is volatile.
     */
    private volatile String language;
    private Application app;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The same server instance is returned each time; its devices and checkins collections are
        // read directly by the tests.
        backend = BackendServer.get();
    }

    /**
     * Its fields are volatile because the delivering thread sets them while the test thread polls
     * them in idleUntil.
     */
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
            // onMain is written before value, so once the test sees a non-null value, onMain
            // already holds the right answer.
            onMain = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
            value = t;
        }
    }

    /** During a shop change the template request carries the versions the shop-change link gave. */
    @Test
    public void getTemplateSendsTheShopAndVersionsAndDeliversOnTheMainThread() throws Exception {
        // With text version "1" and image version "0" stored, the server's answer marks only the
        // image as needing an update.
        new WrapperShared(app).saveString("KEY_CHANGING_SHOP_TXT_V", "1");
        new WrapperShared(app).saveString("KEY_CHANGING_SHOP_IMG_V", "0");
        Result<GetTemplateResult> result = new Result<>();

        new GetTemplate(app, result, "1002", "dev-x").connect();
        // The wait also ends on an error, so a failed request reaches the assertNull below instead
        // of timing out.
        TestSupport.idleUntil(() -> result.value != null || result.error != null);

        assertNull(result.error);
        assertTrue(result.onMain);
        assertEquals("Peace Cafe Ueno", result.value.data.h_logo_text);
        assertEquals("HM", result.value.data.t_menu_list.get(0).func_code);
        assertFalse(result.value.data.is_txt_update);
        assertTrue(result.value.data.is_img_update);
    }

    /** A beacon check-in posts kind, shop, device, major and minor; null fields are left out. */
    @Test
    public void setPointPostsOnlyTheGivenFields() throws Exception {
        // The device id is registered on the server with no fields before it checks in.
        backend.devices.put("dev-beacon", new HashMap<String, String>());
        Result<SetPointDataResult> result = new Result<>();

        // The three trailing nulls are fields that must not appear in the posted form.
        new SetPoint(app, result, "beacon", 1001, "dev-beacon", "00A1", "0B02", null, null, null).connect();
        TestSupport.idleUntil(() -> result.value != null || result.error != null);

        assertTrue(result.onMain);
        assertTrue(result.value.status);
        Map<String, String> sent = backend.checkins.get(backend.checkins.size() - 1);
        // The expected string lists keys in alphabetical order and has no null entries.
        assertEquals("{beacon_major=00A1, beacon_minor=0B02, device_id=dev-beacon, shop_id=1001, stat=beacon}", sent.toString());
        assertEquals(0, result.value.data.action_type);
    }

    /** The device CSV is keyed by its first column; an error status gives an empty map. */
    @Test
    public void deviceInfoCsvIsReadIntoRowsByModel() throws Exception {
        // A one-element array lets the anonymous callback hand its result out, since a captured
        // local must be effectively final.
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
        // Port 0 lets the system pick a free port; the URL on the execute line reads it back.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            language = exchange.getRequestHeaders().getFirst("Accept-Language");
            // Header row, two data rows and a blank line; three map entries are expected, so the
            // header row stays as key "model" and the blank line is skipped.
            byte[] csv = "model,felica,recording\nSO-01,1,6\n\nSH-02,0,1\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, csv.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(csv);
            }
        });
        server.start();
        task.execute("http://localhost:" + server.getAddress().getPort() + "/devices.csv");
        TestSupport.idleUntil(() -> out[0] != null);
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);

        // The task sent Accept-Language "jp", recorded by the handler.
        assertEquals("jp", language);
        assertEquals(3, out[0].size());
        // Each row is stored whole, so index 2 of "SO-01" is its third column, "6".
        assertEquals("6", out[0].get("SO-01")[2]);
        assertEquals("0", out[0].get("SH-02")[1]);
        assertNotNull(out[0].get("model"));
    }
}
