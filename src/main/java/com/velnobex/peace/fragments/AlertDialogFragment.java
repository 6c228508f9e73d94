/*
 * Builds a non-cancelable alert dialog from values kept in the fragment's argument Bundle. It
 * reports button presses by posting a Bundle to the shared RxBus instead of calling back into the
 * host. A caller creates it through createInstance, which packs the title, message, button labels,
 * a dialog type string and optional push parameters into the arguments, and onCreateDialog reads
 * them back when the dialog is built. Each button listener posts the same type and push parameters
 * plus a key naming the pressed button, so bus subscribers tell dialogs apart by the type string.
 */
package com.velnobex.peace.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.util.LogUtil;

public class AlertDialogFragment extends DialogFragment {
    public static final String TAG = "AlertDialogFragment";
    /**
     * Type values are copied unchanged into the result Bundle under KEY_DLG_TYPE; within this
     * class only DLG_TYPE_JS_ALERT_IN_WEBVIEW changes how the dialog looks.
     */
    public static final String DLG_TYPE_SD_READ_SUC = "SD_READ_SUC";
    public static final String DLG_TYPE_QR_READ_SUC = "QR_READ_SUC";
    public static final String DLG_TYPE_LATEST_APP = "LATEST_APP";
    public static final String DLG_TYPE_OPEN_MYPAGE = "OPEN_MYPAGE";
    public static final String DLG_TYPE_SHOW_COUPON = "SHOW_COUPON";
    public static final String DLG_TYPE_GO_BROWSER_SD = "GO_BROWSER_SD";
    public static final String DLG_TYPE_GO_BROWSER_QR = "GO_BROWSER_QR";
    public static final String DLG_TYPE_OPEN_QR_READER = "OPEN_QR_READER";
    public static final String DLG_TYPE_RECEIVE_MSG = "RECEIVE_MSG";
    public static final String DLG_TYPE_JS_ALERT_IN_WEBVIEW = "JS_ALERT_IN_WEBVIEW";
    public static final String DLG_TYPE_JS_CONFIRM_IN_WEBVIEW = "JS_CONFIRM_IN_WEBVIEW";
    public static final String DLG_TYPE_JS_ALERT_IN_SETTING = "JS_ALERT_IN_SETTING";
    public static final String DLG_TYPE_JS_CONFIRM_IN_SETTING = "JS_CONFIRM_IN_SETTING";
    public static final String DLG_TYPE_CALL_PHONE = "DLG_TYPE_CALL_PHONE";
    public static final String DLG_TYPE_REPLY_MAIL = "DLG_TYPE_REPLY_MAIL";
    public static final String DLG_TYPE_DELETE_MSG = "DLG_TYPE_DELETE_MSG";
    public static final String DLG_TYPE_FIN_INIT_SET = "FIN_INIT_SET";
    public static final String DLG_TYPE_CHANGE_SHOP = "CHANGE_SHOP";
    public static final String DLG_TYPE_CLOSE_APP = "CLOSE_APP";
    public static final String DLG_TYPE_OK_ERR_NOAUDIO = "OK_ERR_NOAUDIO";
    public static final String DLG_TYPE_OK_RESTART_SCAN = "OK_RESTART_SCAN";
    public static final String DLG_TYPE_OK_ERR_NETCONNECT = "OK_ERR_NETCONNECT";
    public static final String DLG_TYPE_OK = "OK";
    public static final String DLG_TYPE_RESTART_APP = "RESTART_APP";
    public static final String DLG_TYPE_OPEN_APP_SETTINGS = "OPEN_APP_SETTINGS";

    public static final String DLG_TYPE_OPEN_APP_SETTINGS_AND_QUIT = "OPEN_APP_SETTINGS_AND_QUIT";
    /**
     * Keys of the result Bundle posted to the bus; KEY_BUTTON_TYPE holds either KEY_CLICK_POS_BTN
     * or KEY_CLICK_NEG_BTN, telling subscribers which button was pressed.
     */
    public static final String KEY_DLG_TYPE = "DIALOG_TYPE";
    public static final String KEY_BUTTON_TYPE = "BUTTON_TYPE";
    public static final String KEY_CLICK_POS_BTN = "PosBtnClick";
    public static final String KEY_CLICK_NEG_BTN = "NegBtnClick";
    public static final String KEY_PUSH_PARAMS = "PUSH_PARAMS";

    /**
     * Every value goes into the argument Bundle rather than fields, so a fragment recreated by the
     * framework can rebuild the same dialog from its arguments; null values are stored as null and
     * handled in onCreateDialog.
     */
    public static AlertDialogFragment createInstance(String title, String message,
            String posBtnName, String negBtnName,
            String dialogType, Parcelable pushParams) {
        LogUtil.d(TAG, "createInstance()"
                + " title : " + title
                + ", message : " + message
                + ", posBtnName : " + posBtnName
                + ", negBtnName : " + negBtnName
                + ", dialogType : " + dialogType
                + ", pushParams : " + pushParams);
        AlertDialogFragment instance = new AlertDialogFragment();
        Bundle arguments = new Bundle();

        // These literal keys must match the ones read back in onCreateDialog.
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("posBtnName", posBtnName);
        arguments.putString("negBtnName", negBtnName);
        arguments.putString("dialogType", dialogType);
        arguments.putParcelable("pushParams", pushParams);
        instance.setArguments(arguments);

        return instance;
    }

    /**
     * Form without push parameters; the result Bundle then carries null under KEY_PUSH_PARAMS.
     */
    public static AlertDialogFragment createInstance(String title, String message,
            String posBtnName, String negBtnName,
            String dialogType) {
        LogUtil.d(TAG, "createInstance()");
        return createInstance(title, message, posBtnName, negBtnName, dialogType, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateDialog()");

        // Requires the arguments set by createInstance; without them getArguments() returns null
        // and these reads throw.
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        String posBtnName = getArguments().getString("posBtnName");
        String negBtnName = getArguments().getString("negBtnName");
        // Final so the anonymous button listeners below can capture them; every click posts these
        // same values.
        final String dialogType = getArguments().getString("dialogType");
        final Parcelable pushParams = getArguments().getParcelable("pushParams");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setMessage(message);

        // アラートダイアログのキャンセルが可能かどうかを設定します
        alertDialogBuilder.setCancelable(false);
        // The fragment's own flag is what DialogFragment applies to the dialog, so it is set too.
        setCancelable(false);

        // The positive button is added even when posBtnName is null; as with any AlertDialog
        // button, pressing it also closes the dialog.
        alertDialogBuilder.setPositiveButton(posBtnName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Bundle bundle = new Bundle();
                bundle.putString(KEY_DLG_TYPE, dialogType);
                bundle.putString(KEY_BUTTON_TYPE, KEY_CLICK_POS_BTN);
                bundle.putParcelable(KEY_PUSH_PARAMS, pushParams);
                setResult(bundle);
            }
        });

        // A null title skips setTitle, so the dialog has no title area.
        if (title != null) {
            alertDialogBuilder.setTitle(title);

            // WebViewのJSアラートダイアログだけtitle文字列をカスタマイズ
            if (!TextUtils.isEmpty(dialogType)
                    && dialogType.equals(DLG_TYPE_JS_ALERT_IN_WEBVIEW)) {
                TextView titleTextv = new TextView(getActivity());
                titleTextv.setText(title);
                titleTextv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleTextv.setTextColor(Color.WHITE);
                titleTextv.setTypeface(null, Typeface.BOLD);
                titleTextv.setGravity(Gravity.CENTER);

                alertDialogBuilder.setCustomTitle(titleTextv);
            }
        }

        // Only null skips the negative button; an empty string, as CheckInFragment passes, still
        // reaches setNegativeButton.
        if (negBtnName != null) {
            alertDialogBuilder.setNegativeButton(negBtnName,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            final Bundle bundle = new Bundle();
                            bundle.putString(KEY_DLG_TYPE, dialogType);
                            bundle.putString(KEY_BUTTON_TYPE, KEY_CLICK_NEG_BTN);
                            bundle.putParcelable(KEY_PUSH_PARAMS, pushParams);
                            setResult(bundle);
                        }
                    });
        }

        return alertDialogBuilder.create();
    }

    /**
     * Both buttons end here; whoever subscribes to the RxBus receives the Bundle, so the dialog
     * needs no reference to the fragment or activity that showed it.
     */
    private void setResult(Object params) {
        LogUtil.d(TAG, "setResult() btnType : " + params);
        RxBusProvider.getInstance().send(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
