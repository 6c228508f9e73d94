/*
 * Builds a device identifier from TelephonyManager values, or a random UUID while the stored
 * screenshot flag is on. The result is kept in a static field that every call clears first, so it
 * reflects only the latest call.
 */
package com.velnobex.peace.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class Udid{

	private static final String TAG = Udid.class.getSimpleName();
	private static String deviceId = "";

	//ユニークID取得
	//[IMEI, LineNumber, SimSerialNumber, SubscriberId, DeviceSoftwareVersion]の順で最初に取得できた値を使う
	public static String getDeviceId(Context ctx){

		// Without READ_PHONE_STATE the method returns null, while a granted permission with no
		// usable source returns an empty string, so callers can see two different no-value
		// results.
		if(!CheckPermission.isPermissionGranted(ctx, android.Manifest.permission.READ_PHONE_STATE)) {
			return null;
		}

		TelephonyManager tm = (TelephonyManager)ctx.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

		String imei = tm.getDeviceId();
		String phoneNumber = tm.getLine1Number();
		String softwareVer = tm.getDeviceSoftwareVersion();
		String simSerial = tm.getSimSerialNumber();
		String subscriberId = tm.getSubscriberId();

		// Cleared so that a value from an earlier call cannot survive when none of the sources
		// below yields anything.
		deviceId = "";

		//fastlane用
		WrapperShared wrapperShared = new WrapperShared(ctx.getApplicationContext());
		// The flag is read with false as its default, so a missing key means the telephony values
		// are used.
		if(wrapperShared.getBoolean(WrapperShared.KEY_FASTLANE_SCREENSHOTS,false)){
			deviceId = UUID.randomUUID().toString();//ランダムな値を返す
		}else if(imei != null && imei.length() > 0){
			deviceId = imei;
		}else if(phoneNumber != null && phoneNumber.length() > 0){
			deviceId = phoneNumber;
		}else if(simSerial != null && simSerial.length() > 0){
			deviceId = simSerial;
		}else if(subscriberId != null && subscriberId.length() > 0){
			deviceId = subscriberId;
		}else if(softwareVer != null && softwareVer.length() > 0){
			deviceId = softwareVer;
		}

		LogUtil.d(TAG, "getDeviceId() deviceId : " + deviceId);
		return deviceId;
	}
}
