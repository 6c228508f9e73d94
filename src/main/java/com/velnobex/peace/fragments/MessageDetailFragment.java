/*
 * Shows the detail screen for one message and lets the user call or mail the shop, open a shop
 * page or coupon page in a web view, or delete the message. onCreateView reads the argument Bundle
 * and builds every view through initDisplayParts, which also stores the phone, mail, video and
 * coupon values that later handlers read. When the read flag is "0", updateMsgStatus marks the
 * message read on the server and then in the local Orma table. Confirmation dialogs are opened
 * with a type string, and the RxBus subscription made in onCreate sends the positive answer on to
 * deleteMsg, a mailto intent or a tel intent. Video thumbnails load through the YouTube listener
 * callbacks this class implements, and onDestroy releases subscriptions, the thumbnail loader and
 * the binding.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.activity.YouTubeActivity;
import com.velnobex.peace.api.ApiInterface;
import com.velnobex.peace.api.OkHttpClientHelper;
import com.velnobex.peace.consts.HttpConsts;
import com.velnobex.peace.databinding.FragmentMsgDetailBinding;
import com.velnobex.peace.entity.DeleteMessageResult;
import com.velnobex.peace.entity.UpdateMessageResult;
import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl;
import com.velnobex.peace.model.TemplateHgMenuTbl_Selector;
import com.velnobex.peace.model.TemplateTbl_Selector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MakeHeaderItems;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.UrlDecoder;
import com.velnobex.peace.util.WrapperShared;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the thumbnail and click listener interfaces itself, so `this` is what
 * initDisplayParts passes to the thumbnail view's initialize and to the header back button, and
 * what onInitializationSuccess registers on the loader.
 */
public class MessageDetailFragment  extends GATrackingFragment
        implements YouTubeThumbnailView.OnInitializedListener,
        YouTubeThumbnailLoader.OnThumbnailLoadedListener,
        View.OnClickListener {

    /**
     * Log tag used by every LogUtil call in this class.
     */
    private final String TAG = "MessageDetailFragment";

    /**
     * Names under which the caller puts values in the argument Bundle; onCreateView and
     * initDisplayParts read them back with getString, so a missing key yields null there.
     */
    public static final String KEY_MSG_ID = "KEY_MSG_ID";
    public static final String KEY_SHOP_ID = "KEY_SHOP_ID";
    public static final String KEY_SHOP_NAME = "KEY_SHOP_NAME";
    public static final String KEY_MSG_SUBJECT = "KEY_MSG_SUBJECT";
    public static final String KEY_MSG_BODY = "KEY_MSG_BODY";
    public static final String KEY_SEND_TIME = "KEY_SEND_TIME";
    public static final String KEY_COUPON_FLG = "KEY_COUPON_FLG";
    public static final String KEY_COUPON_URL = "KEY_COUPON_URL";
    public static final String KEY_INTRO_FB = "KEY_INTRO_FB";
    public static final String KEY_READ_FLG = "KEY_READ_FLG";
    public static final String KEY_YOUTUBE_FLG = "KEY_YOUTUBE_FLG";
    public static final String KEY_YOUTUBE_URL = "KEY_YOUTUBE_URL";
    public static final String KEY_IMG_URL = "KEY_IMG_URL";

    public static final String KEY_SHOP_DOMAIN_NM = "KEY_SHOP_DOMAIN_NM";
    public static final String KEY_FB_URL = "KEY_FB_URL";
    public static final String KEY_FB_BODY = "KEY_FB_BODY";
    public static final String KEY_FB_IMG = "KEY_FB_IMG";
    public static final String KEY_LINE_BODY = "KEY_LINE_BODY";
    public static final String KEY_TW_BODY = "KEY_TW_BODY";
    public static final String KEY_ML_BODY = "KEY_ML_BODY";
    public static final String KEY_ML_SUBJECT = "KEY_ML_SUBJECT";
    public static final String KEY_SHOP_PHONENO = "KEY_SHOP_PHONENO";
    public static final String KEY_SHOP_EMAIL = "KEY_SHOP_EMAIL";

    /**
     * Created in onCreateView; every view access in this class goes through it, including the
     * delayed coupon runnables, which test it for null first.
     */
    private FragmentMsgDetailBinding mBinding;

    /**
     * Holds the RxBus subscription from onCreate until onDestroy, so dialog answers are only
     * handled while this fragment exists.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Kept in fields so onDestroy can cancel a delete or read-status request that is still
     * running.
     */
    private Subscriber<DeleteMessageResult> mSubsDelMsg;
    private Subscriber<UpdateMessageResult> mSubsUpdateMsg;

    /**
     * Taken from the arguments in onCreateView; deleteMsg sends it to the server, compares it with
     * the id in the reply, and uses it as the key of the local row to delete.
     */
    private String mMsgId = "";
    private String mShopId = "";
    /**
     * Filled by initDisplayParts from the arguments and read later by the RxBus handler when the
     * user confirms the call or mail dialog.
     */
    private String mTelNo = "";
    private String mMailAddress = "";
    private String mMailSubject = "";
    private String mMailBody = "";
    /**
     * Set in initDisplayParts; onInitializationSuccess loads its thumbnail, and the thumbnail
     * click passes it to YouTubeActivity.
     */
    private String mVideoID = "";

    /**
     * Set in onInitializationSuccess, then released and nulled in onThumbnailLoaded or
     * onThumbnailError; onDestroy releases it only if neither callback cleared it.
     */
    private YouTubeThumbnailLoader youTubeThumbnailLoader;
    /**
     * Set only from the arguments in initDisplayParts; the fling runnable opens it in a
     * WebViewFragment.
     */
    private String mCouponUrl = "";
    /**
     * Loaded in initDisplayParts only when a coupon URL exists, which is also the only case where
     * the fling handler that plays it is attached.
     */
    private Animation mRightOut = null;

    /**
     * Set in onAttach and cleared in onDetach; callbacks that can arrive late test it for null
     * before use.
     */
    private MainActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        name = "MessageDetailFragment";

        mCompositeSubscription = new CompositeSubscription();
        // Every object posted on the bus arrives here on the main thread and is cast to Bundle, so
        // this handler assumes all posts are Bundles.
        mCompositeSubscription.add(
                RxBusProvider.getInstance()
                        .toObserverable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                LogUtil.d(TAG, "CompositeSubscription call() o : " + o);
                                Bundle b = (Bundle) o;
                                // The DIALOG_TYPE values compared below are the strings passed as
                                // the last argument to AlertDialogFragment.createInstance in
                                // onClickTelBtn, onClickMailBtn and onClickDeleteBtn;
                                // "PosBtnClick" selects the positive button, and any other answer
                                // does nothing.
                                String dlgType = b.getString("DIALOG_TYPE");
                                String btnType = b.getString("BUTTON_TYPE");
                                // A Bundle without DIALOG_TYPE is ignored, as is any dialog type
                                // not listed here.
                                if (dlgType != null) {
                                    if (dlgType.equals("DLG_TYPE_DELETE_MSG")) {
                                        if (btnType.equals("PosBtnClick")) {
                                            deleteMsg();
                                        }
                                    } else if (dlgType.equals("DLG_TYPE_REPLY_MAIL")) {
                                        if (btnType.equals("PosBtnClick")) {
                                            // The address, subject and body were stored by
                                            // initDisplayParts from the arguments when the view
                                            // was built.
                                            String eAddr = mMailAddress;
                                            String subject = mMailSubject;
                                            String body = mMailBody;

                                            Intent in = new Intent(Intent.ACTION_SENDTO);
                                            // Only subject and body are percent-encoded; the
                                            // address is used as given. For a subject of "Hi
                                            // there" the query part becomes subject=Hi%20there.
                                            String urlStr = "mailto:" + eAddr + "?subject=" + Uri.encode(subject)
                                                    + "&body=" + Uri.encode(body);

                                            in.setData(Uri.parse(urlStr));
                                            // Catching the failure means a device with no app that
                                            // handles mailto only prints a stack trace instead of
                                            // crashing.
                                            try {
                                                startActivity(in); // メーラーアプリを起動
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }else if(dlgType.equals("DLG_TYPE_CALL_PHONE")) {
                                        if (btnType.equals("PosBtnClick")) {
                                            if (mTelNo != null) {
                                                String intUrl = "tel:" + mTelNo;
                                                // Uses ACTION_VIEW on a tel: URI, which opens the
                                                // phone app with the number filled in rather than
                                                // placing the call, so the user still confirms
                                                // there.
                                                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(intUrl));
                                                try {
                                                    startActivity(in); // 電話アプリを起動
                                                } catch (ActivityNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout;

        LogUtil.d(TAG, "onCreateView()");

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_detail, container, false);
        // Makes this fragment the layout's msg variable, through which the layout can reach the
        // public onClick...Btn(View) methods below.
        mBinding.setMsg(this);

        layout = mBinding.getRoot();

        // Requires arguments to be set, and KEY_READ_FLG to be present, since its value is
        // compared without a null check.
        Bundle args = getArguments();
        mMsgId = args.getString(KEY_MSG_ID);
        mShopId = args.getString(KEY_SHOP_ID);

        // Must run before any handler uses the stored phone, mail, video or coupon fields, because
        // this call is what fills them.
        initDisplayParts(args);

        String readFlg = args.getString(KEY_READ_FLG);
        // Any value other than "0", for example "1", skips the server update and the progress
        // dialog.
        if (readFlg.equals("0")) {
            // 未読の場合
            updateMsgStatus(args);
        }

        return layout;
    }
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 本Fragmentのライフサイクルメソッド
     */

    @Override
    public void onResume()
    {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        // Cancelling here stops late results from touching views or the fragment manager after
        // destruction; a request already finished is left alone.
        if (mCompositeSubscription != null && mCompositeSubscription.isUnsubscribed() == false) {
            mCompositeSubscription.unsubscribe();
        }
        if (mSubsDelMsg != null && mSubsDelMsg.isUnsubscribed() == false) {
            mSubsDelMsg.unsubscribe();
        }
        if (mSubsUpdateMsg != null && mSubsUpdateMsg.isUnsubscribed() == false) {
            mSubsUpdateMsg.unsubscribe();
        }
        if (youTubeThumbnailLoader != null) {
            youTubeThumbnailLoader.release();
        }
        if (mBinding != null) {
            // Unbinding detaches the binding from its views once the fragment is gone.
            mBinding.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.d(TAG, "onAttach()");

        // The host must be a MainActivity: this cast throws for any other Activity, and other
        // methods rely on its mIconSize, progress dialog and unread-count calls.
        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        LogUtil.d(TAG, "onDetach()");

        // Cleared so late network and handler callbacks can see the fragment is detached and skip
        // activity calls.
        mActivity = null;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        LogUtil.d(TAG, "onStart");
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * onClick's
     */

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick()");

        // Only the header back button is registered with this listener, in initDisplayParts;
        // pressing it pops this screen off the back stack.
        if (v == mBinding.header.headerLeftbtn) {
            getFragmentManager().popBackStack();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * メッセージ削除API
     */
    private void deleteMsg() {
        // Reached only from the RxBus handler after the user confirms the delete dialog; a new
        // Retrofit instance is built for each call from the BASE_URL resource.
        String baseURL = getResources().getString(R.string.BASE_URL);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);

        // Results arrive on the main thread (observeOn below), where onNext uses the fragment
        // manager. A result after onDestroy is dropped, as the subscriber is unsubscribed there.
        mSubsDelMsg = new Subscriber<DeleteMessageResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "deleteMsg() - onCompleted() ");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "deleteMsg() - onError() msg : " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(DeleteMessageResult deleteMsgResult) {
                LogUtil.d(TAG, "deleteMsg() - onNext() result : " + deleteMsgResult);
                // A false status, or a reply naming a different message id, leaves both the local
                // row and the screen unchanged.
                if (deleteMsgResult.status == true) {

                    LogUtil.d(TAG, "message_id : " + deleteMsgResult.data.message_id);
                    if (deleteMsgResult.data.message_id.equals(mMsgId) == true) {
                        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
                        // The local row is removed only after the server confirms, so a failed
                        // request keeps the list and server in step.
                        orma.deleteFromMessageTbl().message_idEq(mMsgId).execute();

                        // Raises the shared static flag on MessageListFragment to record that the
                        // stored messages changed.
                        MessageListFragment.mNeedUpdateMsgList = true;

                        // Closing this screen is safe here because deleteMsgData delivers results
                        // on the main thread.
                        getFragmentManager().popBackStack();
                    }
                }
            }
        };
        // Subscribing is what sends the request; the Observable does nothing until this line.
        deleteMsgData(api).subscribe(mSubsDelMsg);
    }

    /**
     * Takes device_id from the first ShopInfoTbl row, so that table must hold at least one row or
     * get(0) fails; the endpoint path comes from a string resource.
     */
    private Observable<DeleteMessageResult> deleteMsgData(ApiInterface api) {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        ShopInfoTbl shopInfoTbl = orma.selectFromShopInfoTbl().get(0);

        LogUtil.d(TAG, "deleteMsgData() device_id : " + shopInfoTbl.device_id + ", mMsgId : " + mMsgId);

        // Runs the request on the IO scheduler and delivers onNext, onError and onCompleted on the
        // main thread.
        return api.deleteMsg(getResources().getString(R.string.API_URL_DELETE_MESSAGE),
                shopInfoTbl.device_id, mMsgId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    ///////////////////////////////////////////////////////////////////////////
    /**
     * onClick's
     */

    public void onClickTelBtn(View v) {
        LogUtil.d(TAG, "onClickTelBtn() telNo : " + mTelNo);

        // The dialog text is the tel_intro string followed by the number, and the positive label
        // is tel_title; the answer returns through the bus as DLG_TYPE_CALL_PHONE.
        String msg = mActivity.getResources().getString(R.string.tel_intro) + mTelNo;
        AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                "",
                msg,
                getString(R.string.tel_title),
                getString(R.string.dlg_cancel),
                "DLG_TYPE_CALL_PHONE");

        dialog.show(getFragmentManager(), "dialog");
    }

    public void onClickMailBtn(View v) {
        LogUtil.d(TAG, "onClickMailBtn()");

        // With no shop address no dialog opens at all; initDisplayParts also disables the mail
        // button in that case.
        if(TextUtils.isEmpty(mMailAddress)==false) {
            AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                    getString(R.string.mail_title),
                    getString(R.string.mail_intro),
                    getString(R.string.dlg_ok),
                    getString(R.string.dlg_cancel_2),
                    "DLG_TYPE_REPLY_MAIL");

            dialog.show(getFragmentManager(), "dialog");
        }
    }

    public void onClickIntroduceBtn(View v) {
        LogUtil.d(TAG, "onClickIntroduceBtn()");

        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // Looks up the menu row whose func_code is "ID"; at least one such row must exist, since
        // get(0) is read without a check.
        TemplateHgMenuTbl_Selector hgMenuSelector = orma.selectFromTemplateHgMenuTbl().func_codeEq("ID");

        Fragment webViewFragment = new WebViewFragment();
        Bundle args = new Bundle();
        // The stored URL passes through UrlDecoder before being handed to the web view.
        args.putString("KEY_OPEN_URL", UrlDecoder.getDecodedUrl(hgMenuSelector.get(0).url));
        args.putInt("KEY_HEADER_MODE", HttpConsts.MODE_SHOW_HEADER_WITH_CLOSE);
        webViewFragment.setArguments(args);

        String tag = webViewFragment.getClass().toString();
        // The web view is added over android.R.id.content, the whole content area, instead of
        // replacing this fragment, so this screen stays underneath; the back stack entry, tagged
        // with the class name, lets Back remove it.
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(tag)
                .setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
                .add(android.R.id.content, webViewFragment, tag)
                .commit();
    }

    public void onClickDeleteBtn(View v) {
        LogUtil.d(TAG, "onClickDeleteBtn()");

        // Title is empty and the answer returns through the bus as DLG_TYPE_DELETE_MSG, where only
        // the positive button calls deleteMsg.
        AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                "",
                getString(R.string.dlg_msg_delete),
                getString(R.string.dlg_yes),
                getString(R.string.dlg_no),
                "DLG_TYPE_DELETE_MSG");

        dialog.show(getFragmentManager(), "dialog");
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * UI組み立て
     */

    private void initDisplayParts(Bundle args) {
        LogUtil.d(TAG, "initDisplayParts()");

        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        TemplateTbl_Selector tempSelector =  orma.selectFromTemplateTbl();

        //背景
        Drawable backDrawable = Drawable.createFromPath(mActivity.getFilesDir() + "/background.png");
        mBinding.getRoot().setBackground(backDrawable);

        // ヘッダ組み立て
        mBinding.header.toolBar.setVisibility(View.VISIBLE);
        mBinding.header.headerLeftbtn.setVisibility(View.VISIBLE);
        mBinding.header.headerLeftbtn.setOnClickListener(this);

        // メッセージ詳細用部品組み立て
        if (tempSelector.count() == 1) {
            MakeHeaderItems.setBackground(mActivity, mBinding.header.toolBar, tempSelector);
            MakeHeaderItems.setLogo(mActivity, mBinding.header.toolbarLogo, mBinding.header.toolbarTitle, tempSelector);

            // parseColor accepts "#RRGGBB" or "#AARRGGBB"; "#FF0000" gives opaque red 0xFFFF0000,
            // and an unparseable value throws IllegalArgumentException.
            int bgColor = Color.parseColor(tempSelector.get(0).message_detail_color);
            mBinding.msgTitleBar.setBackgroundColor(bgColor);

            // The cast assumes the top bar's background in the layout is a shape drawable; its
            // fill takes the same colour as the title bar.
            GradientDrawable bgShape = (GradientDrawable) mBinding.msgTopBar.getBackground();

            bgShape.setColor(bgColor);
        }

        //戻るボタン組み立て
        BitmapFactory.Options options = new BitmapFactory.Options();
        // header_back.png must exist in the app's files directory: decodeFile returns null
        // otherwise, and the scaling step needs a bitmap.
        Bitmap bmp = BitmapFactory.decodeFile(mActivity.getFilesDir() + "/header_back.png", options);

        // Scales to a square of the activity's mIconSize on both sides whatever the source
        // proportions, so with mIconSize 96 the icon is always 96 by 96.
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, mActivity.mIconSize, mActivity.mIconSize, true);
        Drawable headerIcon = new BitmapDrawable(getResources(), scaledBmp);

        // The source bitmap is recycled because only the scaled copy is kept. createScaledBitmap
        // returns the source itself when the size already matches, and that one is kept.
        if (scaledBmp != bmp) {
            bmp.recycle();
        }

        mBinding.header.headerLeftbtn.setImageDrawable(headerIcon);

        // 電話ボタンの表示/非表示制御
        mTelNo = args.getString(KEY_SHOP_PHONENO);

        int imgResId_tel;
        if (TextUtils.isEmpty(mTelNo) == true) {
            // 電話番号なし
            imgResId_tel = R.drawable.message_tabber_tell;
            mBinding.tel.setEnabled(false);
        } else {
            // 電話番号あり
            imgResId_tel = R.drawable.message_tabber_tell_on;
            mBinding.tel.setEnabled(true);
        }
        mBinding.tel.setImageResource(imgResId_tel);

        // 返信ボタンの表示/非表示制御
        mMailAddress = args.getString(KEY_SHOP_EMAIL);
        mMailSubject = args.getString(KEY_ML_SUBJECT);
        mMailBody = args.getString(KEY_ML_BODY);

        int imgResId_reply;
        if (TextUtils.isEmpty(mMailAddress) == true) {
            // メールアドレスなし
            imgResId_reply = R.drawable.message_tabber_reply;
            mBinding.mail.setEnabled(false);
        } else {
            // メールアドレスあり
            imgResId_reply = R.drawable.message_tabber_reply_on;
            mBinding.mail.setEnabled(true);
        }

        mBinding.mail.setImageResource(imgResId_reply);

        // お店紹介ボタン
        mBinding.introduce.setEnabled(true);
        mBinding.introduce.setImageResource(R.drawable.message_tabber_share_on);

        // 削除ボタン
        mBinding.delete.setEnabled(true);
        mBinding.delete.setImageResource(R.drawable.message_tabber_delete_on);

        // 件名
        String subject = args.getString(KEY_MSG_SUBJECT);
        mBinding.title.setText(subject);

        // 本文
        String body = args.getString(KEY_MSG_BODY);
        mBinding.body.setText(body);

        // 配信日時
        String date = args.getString(KEY_SEND_TIME);
        mBinding.date.setText(date);

        //画像・動画
        String youtubeFlg = args.getString(KEY_YOUTUBE_FLG);
        mVideoID = args.getString(KEY_YOUTUBE_URL);
        String imgUrl = args.getString(KEY_IMG_URL);

        if(youtubeFlg!=null && youtubeFlg.equals("1") && mVideoID!=null) {
            // 動画
            mBinding.flYoutube.setVisibility(View.VISIBLE);
            mBinding.img.setVisibility(View.GONE);
            mBinding.imageSeparator.setVisibility(View.VISIBLE);

            // Checks that the YouTube service on the device can be used before the thumbnail view
            // is initialized.
            YouTubeInitializationResult youtubeResult = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(mActivity);
            if (youtubeResult == YouTubeInitializationResult.SUCCESS) {
                // OK

                ApplicationInfo appliInfo = null;
                try {
                    // Reads the app's own manifest meta-data, where the YouTube key is stored
                    // under YOUTUBE_API_KEY.
                    appliInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                }

                if (appliInfo != null) {
                    String API_KEY = appliInfo.metaData.getString("YOUTUBE_API_KEY");

                    // initialize answers asynchronously through onInitializationSuccess or
                    // onInitializationFailure below.
                    mBinding.youtubethumbnailview.initialize(
                            API_KEY, this);

                    mBinding.youtubethumbnailview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the thumbnail opens YouTubeActivity with the video id under
                            // the extra name "video_id".
                            Intent intent = new Intent(mActivity, YouTubeActivity.class);
                            intent.putExtra("video_id", mVideoID);
                            startActivityForResult(intent, 0);
                        }
                    });

                    // サムネイルが読込中のくるくる
                    mBinding.progressbarLarge.setVisibility(View.VISIBLE);
                }
            } else if (youtubeResult.isUserRecoverableError()) {
                // A recoverable state, such as an outdated service, gets the library's own dialog.
                youtubeResult.getErrorDialog(mActivity, 0).show();
            } else {
                Toast.makeText(mActivity, R.string.error_msg_not_play_youtube,Toast.LENGTH_LONG).show();
            }
        }else if (TextUtils.isEmpty(imgUrl) ==false) {
            // 画像
            mBinding.flYoutube.setVisibility(View.GONE);
            mBinding.img.setVisibility(View.VISIBLE);
            mBinding.imageSeparator.setVisibility(View.VISIBLE);

            ImageLoader imageLoader = ImageLoader.getInstance();
            // The image loads asynchronously into the view.
            imageLoader.displayImage(imgUrl, mBinding.img);
        }else {
            mBinding.flYoutube.setVisibility(View.GONE);
            mBinding.img.setVisibility(View.GONE);
            mBinding.imageSeparator.setVisibility(View.GONE);
        }

        // クーポンURL
        mCouponUrl = args.getString(KEY_COUPON_URL);
        if (TextUtils.isEmpty(mCouponUrl) == false) {
            // クーポンあり

            mBinding.couponImg.setVisibility(View.VISIBLE);

            // The coupon picture is read from the files directory; a missing file leaves the image
            // view without a drawable.
            Drawable backDraw = Drawable.createFromPath(mActivity.getFilesDir() + "/message_coupon.png");
            mBinding.couponImg.setImageDrawable(backDraw);

            // クーポンイメージに対するタッチイベント処理設定
            final GestureDetector gestureDetector =
                    new GestureDetector(mActivity, new MyGestureDetector());

            // 右出しアニメーション
            mRightOut = AnimationUtils.loadAnimation(mActivity.getApplicationContext(),
                    R.anim.coupon_rightout);

            mBinding.couponImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // ジェスチャーで処理されなかったタッチのみ消費する
                    if (gestureDetector.onTouchEvent(event) == false) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            // クーポンなし
            mBinding.couponImg.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * クーポン画像に対するタッチイベント処理設定
     */
    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * Distances are in pixels and velocity in pixels per second, the units MotionEvent and
         * onFling use.
         */
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            LogUtil.d(TAG, " onFling(): " + "e1:" + e1 + "; e2:" + e2 + "; velocityX:" + velocityX + "; velocityY:" + velocityY);

            // A drag that drifts more than 250 pixels vertically counts as no swipe.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                return false;
            }

            // Only a left-to-right swipe fires. From x 100, y 300 to x 260, y 340 at velocityX
            // 800, dx is 160 over 120, dy 40 within 250 and speed over 200, so it fires; any
            // leftward swipe has negative dx and never does.
            if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // left to right swipe
                mBinding.couponImg.startAnimation(mRightOut);

                // アニメーション開始後、一定時間後に次の画面に遷移する
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {

                        // The fragment may have been destroyed or detached during the delay, in
                        // which case nothing is opened.
                        if (mBinding != null && mActivity != null) {
                            // アニメーション終了後の処理ここから
                            mBinding.couponImg.setVisibility(View.GONE);

                            Fragment webViewFragment = new WebViewFragment();
                            Bundle args = new Bundle();
                            args.putInt("KEY_HEADER_MODE", HttpConsts.MODE_SHOW_HEADER_WITH_CLOSE);
                            args.putString("KEY_OPEN_URL", mCouponUrl);
                            webViewFragment.setArguments(args);

                            String tag = webViewFragment.getClass().toString();
                            // commitAllowingStateLoss avoids the IllegalStateException a plain
                            // commit throws when this delayed runnable runs after the activity
                            // saved its state.
                            mActivity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .addToBackStack(tag)
                                    .setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
                                    .add(android.R.id.content, webViewFragment, tag)
                                    .commitAllowingStateLoss();

                            // 500ミリ秒後にクーポンイメージを再表示する
                            Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    if (mBinding != null && mActivity != null) {
                                        mBinding.couponImg.setVisibility(View.VISIBLE);
                                    }
                                }
                            };
                            // The coupon reappears 1000 ms after the fling in total, underneath
                            // the newly added web view.
                            handler.postDelayed(r, 500);
                        }
                        // アニメーション終了後の処理ここまで
                    }
                };

                handler.postDelayed(r, 500);
            }

            // The parent returns false, so the detector reports this event unhandled and the touch
            // listener returns true for it.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * メッセージステータス更新API
     */
    private void updateMsgStatus(final Bundle args) {
        // Reached from onCreateView only for unread messages; the progress dialog opened here is
        // closed in onCompleted or onError.
        LogUtil.d(TAG, "updateMsgStatus()");

        if (mActivity != null) {
            mActivity.showProgressDialog("", "Loading...", false);
        }

        String baseUrl = getResources().getString(R.string.BASE_URL);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);

        // Because updateMessageData observes on the IO scheduler, these callbacks run on a
        // background thread, and UI work is posted with runOnUiThread.
        mSubsUpdateMsg = new Subscriber<UpdateMessageResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "updateMsgStatus() - onCompleted() ");

                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "updateMsgStatus() - onError() msg : " + e.getMessage());
                e.printStackTrace();

                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(UpdateMessageResult updateMsgResult) {
                LogUtil.d(TAG, "updateMsgStatus() - onNext() result : " + updateMsgResult);
                if (updateMsgResult.status == true) {
                    if (updateMsgResult.data.update_message_id != null) {
                        // The reply must name the same message id as the arguments; a reply for
                        // another message, a null id or a false status changes nothing locally.
                        if (updateMsgResult.data.update_message_id.equals(args.getString(KEY_MSG_ID)) == true) {
                            // 開封したメッセージIDと更新OKされたメッセージIDが一致

                            // DBのデータも更新
                            OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
                            // Sets read_flg to "1" locally, the same value sent to the server, so
                            // the local row agrees with the server's state.
                            orma.updateMessageTbl().message_idEq(updateMsgResult.data.update_message_id).read_flg("1").execute();

                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Tests mActivity again because the posted runnable may run
                                    // after the fragment was detached.
                                    if (mActivity != null) {
                                        mActivity.getMsgUnreadCntFromServer();
                                    }

                                    MessageListFragment.mNeedUpdateMsgList = true;
                                }
                            });
                        }
                    }
                }
            }
        };
        // Subscribing sends the request; the progress dialog is already showing at this point.
        updateMessageData(api, args).subscribe(mSubsUpdateMsg);
    }

    private Observable<UpdateMessageResult> updateMessageData(ApiInterface api, Bundle args) {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // device_id comes from the first ShopInfoTbl row, which must exist.
        ShopInfoTbl shopInfoTbl = orma.selectFromShopInfoTbl().get(0);

        WrapperShared sp = new WrapperShared(mActivity);
        // shop_id comes from the stored KEY_SELECTED_SHOP_ID preference, not from the arguments,
        // and is "0" when nothing was saved.
        String shop_id = String.valueOf(sp.getInt("KEY_SELECTED_SHOP_ID",0));
        String message_id = args.getString(KEY_MSG_ID);

        LogUtil.d(TAG, "updateMessageData(), device_id : " + shopInfoTbl.device_id +
                ", shop_id : " + shop_id + ", message_id : " + message_id);

        // The trailing "1" is the new status for the message, matching the read_flg written
        // locally on success.
        return api.updateMsgStatus(getResources().getString(R.string.API_URL_UPDATE_MESSAGE_STATUS),
                shopInfoTbl.device_id, shop_id, message_id, "1")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * YoutubeThumbnailViewのコールバック
     */

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
        LogUtil.d(TAG, "onThumbnailLoaded()");

        // Only one thumbnail is needed, so the loader is released as soon as it delivers; nulling
        // it also stops onDestroy from releasing it twice.
        if (youTubeThumbnailLoader != null) {
            youTubeThumbnailLoader.release();
            youTubeThumbnailLoader = null;
        }

        mBinding.progressbarLarge.setVisibility(View.GONE);
        // The play button appears only after a thumbnail has actually loaded.
        mBinding.ivPlayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
        LogUtil.d(TAG, "onThumbnailError()");

        if (youTubeThumbnailLoader != null) {
            youTubeThumbnailLoader.release();
            youTubeThumbnailLoader = null;
        }

        // The error reason is formatted into the error_msg_create_thumbnail string, and the whole
        // video frame is then hidden.
        Toast.makeText(mActivity.getApplicationContext(),
                String.format(getString(R.string.error_msg_create_thumbnail), errorReason), Toast.LENGTH_LONG).show();

        mBinding.progressbarLarge.setVisibility(View.GONE);
        mBinding.flYoutube.setVisibility(View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * YouTubeThumbnailView.OnInitializedListenerのコールバック
     */

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
        LogUtil.d(TAG, "onInitializationSuccess()");

        // Keeps the loader so onThumbnailLoaded, onThumbnailError or onDestroy can release it;
        // setVideo starts the load that ends in one of those callbacks.
        youTubeThumbnailLoader = thumbnailLoader;
        thumbnailLoader.setOnThumbnailLoadedListener(this);
        youTubeThumbnailLoader.setVideo(mVideoID);
    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
        LogUtil.d(TAG, "onInitializationFailure()");

        // Recoverable failures get the library's dialog, others a toast naming the result; in both
        // cases the spinner and video frame are hidden.
        String errorMessage = youTubeInitializationResult.toString();
        if (youTubeInitializationResult.isUserRecoverableError() == true) {
            youTubeInitializationResult.getErrorDialog(mActivity, 0).show();
        } else {
            Toast.makeText(mActivity, String.format(getString(R.string.error_msg_display_thumbnail), errorMessage),
                    Toast.LENGTH_LONG).show();
        }

        mBinding.progressbarLarge.setVisibility(View.GONE);
        mBinding.flYoutube.setVisibility(View.GONE);
    }

}
