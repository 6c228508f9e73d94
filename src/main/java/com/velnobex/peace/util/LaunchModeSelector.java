package com.velnobex.peace.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.consts.HttpConsts;
import com.velnobex.peace.fragments.ContentsDownloadFragment;
import com.velnobex.peace.fragments.DeviceSettingFragment;
import com.velnobex.peace.fragments.WebViewFragment;
import com.velnobex.peace.model.TemplateTbl_Selector;

/**
 * Opens the step of the first launch (or of a shop change) that KEY_INIT_STATE says comes next.
 */
public class LaunchModeSelector {

    public static void goToInitProcess(MainActivity act) {
        int initState = new WrapperShared(act).getInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_OPEN_SPLSH);
        LogUtil.d("LaunchModeSelector", "goToInitProcess() initState : " + initState);

        Fragment fragment;
        Bundle args = new Bundle();
        if (initState < WrapperShared.VAL_INIT_STATE_SUC_RES_DL) {
            // 0, 10, 20 and 30 are the contents download's own launch modes.
            fragment = new ContentsDownloadFragment();
            args.putInt("LaunchModeStatus", initState);
        } else if (initState == WrapperShared.VAL_INIT_STATE_SUC_RES_DL) {
            fragment = new DeviceSettingFragment();
            args.putInt("settingMode", 0);
        } else {
            // The device settings are done: the registration page, which ends in root/firstInstallFinish.
            TemplateTbl_Selector template = OrmaSingleton.getOrmaDB(act).selectFromTemplateTbl();
            String url = template.count() > 0 ? template.get(0).init_regist_url : null;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            fragment = new WebViewFragment();
            args.putString("KEY_OPEN_URL", url);
            args.putInt("KEY_HEADER_MODE", HttpConsts.MODE_SHOW_HEADER);
        }
        fragment.setArguments(args);

        // On the back stack, so that root/firstInstallFinish clears every step at once.
        String tag = fragment.getClass().toString();
        act.getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(tag)
                .add(android.R.id.content, fragment, tag)
                .commitAllowingStateLoss();
    }
}
