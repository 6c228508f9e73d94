/*
 * Adds an open hidden-network configuration for the given SSID through WifiManager and asks the
 * system to join it, but only while Wi-Fi is on and not yet connected. The result is the id from
 * addNetwork, -1 when adding fails, or 0 when nothing was attempted.
 */
package com.velnobex.peace.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class Ssid{

	private static final String TAG = Ssid.class.getSimpleName();

	//WiFiのSSID登録
	public static int addToWifiNetwork(Activity act,@NonNull String ssid){

		LogUtil.d(TAG,"addToWifiNetwork() ssid : " + ssid);

		// An empty or null SSID stops here with 0, before any system service is touched.
		if(TextUtils.isEmpty(ssid)){
			LogUtil.d(TAG,"addToWifiNetwork() Failed to regist ssid because ssid is null");
			return 0;
		}

		//WiFiManagerを取得
		WifiManager wifiManager = (WifiManager)act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		if(wifiManager.isWifiEnabled()){
			// Adding happens only while disconnected, so an existing connection is never replaced.
			if(!CheckNetwork.isWifiConnected(act)){
				LogUtil.d(TAG,"addSSIDToWifiNetwork - mWifi NO CONNECTED!!");
				WifiConfiguration wc = new WifiConfiguration();
				// WifiConfiguration expects a plain SSID wrapped in double quotes, e.g. MyNet is
				// stored as "MyNet".
				wc.SSID = "\"" + ssid +"\"";
				wc.hiddenSSID = true;
				wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
				wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
				wc.allowedAuthAlgorithms.clear();
				wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
				wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
				wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
				wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
				wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
				wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

				int res = wifiManager.addNetwork(wc);
				LogUtil.d(TAG, "add Network returned " + res );

				if(res != -1){
					// Passing true disables the other configured networks so that the device tries
					// this one.
					boolean b = wifiManager.enableNetwork(res, true);
					LogUtil.d(TAG, "enableNetwork returned " + b );
				}
				return res;
			}else{
				LogUtil.d(TAG,"mWifi.isConnected()");
			}
		}
		return 0;
	}
}
