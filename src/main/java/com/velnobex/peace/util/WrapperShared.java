/*
 * Wraps the private SharedPreferences file save_data with typed save, get and delete helpers keyed
 * by the public KEY_ constants. maintain() compares a stored schema version with
 * PREFERENCES_VERSION and, on a mismatch, removes two keys and records the current version. Every
 * write goes through commit(), so it completes synchronously on the calling thread. Instances
 * opened with the same file name share the same stored data.
 */
package com.velnobex.peace.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WrapperShared{

	private static final String TAG = WrapperShared.class.getSimpleName();

	//設定値のバージョン控
	private static final String KEY_PREFERENCES_VERSION = "KEY_PREFERENCES_VERSION";
	/**
	 * Raising this number makes the next maintain() call run clean() once, because any stored
	 * value other than this one triggers the cleanup.
	 */
	private static final int PREFERENCES_VERSION = 2;

	//持たせたい値のキー
	public static final String KEY_FASTLANE_SCREENSHOTS = "KEY_FASTLANE_SCREENSHOTS";
	public static final String KEY_INIT_STATE = "KEY_INIT_STATE";//アプリ起動状況の制御
	public static final String KEY_RECORDING_DEVICE = "KEY_RECORDING_DEVICE";
	public static final String KEY_REGISTERD_FCM_TOKEN = "KEY_REGISTERD_FCM_TOKEN";
	public static final String KEY_CHANGING_SHOP_TXT_V = "KEY_CHANGING_SHOP_TXT_V";
	public static final String KEY_CHANGING_SHOP_IMG_V = "KEY_CHANGING_SHOP_IMG_V";
	public static final String KEY_CHANGING_SHOP_ID = "KEY_CHANGING_SHOP_ID";
	public static final String KEY_SELECTED_SHOP_ID = "KEY_SELECTED_SHOP_ID";
	public static final String KEY_TEMP_SHOP_ID = "KEY_TEMP_SHOP_ID";
	public static final String KEY_IS_FAILED_TO_SEND_TOKEN = "KEY_IS_FAILED_TO_SEND_TOKEN";
	public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
	public static final String KEY_CURRENT_PERMISSON_ANY = "CURRENT_PERMISSON_ANY";
	public static final String KEY_CURRENT_PERMISSON_READ_PHONE_STATE = "CURRENT_PERMISSON_READ_PHONE_STATE";
	public static final String KEY_CURRENT_PERMISSON_RECORD_AUDIO = "CURRENT_PERMISSON_RECORD_AUDIO";
	public static final String KEY_CURRENT_PERMISSON_ACCESS_FINE_LOCATION = "CURRENT_PERMISSON_ACCESS_FINE_LOCATION";
	public static final String KEY_CURRENT_PERMISSON_CAMERA = "CURRENT_PERMISSON_CAMERA";
	/**
	 * The stored key string differs from the constant's name; changing it would orphan values
	 * already saved under the old string.
	 */
	public static final String KEY_IS_FELICA_EQUIPPED = "KEY_IS_FELIC_EQUIPPED";
	public static final String KEY_CANNOT_CONFIRM_FELICA_STATUS = "KEY_CANNOT_CONFIRM_FELICA_STATUS";
	public static final String KEY_DONT_SHOW_AGAIN_RECMD_SETTING = "KEY_DONT_SHOW_AGAIN_RECMD_SETTING";
	public static final String KEY_INITIAL_PERMISSION_CHECKED = "KEY_INITIAL_PERMISSION_CHECKED";

	//言語
	public static final String KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE";


	//KEY_INIT_STATE値(アプリ起動状況の制御値)
	public static final int VAL_INIT_STATE_OPEN_SPLSH = 0;			//スプラッシュが開かれていない状態
	/**
	 * The values rise by ten from 0 in the order of the startup stages described beside them, so a
	 * later stage always has a larger number.
	 */
	public static final int VAL_INIT_STATE_SUC_INITIALIZE = 10;	//DBから初期化APIに成功してバージョン値をローカルに更新した状態
	public static final int VAL_INIT_STATE_SUC_TRACKING = 20;		//アクセス記録APIに成功した状態
	public static final int VAL_INIT_STATE_SUC_GET_TEMP = 30;		//仮予約管理番号取得APIに成功した状態
	public static final int VAL_INIT_STATE_SUC_RES_DL = 40;		//仮予約での予約情報DLに成功した状態
	public static final int VAL_INIT_STATE_DONE_PERMIT_CHK = 50;	//パーミッション確認まで済んだ状態
	public static final int VAL_INIT_STATE_DONE_LAUNCH_MENU = 60;	//初期メニュー表示に成功した状態

	//SharedPreferencesファイル名
	private final String FILE_NAME = "save_data";
	private SharedPreferences pref;


	//コンストラクタ
	public WrapperShared(Context context){
		// MODE_PRIVATE limits the file to this app.
		pref = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
	}

	//設定値内容保守
	public void maintain(){
		//過去のアプリバージョンであった場合はクリーン
		if(getPreferencesVersion() != PREFERENCES_VERSION)clean();
	}

	//設定値のお掃除
	private void clean(){
		// Each key is removed and committed on its own. The version is written only after both, so
		// a crash before then leaves the old version in place and the next maintain() repeats the
		// cleanup.
		pref.edit().remove(KEY_DONT_SHOW_AGAIN_RECMD_SETTING).commit();
		pref.edit().remove(KEY_REGISTERD_FCM_TOKEN).commit();
		putPreferencesVersion();//最後にバージョン値を更新
	}

	private void putPreferencesVersion(){
		pref.edit().putInt(KEY_PREFERENCES_VERSION,PREFERENCES_VERSION).commit();
	}

	private int getPreferencesVersion(){
		// A file that has never stored a version reads as 0, which differs from
		// PREFERENCES_VERSION, so a fresh install also runs clean().
		return pref.getInt(KEY_PREFERENCES_VERSION,0);
	}

	/**
	 * commit() writes synchronously and returns whether it succeeded. That result is not checked
	 * here, nor in the other save methods or deleteKey.
	 */
	public void saveInt(String key,int value){
		LogUtil.d(TAG,"saveInt() key : " + key + " ,value : " + value);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key,value);
		editor.commit();
	}

	public void saveString(String key,String value){
		LogUtil.d(TAG,"saveString() key : " + key + " ,value : " + value);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key,value);
		editor.commit();
	}

	/**
	 * Unlike saveInt and saveString, boolean writes are not logged.
	 */
	public void saveBoolean(String key,boolean value){
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key,value);
		editor.commit();
	}

	public int getInt(String key,int default_value){
		LogUtil.d(TAG,"getInt() key : " + key + " ,default_value : " + default_value);
		// The default is returned only when the key is absent. A key stored with a different type
		// makes SharedPreferences throw ClassCastException.
		return pref.getInt(key,default_value);
	}

	public String getString(String key,String default_value){
		LogUtil.d(TAG,"getString() key : " + key + " ,default_value : " + default_value);
		return pref.getString(key,default_value);
	}

	public boolean getBoolean(String key,boolean default_value){
		LogUtil.d(TAG,"getBoolean() key : " + key + " ,default_value : " + default_value);
		return pref.getBoolean(key,default_value);
	}

	/**
	 * Removing a key that is not present leaves the stored data unchanged.
	 */
	public void deleteKey(String key){
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(key);
		editor.commit();
	}

}
