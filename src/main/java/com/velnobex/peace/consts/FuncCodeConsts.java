package com.velnobex.peace.consts;

/**
 ************************************************************************************************************************************
 *  * 機能コード　定数クラス
 ************************************************************************************************************************************
 **/
public final class FuncCodeConsts {

    /**
     * change
     */
    public static final String CHANGE = "SL";

    /**
     * home
     */
    public static final String HOME = "HM";

    /**
     * message
     */
    public static final String MESSAGE = "MG";

    /**
     * history
     */
    public static final String HISTORY = "HT";

    /**
     * mypage
     */
    public static final String MYPAGE = "MP";

    /**
     * point
     */
    public static final String POINT = "PE";

    /**
     * coupon
     */
    public static final String COUPON = "CP";

    /**
     * RESERV
     */
    public static final String RESV = "RS";

    /**
     * check in
     */
    public static final String CHECKIN = "CI";

    /**
     * GALLARY
     */
    public static final String GALARRY = "GL";

    /**
     * INTROD
     */
    public static final String INTROD = "ID";

    /**
     * menu
     */
    public static final String MENU = "PD";

    /**
     * ACCESS
     */
    public static final String ACCESS = "AS";
    /**
     * ANCKET
     */
    public static final String ANCKET = "EQ";
    /**
     * MAP
     */
    public static final String MAP = "MAP_01";
    /**
     * HOMEPAGE
     */
    public static final String HOMEPAGE="HP";


    /**
     * checkin(qr)
     */
    public static final String CHECKIN_QR = "CHECK_IN_02";

    /**
     * checkin(mike)
     */
    public static final String CHECKIN_MIKE = "CHECK_IN_01";

    /**
     * フェリカ
     */
    public static final String AUTH_FELICA = "AUTH_11";
    /**
     * フェリカ
     */
    public static final String AUTH_FELICA_FOR_SPECIFIC = "AUTH_10";

    /**
     * BT
     */
    public static final String AUTH_BT = "AUTH_01";

    /**
     * WIFI
     */
    public static final String AUTH_WIFI = "AUTH_07";

    /**
     * 位置情報
     */
    public static final String AUTH_LOC = "AUTH_03";

    /**
     * 通知(プッシュ)
     */
    public static final String AUTH_NOTIFY = "AUTH_05";

    /**
     * 次へ
     */
    public static final String AUTH_NEXT = "AUTH_08";

}
