/*
 * Shows the device settings screen and keeps six SettingButton states in step with the system:
 * notifications, location permission, Bluetooth, Wi-Fi, NFC, and an NFC button that also depends
 * on the activity's mFelicaSupported. onCreateView picks one of two binding layouts by the
 * settingMode argument and hands this fragment and the buttons to it. refreshButtons, run from
 * onResume and after a permission request, sets each button to ENABLED, REQUIRE or GONE; the click
 * handlers open the matching system screen or dialog. mActivity, set in onAttach, must be present
 * before onCreateView and any click.
 */
package com.velnobex.peace.fragments;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentInitSettingBinding;
import com.velnobex.peace.databinding.FragmentRecommendSettingBinding;
import com.velnobex.peace.model.TemplateAuthorityTbl_Selector;
import com.velnobex.peace.settings.model.SettingButton;
import com.velnobex.peace.util.BluetoothUtil;
import com.velnobex.peace.util.CheckPermission;
import com.velnobex.peace.util.LaunchModeSelector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

/**
 * The device settings that the shop's services need: notifications, location, Bluetooth, Wi-Fi
 * and NFC. settingMode 0 is the first launch, with a next button; 1 is the prompt at a later
 * launch and 2 the page opened from the settings page, both with a close button and a "don't
 * show again" check.
 */
public class DeviceSettingFragment extends GATrackingFragment {
    private final String TAG = "DeviceSettingFragment";
    /**
     * Set in onAttach and cleared in onDetach; used here for the files dir, shared values and the
     * mFelicaSupported flag.
     */
    private MainActivity mActivity;
    private ViewDataBinding mBinding;
    /**
     * 0, 1 or 2 as in the class comment; read once in onCreateView and checked again in onResume.
     */
    private int mSettingMode;

    private final SettingButton mNotifyButton = new SettingButton("AUTH_05");
    private final SettingButton mLocationButton = new SettingButton("AUTH_03");
    private final SettingButton mBluetoothButton = new SettingButton("AUTH_01");
    private final SettingButton mWifiButton = new SettingButton("AUTH_07");
    private final SettingButton mFelicaButton = new SettingButton("AUTH_11");
    private final SettingButton mFelicaButtonForSpecific = new SettingButton("AUTH_10");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        name = TAG;
        // A missing settingMode key reads as 0, the first-launch layout.
        mSettingMode = getArguments().getInt("settingMode", 0);

        if (mSettingMode == 0) {
            FragmentInitSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_init_setting, container, false);
            binding.title.setText(R.string.device_setting_title);
            binding.subscript.setText(R.string.device_setting_subscript);
            // The next button is themed by the template's AUTH_08 row.
            TemplateAuthorityTbl_Selector next = OrmaSingleton.getOrmaDB(mActivity).selectFromTemplateAuthorityTbl()
                    .where("app_func_code = ?", "AUTH_08");
            // Only exactly one AUTH_08 row themes the button; with zero or several rows the
            // layout's own image, text and colour stay. Color.parseColor throws on a colour string
            // it cannot read.
            if (next.count() == 1) {
                binding.imageClose.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/" + next.get(0).img_name));
                binding.textClose.setText(next.get(0).disp_name);
                binding.textClose.setTextColor(Color.parseColor(next.get(0).font_color_code));
            }
            mBinding = binding;
        } else {
            FragmentRecommendSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_setting, container, false);
            binding.title.setText(R.string.device_setting_title);
            binding.subscript.setText(R.string.device_setting_subscript);
            binding.desc.setText(R.string.never_show_again);
            mBinding = binding;
            // Runs after mBinding is set, because it casts mBinding to the recommend binding.
            showNeverShowAgain();
        }
        // The same calls go to either binding type; an id that a layout does not declare makes
        // setVariable return false and is ignored.
        mBinding.setVariable(BR.devicesetting, this);
        mBinding.setVariable(BR.notificationbutton, mNotifyButton);
        mBinding.setVariable(BR.locationbutton, mLocationButton);
        mBinding.setVariable(BR.bluetoothbutton, mBluetoothButton);
        mBinding.setVariable(BR.wifibutton, mWifiButton);
        mBinding.setVariable(BR.felicabutton, mFelicaButton);
        mBinding.setVariable(BR.felicabuttonforspecific, mFelicaButtonForSpecific);
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes an Activity host is a MainActivity; any other Activity throws
        // ClassCastException.
        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Every button is checked again on return from the system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed first so the close check below reads current states, and so a button left at
        // PUSH by openSetting shows its real state again.
        refreshButtons();
        // The prompt at launch closes itself when nothing is left to set.
        if (mSettingMode == 1 && mNotifyButton.isEnabledOrIgnored() && mLocationButton.isEnabledOrIgnored()
                && mBluetoothButton.isEnabledOrIgnored() && mWifiButton.isEnabledOrIgnored()
                && mFelicaButton.isEnabledOrIgnored() && mFelicaButtonForSpecific.isEnabledOrIgnored()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code and grant results are not read; the states are read afresh, so a grant
        // or a denial shows like any other change.
        refreshButtons();
    }

    private void refreshButtons() {
        Context context = getContext();
        setStatus(mNotifyButton, NotificationManagerCompat.from(context).areNotificationsEnabled());
        setStatus(mLocationButton, CheckPermission.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION));
        // A device with no Bluetooth adapter hides the button instead of asking for it.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            mBluetoothButton.changeStatus(context, SettingButton.Status.GONE);
        } else {
            setStatus(mBluetoothButton, BluetoothUtil.isBluetoothEnabled(context));
        }
        setStatus(mWifiButton, ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(context);
        if (nfc == null) {
            mFelicaButton.changeStatus(context, SettingButton.Status.GONE);
        } else {
            setStatus(mFelicaButton, nfc.isEnabled());
        }
        // This button needs both an NFC adapter and mActivity.mFelicaSupported. Example: NFC
        // present and on with mFelicaSupported false gives mFelicaButton ENABLED and this button
        // GONE; with no adapter both are GONE.
        if (nfc == null || !mActivity.mFelicaSupported) {
            mFelicaButtonForSpecific.changeStatus(context, SettingButton.Status.GONE);
        } else {
            setStatus(mFelicaButtonForSpecific, nfc.isEnabled());
        }
    }

    private void setStatus(SettingButton button, boolean enabled) {
        // true gives ENABLED and false REQUIRE; GONE is set only in refreshButtons directly.
        button.changeStatus(getContext(), enabled ? SettingButton.Status.ENABLED : SettingButton.Status.REQUIRE);
    }

    /**
     * A button still to be set shows its pressed look and opens the system setting for it.
     */
    private void openSetting(SettingButton button, Intent intent) {
        // A tap on a button for which isEnabledOrIgnored is true does nothing, so no system screen
        // opens.
        if (button.isEnabledOrIgnored()) {
            return;
        }
        // PUSH lasts until refreshButtons runs in onResume after the user returns.
        button.changeStatus(getContext(), SettingButton.Status.PUSH);
        startActivity(intent);
    }

    public void onClickNotifyBtn(View v) {
        // The package extra opens this app's own notification page rather than the list of all
        // apps.
        openSetting(mNotifyButton, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName()));
    }

    public void onClickLocationBtn(View v) {
        if (!mLocationButton.isEnabledOrIgnored()) {
            // Location uses the runtime permission dialog, not a settings screen, and sets no PUSH
            // state; the answer arrives in onRequestPermissionsResult, which does not check the
            // request code 6.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 6);
        }
    }

    public void onClickBlueToothBtn(View v) {
        openSetting(mBluetoothButton, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    public void onClickWiFiBtn(View v) {
        openSetting(mWifiButton, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void onClickFelicaBtn(View v) {
        openSetting(mFelicaButton, new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    public void onClickFelicaBtnForSpecific(View v) {
        openSetting(mFelicaButtonForSpecific, new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    /**
     * First launch: the settings are done, and the registration page comes next.
     */
    public void onClickNextBtn(View v) {
        new WrapperShared(mActivity).saveInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_DONE_PERMIT_CHK);
        LaunchModeSelector.goToInitProcess(mActivity);
    }

    public void onClickTopCloseBtn(View v) {
        getFragmentManager().popBackStack();
    }

    public void onClickNeverShowAgainBtn(View v) {
        WrapperShared shared = new WrapperShared(mActivity);
        // Flips the stored flag, with a missing key read as false, so the first tap stores true
        // and the next false.
        shared.saveBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING,
                !shared.getBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, false));
        showNeverShowAgain();
    }

    private void showNeverShowAgain() {
        // Only valid in modes 1 and 2, where mBinding is a FragmentRecommendSettingBinding. The
        // check box image is loaded from the app's files dir on each call, on or off by the stored
        // flag.
        boolean checked = new WrapperShared(mActivity).getBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, false);
        ((FragmentRecommendSettingBinding) mBinding).cbNeverShowAgain.setImageDrawable(Drawable.createFromPath(
                mActivity.getFilesDir() + (checked ? "/ini_checkbtn_on.png" : "/ini_checkbtn_off.png")));
    }
}
