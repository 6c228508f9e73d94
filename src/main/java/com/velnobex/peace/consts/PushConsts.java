/*
 * Defines the values of a push message's action type and the keys under which a push's title,
 * texts, message id, shop id, button names and button URLs are kept, plus the intent key that
 * marks a launch from a push and the action of the app's own push broadcast. Each key's value is
 * its own name.
 */
package com.velnobex.peace.consts;

/**
 ************************************************************************************************************************************
 *  * プッシュ関連　定数クラス
 ************************************************************************************************************************************
 **/
public final class PushConsts {

    /**
     * action_type(act_kb)
     */
    public static final String ACTION_TYPE_MSG = "1";
    /**
     * Action types are digit strings, not ints, so they are compared as text: 0 means no action, 1
     * message, 2 OK, 3 my page and 4 coupon.
     */
    public static final String ACTION_TYPE_OK = "2";
    public static final String ACTION_TYPE_MYPAGE = "3";
    public static final String ACTION_TYPE_COUPON = "4";
    public static final String ACTION_TYPE_NONE = "0";

	/* スキーマ定数 -----------------------------------------------------------*/

	/**
	 * タイトル
	 */
	public static final String KEY_TITLE = "KEY_TITLE";

	/**
	 * メッセージ
	 */
	public static final String KEY_MSG = "KEY_MSG";

	/**
	 * 契約店舗切替確認文言
	 */
	public static final String KEY_MSG_CHANGE_SP = "KEY_MSG_CHANGE_SP";

	/**
	 * メッセージID
	 */
	public static final String KEY_MSG_ID = "KEY_MSG_ID";

	/**
	 * act_type
	 */
	public static final String KEY_ACT_TYPE = "KEY_ACT_TYPE";

	/**
	 * 表示店ID
	 */
	public static final String KEY_SHOP_ID = "KEY_SHOP_ID";

	/**
	 * メッセージ 2
	 */
	public static final String KEY_MSG_OTHER = "KEY_MSG_OTHER";

	/**
	 * ボタン名 1
	 */
	public static final String KEY_BTN_NAME_ARY = "KEY_BTN_NAME_ARY";
	/**
	 * ボタン名 2
	 */
	public static final String KEY_BTN_NAME_ARY_OTHER = "KEY_BTN_NAME_ARY_OTHER";

	/**
	 * ボタン遷移先URL 1
	 */
	public static final String KEY_BTN_URL_ARY = "KEY_BTN_URL_ARY";
	/**
	 * ボタン遷移先URL 2
	 */
	public static final String KEY_BTN_URL_ARY_OTHER = "KEY_BTN_URL_ARY_OTHER";

	/**
	 * プッシュ受信インテント KEY
	 */
	public static final String KEY_FROM_PUSH = "KEY_FROM_PUSH";
	/**
	 * Action string of the app's own push broadcast; sender and receiver match on this exact text,
	 * so both must use this constant.
	 */
	public static final String CUSTOM_BROADCAST_ACTION_PUSH
			= "CUSTOM_BROADCAST_ACTION_PUSH";
}
