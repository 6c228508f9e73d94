/*
 * Shows a back-camera preview, scans it for QR codes with the Play Services barcode detector, and
 * turns the first code found into a point request to the server. onCreateView styles the header
 * from the template table, registers for surface callbacks and subscribes to the shared RxBus,
 * where dialog button presses arrive as Bundles. surfaceChanged builds and starts the
 * CameraSource, whose detector feeds BarcodeTracker. The tracker stores the raw value and shows a
 * QR_READ_SUC dialog, and that dialog's positive button sends the SetPoint request.
 * SetPointSubscriber then either closes the screen or, for action type 3, stores the actions and
 * shows a GO_BROWSER_QR dialog whose positive button opens a URL. The handlers share
 * mBarcodeRawValue, mAction and isQRDetected, and the fragment is popped off the back stack on
 * every exit path.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.api.SetPoint;
import com.velnobex.peace.databinding.FragmentQrBinding;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl;
import com.velnobex.peace.model.ShopInfoTbl_Selector;
import com.velnobex.peace.model.TemplateTbl_Selector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MyLifecycleHandler;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.Parameter;
import com.velnobex.peace.util.UrlDecoder;
import com.velnobex.peace.util.WrapperShared;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class QRFragment extends GATrackingFragment implements SurfaceHolder.Callback {
    private final String TAG = "QRFragment";
    /**
     * Static, so it is read by onCreateAnimation of whatever QRFragment is animating. It is true
     * only while the browser path runs its immediate pop, which makes that close instant.
     */
    public static boolean sDisableFragmentAnimations = false;
    private MainActivity mActivity;
    private SurfaceView mSurfaceView;
    private CameraSource mCameraSource;
    private Subscriber<SetPointDataResult> mSubsSetPoint;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set on the UI thread by the tracker and read by the bus handler. While it is null, a
     * QR_READ_SUC event does nothing, not even closing the screen.
     */
    private String mBarcodeRawValue = null;
    /**
     * Filled by onNext for action type 3. Entry 1 carries the positive button's label and URL, and
     * entry 0 carries the negative label.
     */
    private List<SetPointDataResult.Action> mAction = null;
    /**
     * Set by the tracker for the first barcode and never cleared here, so each fragment instance
     * acts on one code only.
     */
    private boolean isQRDetected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        name = "QRFragment";

        FragmentQrBinding binding = null;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr, container, false);
        binding.setQr(this);
        View layout = binding.getRoot();

        // Uses mActivity, which onAttach has already set by the time onCreateView runs.
        initDisplayParts(binding);

        // This only registers the surface callback. The camera is built later, in surfaceChanged,
        // once the preview size is known.
        initializeQRView(binding);

        // CompositeSubscription初期化
        mCompositeSubscription = new CompositeSubscription();

        // イベントの購読宣言
        mCompositeSubscription.add(
                RxBusProvider.getInstance().toObserverable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                LogUtil.d(TAG, "CompositeSubscription call() o : " + o);
                                // Every bus event is handled as a Bundle and read for two string
                                // keys naming the dialog and the pressed button.
                                Bundle bundle = (Bundle) o;
                                // ダイアログ種別を取得
                                String dlgType = bundle.getString("DIALOG_TYPE");
                                String btnType = bundle.getString("BUTTON_TYPE");

                                // Nullチェック
                                if ((!TextUtils.isEmpty(dlgType)) && (!TextUtils.isEmpty(btnType))) {
                                    if (dlgType.equals("QR_READ_SUC")) {
                                        LogUtil.d(TAG, "CompositeSubscription call() mBarcodeRawValue : " + mBarcodeRawValue);
                                        if (mBarcodeRawValue != null) {
                                            if (btnType.equals("PosBtnClick")) {
                                                WrapperShared SharedManager = new WrapperShared(getContext());
                                                // The shop id falls back to 0 when none has been
                                                // stored.
                                                Integer selectedShopId = SharedManager.getInt("KEY_SELECTED_SHOP_ID", 0);

                                                OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
                                                ShopInfoTbl_Selector ShopInfoSelector = orma.selectFromShopInfoTbl();
                                                // The first row of the shop info table supplies the
                                                // device id, so the table needs at least one row
                                                // here.
                                                ShopInfoTbl ShopInfo = ShopInfoSelector.get(0);

                                                // Kept in a field so that onDestroy can unsubscribe
                                                // if the request is still running.
                                                mSubsSetPoint = new SetPointSubscriber();
                                                // Sends type "qr", the shop id, the device id and
                                                // the scanned raw value, with the other slots null.
                                                // The reply comes back through SetPointSubscriber.
                                                new SetPoint(mActivity.getApplicationContext(), mSubsSetPoint, "qr", selectedShopId, ShopInfo.device_id, null, null, null, null, mBarcodeRawValue).connect();
                                            } else {
                                                // Any button other than the positive one closes the
                                                // scanner without sending anything.
                                                getFragmentManager().popBackStack();
                                            }
                                        }
                                    } else if (dlgType.equals("GO_BROWSER_QR")) {
                                        if (btnType.equals("PosBtnClick")) {
                                            // Index 1 matches the positive button label that
                                            // onNext passed when it built this dialog.
                                            String url = mAction.get(1).url;

                                            Uri uri;
                                            // When the URL has a "url" query parameter, the
                                            // decoded value of that parameter is opened instead of
                                            // the URL itself.
                                            String urlQuery = Parameter.getQuery(url, "url");
                                            if (!TextUtils.isEmpty(urlQuery)) {
                                                uri = Uri.parse(UrlDecoder.getDecodedUrl(urlQuery));
                                            } else {
                                                uri = Uri.parse(url);
                                            }
                                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                            // If no app can handle the view intent, the exception
                                            // is only printed, and the scanner still closes below.
                                            try {
                                                startActivity(i);
                                            } catch (ActivityNotFoundException e) {
                                                e.printStackTrace();
                                            }


                                            // ブラウザ起動時にQR読み取り画面を閉じる
                                            QRFragment.sDisableFragmentAnimations = true;
                                            // The flag is raised only around this synchronous pop,
                                            // so onCreateAnimation returns a zero-length
                                            // animation. It is lowered right after so that other
                                            // transitions keep their animations.
                                            getFragmentManager().popBackStackImmediate();
                                            QRFragment.sDisableFragmentAnimations = false;
                                        } else {
                                            getFragmentManager().popBackStack();
                                        }
                                    }
                                }
                            }
                        }));

        return layout;
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy()");
        super.onDestroy();

        // The camera may already be gone, because surfaceDestroyed nulls it. The null check keeps
        // stop and release to a single call.
        if (mCameraSource != null) {
            mCameraSource.stop();
            mCameraSource.release();
            mCameraSource = null;
        }

        if ((mSurfaceView != null) && (mSurfaceView.getHolder() != null)) {
            mSurfaceView.getHolder().removeCallback(this);
        }

        // CompositeSubscription 解放
        if ((mCompositeSubscription != null) && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }

        // Subscription 解放
        if ((mSubsSetPoint != null) && !mSubsSetPoint.isUnsubscribed()) {
            mSubsSetPoint.unsubscribe();
        }

        //QRFragment終了によるフラグ初期化
        CheckInFragment.mHasOpenQRFragment = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any Activity context is cast to MainActivity, so the host must be a MainActivity.
            // mActivity stays null after onDetach.
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation out;
        if (sDisableFragmentAnimations) {
            // An empty Animation with a duration of 0 ends at once, so the transition is skipped.
            out = new Animation() {
            };
            out.setDuration(0);
        } else {
            out = super.onCreateAnimation(transit, enter, nextAnim);
        }
        return out;
    }

    // 終了ボタン押下処理
    public void onClickCloseBtn(View view) {
        LogUtil.d(TAG, "onClickCloseBtn()");
        getFragmentManager().popBackStack();
    }

    /**
     * Reads the first TemplateTbl row. An h_bg_type of "0" uses header_bg.png from the app files
     * dir. Any other value parses h_bg_code with Color.parseColor, which throws on a string it
     * cannot parse.
     */
    private void initDisplayParts(FragmentQrBinding binding) {
        // Tempテーブルから各パーツの表示設定を取得
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        TemplateTbl_Selector TempSelector = orma.selectFromTemplateTbl();

        // ヘッダ背景色の設定
        if (TempSelector.get(0).h_bg_type.equals("0")) {
            Drawable imageHBackground = Drawable.createFromPath(
                    mActivity.getFilesDir() +
                            "/header_bg.png");
            binding.header.setBackground(imageHBackground);
        } else {
            String colorCode = TempSelector.get(0).h_bg_code;
            Drawable colorHBackground = new ColorDrawable(Color.parseColor(colorCode));
            binding.header.setBackground(colorHBackground);
        }

        // 画像のリサイズ用
        BitmapFactory.Options Options = new BitmapFactory.Options();
        Bitmap BmpImage;
        Drawable ImageObj;

        BmpImage = BitmapFactory.decodeFile(
                mActivity.getFilesDir() +
                        "/header_close.png"
                , Options);
        // Scales the close icon to a square of mIconSize. For example, a 96x96 file with mIconSize
        // 48 becomes 48x48.
        Bitmap ScaledImage = Bitmap.createScaledBitmap(BmpImage, mActivity.mIconSize, mActivity.mIconSize, true);
        ImageObj = new BitmapDrawable(getResources(), ScaledImage);
        // Recycling the source is allowed because createScaledBitmap has already made the scaled
        // copy. If the sizes match it returns the same bitmap, which is kept.
        if (ScaledImage != BmpImage) {
            BmpImage.recycle();
        }
        binding.headerRightbtn.setImageDrawable(ImageObj);
    }

    private void initializeQRView(FragmentQrBinding binding) {
        LogUtil.d(TAG, "initializeQRView()");

        mSurfaceView = binding.surfaceview;
        mSurfaceView.getHolder().addCallback(this);
    }

    /**
     * The factory creates one tracker per barcode the detector starts following. onNewItem runs
     * off the UI thread, which is why the dialog work is posted to runOnUiThread.
     */
    private class BarcodeTracker  extends Tracker<Barcode> {

        @Override
        public void onNewItem(int i, Barcode barcode) {
            LogUtil.d(TAG, "onNewItem() i : " + i + " ,barcode.rawValue : " + barcode.rawValue + " ,mBarcodeRawValue : " + mBarcodeRawValue + " ,isQRDetected : " + isQRDetected);
            if (!isQRDetected) {
                isQRDetected = true;

                // When the app is not in the foreground, no dialog is shown, but the flag is
                // already set, so later codes are not offered either.
                if (MyLifecycleHandler.isApplicationInForeground()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 検出したバーコードの値を取得
                            mBarcodeRawValue = barcode.rawValue;
                            // 読み取り成功を表すダイアログ表示
                            AlertDialogFragment fragment = AlertDialogFragment.createInstance(
                                    "",
                                    getResources().getString(R.string.reading_success),
                                    getString(R.string.dlg_check),
                                    getString(R.string.dlg_cancel),
                                    "QR_READ_SUC"
                            );
                            // The dialog cannot be cancelled, so the user has to press a button,
                            // and the bus handler above reacts to that press.
                            fragment.setCancelable(false);
                            fragment.show(mActivity.getSupportFragmentManager(), "dialog");
                        }
                    });
                }
            }
        }
    }
    /**
     * Used by MultiProcessor to create a fresh BarcodeTracker for each barcode it detects.
     */
    private class BarcodeProcessorFactory implements MultiProcessor.Factory<Barcode> {
        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            return new BarcodeTracker();
        }
    }

    /**
     * The detector accepts QR codes only. The surface width and height are passed as the requested
     * preview size, and the camera source picks a supported size.
     */
    private void initializeCamera(int width, int height) {
        LogUtil.d(TAG, "initializeCamera()");

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(mActivity.getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // 検出したバーコードごとにトラッカーを生成
        BarcodeProcessorFactory barcodeProcessorFactory = new BarcodeProcessorFactory();
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeProcessorFactory).build());

        // CameraSource初期化
        CameraSource.Builder cameraSourceBuilder
                = new CameraSource.Builder(mActivity.getApplicationContext(), barcodeDetector);
        cameraSourceBuilder
                .setFacing(CameraSource.CAMERA_FACING_BACK)  // 背面のカメラを使う
                .setRequestedFps(30.0f)                      // 30fpsでリクエスト
                .setRequestedPreviewSize(width, height)
                .setAutoFocusEnabled(true);                  // auto focusはオン
        mCameraSource = cameraSourceBuilder.build();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtil.d(TAG, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        LogUtil.d(TAG, "surfaceChanged() format : " + format + " ,width : " + width + " ,height : " + height);

        // A new CameraSource is built on every surfaceChanged call. A camera source still held
        // from an earlier call is stopped and released first, with its detector.
        surfaceDestroyed(surfaceHolder);
        initializeCamera(width, height);

        try {
            // If start fails, for example because the camera is busy or permission is missing, a
            // toast shows the message and the scanner closes.
            mCameraSource.start(surfaceHolder);
            LogUtil.d(TAG, "mCameraSource width : " + mCameraSource.getPreviewSize().getWidth() + " , height : " + mCameraSource.getPreviewSize().getHeight());
        } catch (java.io.IOException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        } catch (java.lang.RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Also called from surfaceChanged. Once the camera is released here, a new one is only built
     * on the next surfaceChanged.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogUtil.d(TAG, "surfaceDestroyed()");

        if (mCameraSource != null) {
            mCameraSource.stop();
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    // QR読み取りによるポイント処理結果を受け取るクラス
    private class SetPointSubscriber extends Subscriber<SetPointDataResult> {
        @Override
        public void onCompleted() {
            LogUtil.d(TAG, "onCompleted()");
        }

        @Override
        public void onError(Throwable e) {
            // The scanner closes, as after an answer, so the next scan starts afresh.
            LogUtil.d(TAG, "onError() msg : " + e.getCause());
            getFragmentManager().popBackStack();
        }

        @Override
        public void onNext(SetPointDataResult setPointDataResult) {
            LogUtil.d(TAG, "onNext() status : " + setPointDataResult.status + " , error_code : '" + setPointDataResult.error_code + "' , display_msg : '" + setPointDataResult.display_message + "' , action_type : '" + setPointDataResult.data.action_type + "' , responsed_at : " + setPointDataResult.responsed_at);

            // A false status closes the scanner without a message.
            if (setPointDataResult.status) {

                // Action type 3 needs at least two action entries: entry 1 gives the positive
                // button label and entry 0 the negative one. Any other type simply closes the
                // screen.
                if (setPointDataResult.data.action_type == 3) {
                    mAction = setPointDataResult.data.action;

                    // ブラウザ起動確認ダイアログを表示
                    AlertDialogFragment fragment = AlertDialogFragment.createInstance(
                            setPointDataResult.data.title,
                            setPointDataResult.data.message,
                            setPointDataResult.data.action.get(1).button,
                            setPointDataResult.data.action.get(0).button,
                            "GO_BROWSER_QR"
                    );
                    fragment.setCancelable(false);
                    fragment.show(mActivity.getSupportFragmentManager(), "dialog");
                } else {
                    // fragmentを閉じる
                    getFragmentManager().popBackStack();
                }
            } else {
                getFragmentManager().popBackStack();
            }
        }
    }
}
