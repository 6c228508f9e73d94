/*
 * Collects the strings and numbers the app uses around web content and links: store link prefixes,
 * request parameter keys, header display modes, the parameter names of the template request, the
 * paths of links the app handles itself, and the package names of sharing apps. All values are
 * compile-time constants except the one array, which is built from private keys.
 */
package com.velnobex.peace.consts;

/**
 ************************************************************************************************************************************
 *  * 通信（HTTP）関連　定数クラス
 ************************************************************************************************************************************
 **/
public final class HttpConsts {



    /**
     * GOOGLE PLAY リンク文字列
     */
    public static final String GG_PLAY_STORE_APP = "market://details?id=";
    /**
     * Both store prefixes end in id=, so the caller appends a package name; the market: form needs
     * the store app on the device, while this http form opens in any browser.
     */
    public static final String GG_PLAY_STORE_WEB = "http://play.google.com/store/apps/details?id=";

    /**
     * SCHEME http
     */
    public static final String SCHEME_HTTP = "http";

    /**
     * フォーマット UTF-8
     */
    public static final String FOMAT_UTF8 = "UTF-8";

    /**
     * リクエストパラメータキー url
     */
    public static final String PARAM_NAME_URL = "url";

    /**
     * リクエストパラメータキー var
     */
    public static final String PARAM_NAME_VAR = "var";

    /**
     * リクエストパラメータキー post_con
     */
    public static final String PARAM_NAME_POST_CON = "post_contents";

    /**
     * ヘッダー表示モード
     */
    public static final String KEY_HEADER_MODE = "KEY_HEADER_MODE";
    /**
     * Values kept under KEY_HEADER_MODE: 0 shows the header, 1 shows it with a close button, 2
     * hides it in maintenance mode, and -1 sits apart from the other three for the main screen.
     */
    public static final int MODE_SHOW_HEADER = 0;
    public static final int MODE_SHOW_HEADER_WITH_CLOSE = 1;
    public static final int MODE_NO_HEADER_MAINT_MODE = 2;
    public static final int MODE_SHOW_HEADER_FOR_MAIN = -1;

    /**
     * Keys whose value is their own name, like KEY_HEADER_MODE above.
     */
    public static final String KEY_CHANGE_SHOP_MSG = "KEY_CHANGE_SHOP_MSG";

    public static final String KEY_OPEN_URL = "KEY_OPEN_URL";

    /**
     * Request identifier for the template fetch, paired with REQ_KEYS_GET_TEMPLATE below.
     */
    public static final int REQ_GET_TEMPLATE = 0;

    /**
     * テンプレート取得リクエスト key
     */
    private static final String KEY_IMG_VERSION="img_version";
    private static final String KEY_TXT_VERSION="txt_version";
    private static final String KEY_DEVICE_INFO="device_info";
    private static final String KEY_SHOP_ID="shop_id";
    /**
     * Parameter names of the template request in a fixed order: shop id, text version, image
     * version, device info; code that walks this array by index must supply values in the same
     * order. The four keys are private, so this array is how other classes reach them.
     */
    public static final String[] REQ_KEYS_GET_TEMPLATE = {KEY_SHOP_ID,KEY_TXT_VERSION,KEY_IMG_VERSION,KEY_DEVICE_INFO};

    /**
     * URLスキーム用文字列
     */
    public static final String URL_SCHEME_TEL = "tel:";
    /**
     * Paths of links the app handles itself, grouped by the screen named before the slash.
     */
    public static final String URL_SCHEME_RECOMMENDED_SET="root/recommendSetting";
    public static final String URL_SCHEME_CLOSE_INIT_MENU="root/firstInstallFinish";
    public static final String URL_SCHEME_CHANGE_SHOP="root/shopChange";
    public static final String URL_SCHEME_LAUNCH_URL="root/openLaunch";
    public static final String URL_SCHEME_BACK_TO_HOME="root/ReturnToHome";
    public static final String URL_SCHEME_OPEN_BROWSER="appDelegate/openBrower";
    public static final String URL_SCHEME_LOAD_URL="home/loadUrl";
    public static final String URL_SCHEME_MYPAGE="mypage/loadUrl";
    public static final String URL_SCHEME_MYPAGE_FIN="mypage/loadUrl";
    public static final String URL_SCHEME_MAP="shopmap/openmap";
    public static final String URL_SCHEME_ACCESS="shopmap/loadUrl";
    /**
     * These two end with the slash and name no action after it, unlike the other paths.
     */
    public static final String URL_SCHEME_MESSAGE="message/";
    public static final String URL_SCHEME_CHECKIN="checkin/";
    /**
     * Share paths, one per social app whose package name is listed below in the same order.
     */
    public static final String URL_SCHEME_SNS_LINE="root/lineShare";
    public static final String URL_SCHEME_SNS_INSTA="root/igShare";
    public static final String URL_SCHEME_SNS_FB="root/fbShare";
    public static final String URL_SCHEME_SNS_TW="root/twShare";


    /**
     * Android package names of the sharing apps, in the same order as the share paths above.
     */
    public static final String SHA_LN = "jp.naver.line.android";
    public static final String SHA_INSTA = "com.instagram.android";
    public static final String SHA_FB = "com.facebook.katana";
    public static final String SHA_TW = "com.twitter.android";
}
