/*
 * Stand-in for the app's backend, which can't be had here: a small server on the JDK's own HTTP
 * server that serves every endpoint of api/ApiInterface at the resource BASE_URL. Its answers are
 * computed from the state it keeps: devices registered by initialize, the shops of seed.json with
 * their templates and image zips, messages with read and deleted state per device, check-ins,
 * geofence events and device tokens. Apart from the tracking page it serves no web page.
 *
 * Run alone:  mvn -q test-compile exec:java   (see README)
 */
package com.velnobex.peace.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int PORT = 18790;
    public static final String BASE = "http://localhost:" + PORT + "/peace/";

    /** Images every shop zip holds beside the ones its template names (DLImgConsts). */
    private static final String[] FIXED_IMAGES = {"background.png", "checkin.png", "header_logo.png", "header_bg.png",
            "header_hamburger.png", "header_back.png", "header_close.png", "header_setting.png", "message_coupon.png",
            "checkin_mic.png", "checkin_felica.png", "tabber_tabber_bg.png", "btn_next.png", "btn_next_hover.png",
            "ini_checkbtn_on.png", "ini_checkbtn_off.png"};
    private static final String[][] TABS = {{"HM", "Home", "home"}, {"MG", "Messages", "message"},
            {"CI", "Check in", "checkin"}, {"MP", "My page", "mypage"}, {"AS", "Access", "access"}};
    private static final String[][] MENU = {{"HM", "Home", "home"}, {"MG", "Messages", "message"},
            {"ID", "About us", "introduction"}, {"SL", "Change shop", "shopswitch"}};
    private static final String[][] AUTHORITIES = {{"AUTH_05", "Notifications", "notification"},
            {"AUTH_03", "Location", "gps"}, {"AUTH_01", "Bluetooth", "bluetooth"}, {"AUTH_07", "Wi-Fi", "wifi"},
            {"AUTH_11", "NFC", "notification"}, {"AUTH_10", "FeliCa", "notification"}, {"AUTH_08", "Next", "next"}};

    private static BackendServer sInstance;

    private final Gson gson = new Gson();
    /** The seed data; changing it, for example latest_app_version, changes the answers from then on. */
    public final JsonObject seed;
    private final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;

    /** Devices by device id: member id and token. */
    public final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    public final Map<String, Set<String>> readMessages = new HashMap<>();
    public final Map<String, Set<String>> deletedMessages = new HashMap<>();
    /** Every setPoint, tracking visit and geofence event, as the form fields it came with. */
    public final List<Map<String, String>> checkins = new ArrayList<>();
    public final List<Map<String, String>> trackingVisits = new ArrayList<>();
    public final List<Map<String, String>> geofenceEvents = new ArrayList<>();
    private int nextMemberId = 1;

    BackendServer(File seedFile) throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement shop : seed.getAsJsonArray("shops")) {
            shops.put(shop.getAsJsonObject().get("shop_id").getAsInt(), shop.getAsJsonObject());
        }
    }

    /** The one server of this process, started on first use. */
    public static synchronized BackendServer get() throws IOException {
        if (sInstance == null) {
            sInstance = new BackendServer(new File("stubs/backend/seed.json"));
            sInstance.start();
        }
        return sInstance;
    }

    public static void main(String[] args) throws IOException {
        get();
        System.out.println("Backend stand-in listening at " + BASE);
    }

    void start() throws IOException {
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            throw new IOException("port " + PORT + " is taken; is another backend stand-in running?", e);
        }
        server.createContext("/peace/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
    }

    private synchronized void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/peace/".length());
        Map<String, String> q = parseForm(exchange.getRequestURI().getRawQuery());
        q.putAll(parseForm(read(exchange.getRequestBody())));
        JsonElement data;
        switch (path) {
            case "api/initialize": data = initialize(q); break;
            case "api/getTemplate": data = template(q); break;
            case "api/findMessage": data = findMessage(q); break;
            case "api/updateMessageStatus": data = updateMessageStatus(q); break;
            case "api/deleteMessage": data = deleteMessage(q); break;
            case "api/getUnreadCount": data = unreadCount(q); break;
            case "api/setPoint": data = setPoint(q); break;
            case "api/geofenceInOut": geofenceEvents.add(q); data = new JsonArray(); break;
            case "api/updateDeviceToken": data = updateDeviceToken(q); break;
            case "api/getPopUpAd": data = shop(q) == null ? null : shop(q).get("popup"); break;
            case "api/getShopStatus": data = shopStatus(q); break;
            case "api/getLatestAppVersion": data = field("latest_app_version", seed.get("latest_app_version").getAsString()); break;
            case "tracking":
                trackingVisits.add(q);
                String back = "com.velnobex.peace://tracking?shop_id=" + q.get("shop_id") + "&member_id=" + q.get("member_id");
                send(exchange, 200, "text/html", ("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back
                        + "\"></head><body><a href=\"" + back + "\">Back to the app</a></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            default:
                if (path.startsWith("zip/")) {
                    JsonObject shop = shops.get(Integer.valueOf(path.substring(4).replace(".zip", "")));
                    if (shop != null) {
                        send(exchange, 200, "application/zip", zip(shop));
                        return;
                    }
                }
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", data != null);
        envelope.addProperty("display_message", data != null ? "" : "Unknown request");
        envelope.addProperty("error_code", data != null ? "" : "E001");
        envelope.addProperty("responsed_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        envelope.add("data", data != null ? data : new JsonObject());
        send(exchange, 200, "application/json", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject shop(Map<String, String> q) {
        try {
            return shops.get(Integer.valueOf(q.get("shop_id")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject field(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    private JsonElement initialize(Map<String, String> q) {
        String deviceId = q.get("device_id");
        if (deviceId == null || deviceId.isEmpty() || devices.containsKey(deviceId)) {
            deviceId = "dev-" + (devices.size() + 1) + "-" + q.get("device_name");
        }
        Map<String, String> device = new HashMap<>(q);
        device.put("member_id", String.valueOf(nextMemberId++));
        devices.put(deviceId, device);
        JsonObject data = new JsonObject();
        data.addProperty("device_id", deviceId);
        data.addProperty("member_id", Integer.valueOf(device.get("member_id")));
        JsonArray ids = new JsonArray();
        JsonArray domains = new JsonArray();
        for (JsonObject shop : shops.values()) {
            ids.add(shop.get("shop_id"));
            domains.add(shop.get("domain"));
        }
        data.add("shop_id", ids);
        data.add("domain", domains);
        data.addProperty("ssid", shops.values().iterator().next().get("ssid").getAsString());
        data.addProperty("boot_progress", "0");
        data.addProperty("execute_tracking_flg", 1);
        return data;
    }

    private String page(JsonObject shop, String name) {
        return BASE + "pages/" + shop.get("shop_id").getAsString() + "/" + name;
    }

    private JsonElement template(Map<String, String> q) {
        JsonObject shop = shop(q);
        if (shop == null) {
            return null;
        }
        String color = shop.get("color").getAsString();
        String txtVersion = shop.get("txt_version").getAsString();
        String imgVersion = shop.get("img_version").getAsString();
        JsonObject t = new JsonObject();
        t.addProperty("h_logo_type", "1");
        t.addProperty("h_logo_text", shop.get("shop_name").getAsString());
        t.addProperty("h_logo_text_color_code", "#FFFFFF");
        t.addProperty("h_bg_type", "1");
        t.addProperty("h_bg_code", color);
        t.addProperty("t_bg_type", "1");
        t.addProperty("t_bg_code", "#FAFAFA");
        t.addProperty("hbg_bg_code", "#FFFFFF");
        t.addProperty("hbg_txt_code", "#212121");
        t.addProperty("message_detail_color", color);
        t.addProperty("download_url", BASE + "zip/" + shop.get("shop_id").getAsString() + ".zip");
        t.addProperty("init_regist_url", page(shop, "register"));
        t.addProperty("setting_url", page(shop, "settings"));
        t.addProperty("service_stop_state", shop.get("service_stop_state").getAsString());
        t.addProperty("service_stop_url", page(shop, "maintenance"));
        t.addProperty("txt_version", txtVersion);
        t.addProperty("img_version", imgVersion);
        t.addProperty("is_txt_update", !txtVersion.equals(q.get("txt_version")));
        t.addProperty("is_img_update", !imgVersion.equals(q.get("img_version")));
        t.addProperty("use_wifi_flg", shop.get("ssid").getAsString().isEmpty() ? 0 : 1);
        t.addProperty("send_interval", shop.get("send_interval").getAsString());
        t.addProperty("lang_change_flag", false);
        t.addProperty("is_show_message_list_img", true);
        JsonArray tabs = new JsonArray();
        for (int i = 0; i < TABS.length; i++) {
            JsonObject tab = menuItem(shop, TABS[i], i, "tabber_");
            tab.addProperty("executing_icon_name", "tabber_" + TABS[i][2] + "_on.png");
            tab.addProperty("font_color_code", "#757575");
            tab.addProperty("font_color_code_on", color);
            tabs.add(tab);
        }
        t.add("t_menu_list", tabs);
        JsonArray menu = new JsonArray();
        for (int i = 0; i < MENU.length; i++) {
            menu.add(menuItem(shop, MENU[i], i, "hamburger_"));
        }
        t.add("hbg_menu_list", menu);
        JsonArray checkin = new JsonArray();
        checkin.add(styled("CHECK_IN_02", "QR code", "checkin_top_qr", color));
        checkin.add(styled("CHECK_IN_01", "Sound", "checkin_top_mic", color));
        t.add("checkin_list", checkin);
        JsonArray authorities = new JsonArray();
        for (String[] a : AUTHORITIES) {
            authorities.add(styled(a[0], a[1], "AUTH_08".equals(a[0]) ? "btn_next" : "ini_" + a[2], color));
        }
        t.add("authority_list", authorities);
        JsonObject map = styled("MAP_01", "Route", "", color);
        map.remove("img_name");
        map.remove("img_name_on");
        map.remove("img_name_hover");
        t.add("access_map_list", map);
        JsonArray fences = new JsonArray();
        for (JsonElement f : shop.getAsJsonArray("geofences")) {
            JsonObject fence = f.getAsJsonObject().deepCopy();
            fence.addProperty("shop_id", shop.get("shop_id").getAsString());
            fences.add(fence);
        }
        t.add("geofences_list", fences);
        return t;
    }

    private JsonObject menuItem(JsonObject shop, String[] item, int order, String iconPrefix) {
        JsonObject o = new JsonObject();
        o.addProperty("func_code", item[0]);
        o.addProperty("disp_name", item[1]);
        o.addProperty("disp_sort_num", String.valueOf(order + 1));
        o.addProperty("icon_name", iconPrefix + item[2] + ".png");
        o.addProperty("url", page(shop, item[2]));
        return o;
    }

    private static JsonObject styled(String code, String name, String image, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("app_func_code", code);
        o.addProperty("disp_name", name);
        o.addProperty("disp_name_on", name + " (on)");
        o.addProperty("img_name", image + ".png");
        o.addProperty("img_name_on", image + "_on.png");
        o.addProperty("img_name_hover", image + "_hover.png");
        o.addProperty("font_color_code", color);
        o.addProperty("font_color_code_on", "#9E9E9E");
        o.addProperty("font_color_code_hover", "#212121");
        return o;
    }

    /** The images the shop's template names and the fixed ones, each a plain coloured square. */
    private byte[] zip(JsonObject shop) throws IOException {
        Set<String> names = new LinkedHashSet<>(java.util.Arrays.asList(FIXED_IMAGES));
        Map<String, String> q = new HashMap<>();
        q.put("shop_id", shop.get("shop_id").getAsString());
        collectImageNames(template(q), names);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry("img/" + name));
                out.write(image(name));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void collectImageNames(JsonElement e, Set<String> names) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                collectImageNames(entry.getValue(), names);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                collectImageNames(item, names);
            }
        } else if (e.isJsonPrimitive() && e.getAsString().endsWith(".png")) {
            names.add(e.getAsString());
        }
    }

    /** A 64 px square, its colour taken from the file name so that images tell apart. */
    private byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private JsonElement findMessage(Map<String, String> q) {
        JsonObject shop = shop(q);
        String device = q.get("device_id");
        if (shop == null || !devices.containsKey(device)) {
            return null;
        }
        long last = Long.parseLong(q.get("last_message_id"));
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", shop.get("shop_id").getAsString());
        data.addProperty("shop_name", shop.get("shop_name").getAsString());
        data.addProperty("shps_domain_name", shop.get("domain").getAsString());
        data.addProperty("shop_email", shop.get("email").getAsString());
        data.addProperty("shop_phoneno", shop.get("phone").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement m : shop.getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject();
            String id = message.get("message_id").getAsString();
            if (Long.parseLong(id) <= last || set(deletedMessages, device).contains(id)) {
                continue;
            }
            JsonObject out = new JsonObject();
            for (String key : new String[]{"message_subject", "message_body", "send_time", "img_url", "youtube_flg",
                    "youtube_url", "coupon_flg", "facebook_body", "facebook_url", "facebook_img", "intro_facebook",
                    "twiter_body", "line_body"}) {
                out.addProperty(key, message.has(key) ? message.get(key).getAsString() : "");
            }
            out.addProperty("message_id", id);
            out.addProperty("read_flg", set(readMessages, device).contains(id) ? "1" : "0");
            out.addProperty("coupon_url", "1".equals(out.get("coupon_flg").getAsString()) ? page(shop, "coupon/" + id) : "");
            out.addProperty("mail_subject", "Re: " + out.get("message_subject").getAsString());
            out.addProperty("mail_body", "To " + shop.get("shop_name").getAsString() + ",\n");
            list.add(out);
        }
        data.add("message_list", list);
        return data;
    }

    private static Set<String> set(Map<String, Set<String>> map, String device) {
        return map.computeIfAbsent(device, k -> new LinkedHashSet<>());
    }

    private boolean knownMessage(String id) {
        for (JsonObject shop : shops.values()) {
            for (JsonElement m : shop.getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("message_id").getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonElement updateMessageStatus(Map<String, String> q) {
        String id = q.get("message_id");
        if (!devices.containsKey(q.get("device_id")) || !knownMessage(id)) {
            return null;
        }
        if ("1".equals(q.get("opened"))) {
            set(readMessages, q.get("device_id")).add(id);
        }
        return field("update_message_id", id);
    }

    private JsonElement deleteMessage(Map<String, String> q) {
        String id = q.get("message_id");
        if (!devices.containsKey(q.get("device_id")) || !knownMessage(id)) {
            return null;
        }
        set(deletedMessages, q.get("device_id")).add(id);
        return field("message_id", id);
    }

    private JsonElement unreadCount(Map<String, String> q) {
        JsonObject shop = shop(q);
        String device = q.get("device_id");
        if (shop == null || !devices.containsKey(device)) {
            return null;
        }
        int count = 0;
        for (JsonElement m : shop.getAsJsonArray("messages")) {
            String id = m.getAsJsonObject().get("message_id").getAsString();
            if (!set(readMessages, device).contains(id) && !set(deletedMessages, device).contains(id)) {
                count++;
            }
        }
        return field("unread_count", String.valueOf(count));
    }

    /** QR and sound check-ins answer with a dialog to the points page; a beacon only greets. */
    private JsonElement setPoint(Map<String, String> q) {
        JsonObject shop = shop(q);
        if (shop == null || !devices.containsKey(q.get("device_id"))) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.add("action", new JsonArray());
        checkins.add(q);
        int points = 0;
        for (Map<String, String> c : checkins) {
            points += c.get("device_id").equals(q.get("device_id")) ? 1 : 0;
        }
        data.addProperty("title", shop.get("shop_name").getAsString());
        if ("beacon".equals(q.get("stat"))) {
            data.addProperty("action_type", 0);
            data.addProperty("message", "Welcome to " + shop.get("shop_name").getAsString());
        } else {
            data.addProperty("action_type", 3);
            data.addProperty("message", "Checked in. You have " + points + " points.");
            JsonObject close = new JsonObject();
            close.addProperty("button", "Close");
            close.addProperty("url", "");
            JsonObject open = new JsonObject();
            open.addProperty("button", "See points");
            open.addProperty("url", page(shop, "points"));
            data.getAsJsonArray("action").add(close);
            data.getAsJsonArray("action").add(open);
        }
        return data;
    }

    private JsonElement updateDeviceToken(Map<String, String> q) {
        Map<String, String> device = devices.get(q.get("device_id"));
        if (device == null || q.get("device_token") == null) {
            return null;
        }
        device.put("device_token", q.get("device_token"));
        return new JsonArray();
    }

    private JsonElement shopStatus(Map<String, String> q) {
        JsonObject shop = shop(q);
        if (shop == null) {
            return null;
        }
        JsonObject data = field("service_stop_state", shop.get("service_stop_state").getAsString());
        data.addProperty("service_stop_url", page(shop, "maintenance"));
        return data;
    }

    /** A shop's seed entry; changing it, for example its service_stop_state, changes the answers from then on. */
    public synchronized JsonObject shopSeed(int shopId) {
        return shops.get(shopId);
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
