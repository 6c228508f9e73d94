/*
 * Shows a check-in screen with a QR button and a sound-scan button whose labels, colours and
 * images come from TemplateCheckinTbl rows and files in the app's files directory. A tap walks the
 * runtime-permission flow for the camera or microphone, tracking progress in static
 * permission-state fields on MainActivity, then adds the matching scanner fragment.
 * onRequestPermissionsResult only records the outcome in those fields, and onResume acts on it by
 * opening the scanner or showing an explanation dialog. Static flags keep a second scanner from
 * being added while one is open, and touch listeners swap each button to its hover image and
 * colour while pressed.
 */
package com.velnobex.peace.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentCheckinBinding;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.TemplateCheckinTbl;
import com.velnobex.peace.model.TemplateCheckinTbl_Selector;
import com.velnobex.peace.util.CheckPermission;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;

public class CheckInFragment extends GATrackingFragment {

    private final String TAG = "CheckInFragment";
    private MainActivity mActivity;
    /**
     * Values for the type argument of changeBtnImg_QR and changeBtnImg_SD; any other value leaves
     * the button unchanged.
     */
    private static final int FLG_NORMAL = 0;
    private static final int FLG_PUSH_DOWN_IMG = 1;
    /**
     * Static, so they outlive this fragment instance; this class clears them in onCreateView and
     * sets them when it adds a scanner, and the click handlers do nothing while the matching flag
     * is true.
     */
    public static boolean mHasOpenSDFragment = false;
    public static boolean mHasOpenQRFragment = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        // For Google Analytics
        name = "CheckInFragment";
        // フラグ初期化
        mHasOpenSDFragment = false;
        mHasOpenQRFragment = false;

        FragmentCheckinBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_checkin, container, false);
        // Gives the layout's binding variable a reference to this fragment, so layout expressions
        // can reach its public methods.
        binding.setCheckin(this);

        View layout = binding.getRoot();

        // initDisplayParts uses mActivity, which onAttach has set by the time onCreateView runs.
        initDisplayParts(binding);

        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a MainActivity: any other Activity passes this check and then fails the
        // cast with a ClassCastException.
        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the changeBtnImg methods, which test for null, do nothing once the fragment
        // is detached.
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");

        // Acts on the state that onRequestPermissionsResult recorded: 2 means granted, so the
        // scanner opens now, and 3 means denied while a rationale should be shown, so an
        // explanation dialog appears. Camera is checked before microphone, so if both are pending
        // the microphone case waits for a later resume.
        if (MainActivity.CURRENT_PERMISSON_CAMERA == 2) {
            // パーミッション保証状態の場合
            // QR fragmentを表示
            final Fragment qrFragment = new QRFragment();
            final String tag = qrFragment.getClass().toString();
            getFragmentManager().beginTransaction().addToBackStack(tag).setCustomAnimations(
                    R.anim.bottomin, R.anim.bottomout,
                    R.anim.bottomin, R.anim.bottomout)
                    .add(android.R.id.content, qrFragment, tag)
                    .commit();
            mHasOpenQRFragment = true;
            // Reset to 0 so a later resume does not add a second scanner.
            MainActivity.CURRENT_PERMISSON_CAMERA = 0;
        } else if (MainActivity.CURRENT_PERMISSON_CAMERA == 3) {
            // 拒否状態の場合
            // ユーザへの権利取得説明のダイアログを表示
            Fragment dlg = getFragmentManager().findFragmentByTag("dialog");
            // Skips showing if a fragment tagged "dialog" already exists, so repeated resumes do
            // not stack dialogs. Moving to 4 means the next tap checks the rationale again: while
            // the system would still show one, the tap falls through to a fresh request.
            if (dlg == null) {
                AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_require_permission),
                        getString(R.string.dlg_msg_request_camera_permission),
                        getString(R.string.dlg_ok),
                        getString(R.string.dlg_cancel),
                        AlertDialogFragment.DLG_TYPE_OK);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "dialog");
                MainActivity.CURRENT_PERMISSON_CAMERA = 4;
            }
        } else if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO == 2) {
            // パーミッション保証状態の場合
            // サウンドスキャンスレッドを開始し、SDFragmentを表示
            mActivity.startSoundScanThread();
            openSoundScannerView();
            MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;
        } else if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO == 3) {
            // Same handling as the camera case, with the microphone text and an empty negative
            // label.
            Fragment dlg = getFragmentManager().findFragmentByTag("dialog");
            if (dlg == null) {
                AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_require_permission),
                        getString(R.string.dlg_msg_request_mic_permission),
                        getString(R.string.dlg_ok),
                        "",
                        AlertDialogFragment.DLG_TYPE_OK);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "dialog");
                MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 4;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    private void initDisplayParts(final FragmentCheckinBinding binding) {
        // Two selectors keyed by app_func_code: CHECK_IN_02 configures the QR button and
        // CHECK_IN_01 the sound-scan button.
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        TemplateCheckinTbl_Selector checkinQRSelector =
                orma.selectFromTemplateCheckinTbl()
                        .where("app_func_code = ?", "CHECK_IN_02");
        TemplateCheckinTbl_Selector checkinSDSelector =
                orma.selectFromTemplateCheckinTbl()
                        .where("app_func_code = ?", "CHECK_IN_01");

        // Drawable.createFromPath returns null when the file is absent or cannot be decoded, which
        // leaves the view with no background or image.
        binding.getRoot().setBackground(
                Drawable.createFromPath(mActivity.getFilesDir() + "/background.png"));
        binding.bannerImage
                .setImageDrawable(
                        Drawable.createFromPath(mActivity.getFilesDir() + "/checkin.png"));

        // Exactly one matching row is needed; with zero rows or duplicates the button keeps its
        // layout defaults. font_color_code must be a string Color.parseColor accepts, such as
        // #RRGGBB, or it throws IllegalArgumentException.
        if (checkinQRSelector.count() == 1) {
            binding.nameQrcode
                    .setText(checkinQRSelector.get(0L).disp_name);
            binding.nameQrcode.setTextColor(Color.parseColor(
                    checkinQRSelector.get(0L).font_color_code));
            binding.btnQrcode
                    .setImageDrawable(Drawable
                            .createFromPath(mActivity.getFilesDir()
                                    + "/"
                                    + checkinQRSelector.get(0L).img_name));
        }
        if (checkinSDSelector.count() == 1) {
            binding.nameSdscan
                    .setText(checkinSDSelector.get(0L).disp_name);
            binding.nameSdscan.setTextColor(Color.parseColor(
                    checkinSDSelector.get(0L).font_color_code));
            binding.btnSdscan.setImageDrawable(
                    Drawable.createFromPath(mActivity.getFilesDir()
                            + "/"
                            + checkinSDSelector.get(0L).img_name));

        }

        // Down shows the hover image and colour, up restores the normal ones. Returning false
        // leaves the touch unconsumed, so the button's normal click handling still runs after the
        // swap.
        binding.btnQrcode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    changeBtnImg_QR(FLG_PUSH_DOWN_IMG, binding);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    changeBtnImg_QR(FLG_NORMAL, binding);
                }
                return false;
            }
        });

        binding.btnSdscan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    changeBtnImg_SD(FLG_PUSH_DOWN_IMG, binding);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    changeBtnImg_SD(FLG_NORMAL, binding);
                }
                return false;
            }
        });
    }

    /**
     * QRボタンの画像をセットします
     *
     * @param type QRボタンに押下した場合、ダウン表示の画像をセットします
     * @param binding fragment view data バインディングクラス
     */
    public void changeBtnImg_QR(int type, final FragmentCheckinBinding binding) {
        // Guards against touches arriving without a binding or after onDetach. The table is
        // queried again on every press and release rather than cached.
        if (binding != null && mActivity != null) {
            OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
            TemplateCheckinTbl_Selector checkinQRSelector =
                    orma.selectFromTemplateCheckinTbl()
                            .where("app_func_code = ?", "CHECK_IN_02");

            // Same single-row rule as initDisplayParts: type 1 applies img_name_hover and
            // font_color_code_hover, and type 0 restores img_name and font_color_code.
            if (checkinQRSelector.count() == 1) {
                switch (type) {
                    case FLG_NORMAL:
                        binding.btnQrcode
                                .setImageDrawable(
                                        Drawable.createFromPath(
                                                mActivity.getFilesDir() + "/"
                                                        + checkinQRSelector.get(0L).img_name));
                        binding.nameQrcode
                                .setTextColor(Color.parseColor(
                                        checkinQRSelector.get(0L).font_color_code));
                        break;
                    case FLG_PUSH_DOWN_IMG:
                        binding.btnQrcode
                                .setImageDrawable(
                                        Drawable.createFromPath(
                                                mActivity.getFilesDir() + "/"
                                                        + checkinQRSelector.get(0L).img_name_hover));
                        binding.nameQrcode
                                .setTextColor(Color.parseColor(
                                        checkinQRSelector.get(0L).font_color_code_hover));
                        break;
                }
            }
        }
    }

    /**
     * SDボタンの画像をセットします
     *
     * @param type SDボタンに押下した場合、ダウン表示の画像をセットします
     * @param binding fragment view data バインディングクラス
     */
    public void changeBtnImg_SD(int type, final FragmentCheckinBinding binding) {
        // Mirror of changeBtnImg_QR, using the CHECK_IN_01 row and the sound-scan views.
        if (binding != null && mActivity != null) {
            OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
            TemplateCheckinTbl_Selector checkinSDSelector =
                    orma.selectFromTemplateCheckinTbl()
                            .where("app_func_code = ?", "CHECK_IN_01");
            if (checkinSDSelector.count() == 1) {
                switch (type) {
                    case FLG_NORMAL:
                        binding.btnSdscan
                                .setImageDrawable(
                                        Drawable.createFromPath(
                                                mActivity.getFilesDir() + "/"
                                                        + checkinSDSelector.get(0L).img_name));
                        binding.nameSdscan
                                .setTextColor(Color.parseColor(
                                        checkinSDSelector.get(0L).font_color_code));
                        break;
                    case FLG_PUSH_DOWN_IMG:
                        binding.btnSdscan
                                .setImageDrawable(
                                        Drawable.createFromPath(
                                                mActivity.getFilesDir() + "/"
                                                        + checkinSDSelector.get(0L).img_name_hover));
                        binding.nameSdscan
                                .setTextColor(Color.parseColor(
                                        checkinSDSelector.get(0L).font_color_code_hover));
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.d(TAG, "onRequestPermissionsResult() requestCode : " + requestCode);

        // Codes 4 and 5 must match those passed to requestPermissions in onClickQRBtn and
        // onClickSDBtn. Only state is recorded here: 2 for granted, 3 for denied while a rationale
        // should be shown, 4 for denied with no rationale; onResume acts on it.
        switch (requestCode) {
            case 4: {
                if (verifyPermissions(grantResults)) {
                    // おｋ
                    MainActivity.CURRENT_PERMISSON_CAMERA = 2;
                } else {
                    // After a first denial the rationale check is true, giving 3; after a denial
                    // with the system's do-not-ask-again option it is false, giving 4.
                    if (shouldShowRequestPermissionRationale(
                            Manifest.permission.CAMERA)) {
                        // 拒否状態：説明ダイアログを表示する
                        MainActivity.CURRENT_PERMISSON_CAMERA = 3;
                    } else {
                        // 今後通常経路でリクエスト、不可
                        MainActivity.CURRENT_PERMISSON_CAMERA = 4;
                    }
                }
                break;
            }
            case 5: {
                if (verifyPermissions(grantResults)) {
                    // おｋ
                    MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 2;
                } else {
                    if (shouldShowRequestPermissionRationale(
                            Manifest.permission.RECORD_AUDIO)) {
                        // 拒否状態：説明ダイアログを表示する
                        MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 3;
                    } else {
                        // 今後通常経路でリクエスト、不可
                        MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 4;
                    }
                }
                break;
            }
        }
    }

    /**
     * QRスキャナ画面を表示します.
     */
    public void openQRScannerView() {
        // The tag is Class.toString(), for example "class
        // com.velnobex.peace.fragments.QRFragment", and doubles as the back-stack name.
        // setCustomAnimations comes before add because it only applies to operations added after
        // it; add rather than replace keeps this fragment underneath a scanner that covers the
        // whole content view.
        final Fragment qrFragment = new QRFragment();
        final String tag = qrFragment.getClass().toString();
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(tag)
                .setCustomAnimations(R.anim.bottomin, R.anim.bottomout,
                        R.anim.bottomin, R.anim.bottomout)
                .add(android.R.id.content, qrFragment, tag)
                .commit();
        mHasOpenQRFragment = true;
    }

    /**
     * Example trace: with no grant and state 0, a tap sets 1 and asks; a denial with rationale
     * gives 3, and onResume shows the explanation and sets 4; the next tap sees 4 but a rationale,
     * so it asks again. Once state is 4 and the system shows no rationale, a tap shows the
     * settings dialog and resets to 0.
     */
    public void onClickQRBtn(View v) {

        LogUtil.d(TAG, "onClickQRBtn() mHasOpenQRFragment : " + mHasOpenQRFragment);
        // Ignored while a QR scanner is flagged as open.
        if (!mHasOpenQRFragment) {
            // State 4 alone is not enough: the rationale must also be off, meaning a normal
            // request would bring up no prompt.
            if (MainActivity.CURRENT_PERMISSON_CAMERA >= 4
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.CAMERA)) {
                // 今後通常経路でリクエスト、不可
                // システム設定画面を開くよう促すダイアログを表示
                Fragment dlg = getFragmentManager().findFragmentByTag("dialog");
                if (dlg == null) {
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                            getString(R.string.dlg_title_request_system_settings),
                            getString(R.string.dlg_msg_request_system_settings),
                            getString(R.string.dlg_ok),
                            "",
                            AlertDialogFragment.DLG_TYPE_OPEN_APP_SETTINGS);
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "dialog");
                    // Reset to 0, so the next tap without a grant goes back to requesting.
                    MainActivity.CURRENT_PERMISSON_CAMERA = 0;
                }
            } else if (!CheckPermission.isPermissionGranted(mActivity, Manifest.permission.CAMERA)) {
                // State 1 marks a request in flight; taps before the result arrives send no second
                // request.
                if (MainActivity.CURRENT_PERMISSON_CAMERA != 1) {
                    MainActivity.CURRENT_PERMISSON_CAMERA = 1;

                    // パーミッションを取得していない場合
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 4);

                }
            } else {
                // パーミッション保証状態の場合
                MainActivity.CURRENT_PERMISSON_CAMERA = 0;
                // Granted: clears any leftover state and opens the scanner directly.
                openQRScannerView();
            }
        }
    }

    /**
     * サウンドスキャナ画面を表示します.
     */
    public void openSoundScannerView() {
        // Unlike the QR path, this does not start the sound scan thread. Callers must start it
        // first, as onResume and onClickSDBtn do.
        final Fragment sdScanFragment = new SDScanFragment();
        // Tag and back-stack name follow the same Class.toString() form, ending in SDScanFragment;
        // the animation order and add over the content view match openQRScannerView.
        final String tag = sdScanFragment.getClass().toString();
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(tag)
                .setCustomAnimations(R.anim.bottomin, R.anim.bottomout,
                        R.anim.bottomin, R.anim.bottomout)
                .add(android.R.id.content, sdScanFragment, tag)
                .commit();
        mHasOpenSDFragment = true;
    }


    /**
     * Same flow as onClickQRBtn, with the microphone permission, request code 5 and the sound-scan
     * screen.
     */
    public void onClickSDBtn(View v) {

        LogUtil.d(TAG, "onClickSDBtn() mHasOpenSDFragment : " + mHasOpenSDFragment);
        // Ignored while the sound-scan fragment is flagged as open.
        if (!mHasOpenSDFragment) {
            if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO >= 4
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.RECORD_AUDIO)) {
                // 今後通常経路でリクエスト、不可
                // システム設定画面を開くよう促すダイアログを表示
                Fragment dlg = getFragmentManager().findFragmentByTag("dialog");
                if (dlg == null) {
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                            getString(R.string.dlg_title_request_system_settings),
                            getString(R.string.dlg_msg_request_system_settings),
                            getString(R.string.dlg_ok),
                            "",
                            AlertDialogFragment.DLG_TYPE_OPEN_APP_SETTINGS);
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "dialog");
                    // Reset to 0, so the next tap without a grant goes back to requesting.
                    MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;
                }
            } else if (!CheckPermission
                    .isPermissionGranted(mActivity, Manifest.permission.RECORD_AUDIO)) {
                // State 1 marks a microphone request in flight; further taps before the result
                // send no second request.
                if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO != 1) {
                    MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 1;

                    // パーミッションを取得していない場合
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 5);
                }
            } else {
                // パーミッション保証状態の場合
                MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;
                mActivity.startSoundScanThread();
                openSoundScannerView();
            }
        }
    }
}
