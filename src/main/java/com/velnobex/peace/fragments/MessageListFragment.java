/*
 * Shows the stored message list for the selected shop and refreshes it from the server. On each
 * view creation the fragment asks for messages newer than the highest stored message_id. It writes
 * the returned shop details and messages into the local Orma database, then rebuilds the ListView
 * from that database on the UI thread. On an error or an unusable response it shows what is
 * already stored. Tapping a row, or a message id left on the application by a push notification,
 * opens a detail fragment on the back stack; when that stack empties, a static flag decides
 * whether the list is reloaded.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.github.gfx.android.orma.Inserter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnobex.peace.R;
import com.velnobex.peace.TempobetsuApplication;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.api.ApiInterface;
import com.velnobex.peace.api.OkHttpClientHelper;
import com.velnobex.peace.databinding.FragmentMsgListBinding;
import com.velnobex.peace.databinding.ListItemMsgListBinding;
import com.velnobex.peace.entity.GetMessageResult;
import com.velnobex.peace.model.MessageShopInfoTbl;
import com.velnobex.peace.model.MessageShopInfoTbl_Selector;
import com.velnobex.peace.model.MessageTbl;
import com.velnobex.peace.model.MessageTbl_Selector;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl;
import com.velnobex.peace.model.TemplateTbl;
import com.velnobex.peace.model.TemplateTbl_Selector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * メッセージ一覧画面を表示するFragment
 */
public class MessageListFragment extends GATrackingFragment {
    private static final String TAG = "MessageListFragment";

    /**
     * Shared by every instance of the class; read and cleared by backStackChangedListener, which
     * reloads the list from the database only while this is true.
     */
    public static boolean mNeedUpdateMsgList = false;
    /**
     * Host activity, set in onAttach and cleared in onDetach; the network callbacks test it for
     * null before dismissing the dialog.
     */
    private MainActivity mActivity;
    private FragmentMsgListBinding mBinding;
    /**
     * Whether rows show a thumbnail; read from the template table in onCreateView and consulted by
     * the adapter's getView for every row.
     */
    private boolean isShowMsgListImg = false;

    /**
     * Current server request; replaced on each getMessageFromServer call and unsubscribed in
     * onDestroy so results stop arriving after the fragment is destroyed.
     */
    private Subscriber<GetMessageResult> mSubsGetMsg;

    /**
     * Reloads the list when the user comes back from a detail screen: openMsgDetail pushes each
     * detail onto the back stack, so a count of zero means every detail has been popped.
     */
    private FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            FragmentManager fm = MessageListFragment.this.mActivity.getSupportFragmentManager();
            if (fm != null) {
                int backStackCnt = fm.getBackStackEntryCount();
                // Acts only while a fragment tagged "MG" is in the manager and the back stack is
                // empty; e.g. popping the last detail drops the count from 1 to 0 and, with the
                // flag set, reloads once.
                Fragment fragment = fm.findFragmentByTag("MG");
                if (fragment != null && backStackCnt == 0) {
                    LogUtil.d(TAG, "onBackStackChanged() getBackStackEntryCount : " + backStackCnt + " ,mNeedUpdateMsgList : " + mNeedUpdateMsgList);
                    if (mNeedUpdateMsgList) {
                        updateMessageList();
                        // Cleared after the reload so later back-stack changes do nothing until
                        // the flag is set to true again.
                        mNeedUpdateMsgList = false;
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");
        name = "MessageListFragment";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        // ↓Bindingの生成
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list, container, false);
        // ↓Fragment(自分自身)とBindingの紐付け
        mBinding.setMsglist(this);
        View layout = mBinding.getRoot();

        // The thumbnail setting is read only when exactly one template row exists; with zero or
        // several rows isShowMsgListImg keeps its current value, false on first creation.
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        TemplateTbl_Selector tempSelector = orma.selectFromTemplateTbl();
        if (tempSelector.count() == 1) {
            isShowMsgListImg = tempSelector.get(0).is_show_message_list_img;
        }

        // Set background
        mBinding.getRoot().setBackground(Drawable.createFromPath(mActivity.getFilesDir() + "/background.png"));

        // Every view creation starts a fresh request; the list stays without an adapter until that
        // request calls back and initDisplayParts runs.
        getMessageFromServer();

        return layout;
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
        // Registered only while resumed, so back-stack changes made while this fragment is paused
        // cause no reload; onPause removes this same listener instance.
        mActivity.getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
        mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
        // Cancels a request still in flight so its callbacks no longer reach the activity or the
        // views of a destroyed fragment.
        if (mSubsGetMsg != null && !mSubsGetMsg.isUnsubscribed()) {
            mSubsGetMsg.unsubscribe();
        }

        // Fragment自体の破棄時にバインディングの破棄
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");
        if (context instanceof Activity) {
            // The cast assumes the host is MainActivity; any other Activity type throws
            // ClassCastException here.
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        if (mActivity != null) {
            // Cleared so callbacks running after detach see null and skip their activity work.
            mActivity = null;
        }
    }

    /**
     * メッセージリスト更新
     */
    public void updateMessageList() {
        // Rebuilds the list from the database alone, with no network access; it replaces the
        // ListView adapter, so it has to run on the UI thread.
        LogUtil.d(TAG, "updateMessageList()");

        ArrayList<MsgList> list = new ArrayList<>();
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // Sorts by read_flg ascending, then send_time newest first, since DESC binds to send_time
        // only; e.g. unread "0" rows sent at 10:00 and 09:00 come before a read "1" row sent at
        // 11:00.
        MessageTbl_Selector msSelector = orma.selectFromMessageTbl().orderBy("read_flg,send_time DESC");
        for (MessageTbl msgTbl : msSelector) {
            MsgList msgList = new MsgList();
            msgList.setMessage_id(msgTbl.message_id);
            msgList.setMessageSubject(msgTbl.message_subject);
            msgList.setMessageBody(msgTbl.message_body);
            msgList.setImgUrl(msgTbl.img_url);
            msgList.setCoupon_flg(msgTbl.coupon_flg);
            msgList.setCoupon_url(msgTbl.coupon_url);
            msgList.setYoutube_flg(msgTbl.youtube_flg);
            msgList.setYoutube_url(msgTbl.youtube_url);
            msgList.setRead_flg(msgTbl.read_flg);
            msgList.setSend_time(msgTbl.send_time);
            msgList.setFacebook_body(msgTbl.facebook_body);
            msgList.setFacebook_url(msgTbl.facebook_url);
            msgList.setFacebook_img(msgTbl.facebook_img);
            msgList.setIntro_facebook(msgTbl.intro_facebook);
            msgList.setTwiter_body(msgTbl.twiter_body);
            msgList.setLine_body(msgTbl.line_body);
            msgList.setMail_subject(msgTbl.mail_subject);
            msgList.setMail_body(msgTbl.mail_body);
            list.add(msgList);  //add each row to list
        }
        // A new adapter is built on every refresh; setMsgLists must run before the adapter is
        // attached because getCount reads the list.
        MsgItemAdapter adapter = new MsgItemAdapter((LayoutInflater) mActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        adapter.setMsgLists(list);
        adapter.notifyDataSetChanged();
        mBinding.listview.setAdapter(adapter);
        // Forces the visible rows to redraw from the newly attached adapter.
        mBinding.listview.invalidateViews();
    }

    /**
     * サーバーからメッセージを取得して表示する
     */
    public void getMessageFromServer() {
        LogUtil.d(TAG, "getMessageFromServer()");

        if (mActivity != null) {
            // Shown here and dismissed in onCompleted or onError, so either terminal event of the
            // request closes it.
            mActivity.showProgressDialog("", "Loading...", false);
        }

        String baseUrl = getResources().getString(R.string.BASE_URL);
        // A Retrofit client is built for each request, with Gson decoding the response body and
        // the RxJava adapter returning the call as an Observable.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        ApiInterface api = retrofit.create(ApiInterface.class);

        // These callbacks arrive on an io thread because getMessageData observes on
        // Schedulers.io(), which is why each UI update is posted with runOnUiThread.
        mSubsGetMsg = new Subscriber<GetMessageResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "getMessageFromServer() - onCompleted() ");

                // onCompleted follows the single onNext result, so the dialog closes only after
                // the result has been stored and handled.
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "getMessageFromServer() - onError() msg : " + e.getMessage());
                e.printStackTrace();

                // The dialog dismissal and the fallback redraw from stored messages are both
                // skipped when the fragment is detached.
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();

                    // 取得に失敗した場合は保存済みのメッセージを表示する
                    MessageListFragment.this.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initDisplayParts();
                        }
                    });
                }
            }

            @Override
            public void onNext(GetMessageResult getMessageResult) {
                LogUtil.d(TAG, "getMessageFromServer() - onNext() result : " + getMessageResult);

                // When status is false, nothing is stored and the stored list is shown.
                if (getMessageResult.status == true) {
                    // A response without shop_id is handled like a failed one: nothing is stored
                    // and the stored messages are shown.
                    if (getMessageResult.data.shop_id != null) {
                        //APIから店舗情報とメッセージリストを取得できた場合
                        storeMsgToDb(getMessageResult);

                        // プッシュ通知で指定されたメッセージがあれば詳細を開く
                        if (mActivity != null) {
                            // The push message id is looked up only after storeMsgToDb, so a
                            // message that arrived in this same response can be found in the
                            // table.
                            TempobetsuApplication mTempoApp = (TempobetsuApplication) mActivity.getApplication();
                            String msgId = mTempoApp.getPushMsgId();
                            // Cleared after opening so the same id is not opened again on the next
                            // refresh; showMsgDetail opens nothing if the id matches no stored
                            // row.
                            if (!TextUtils.isEmpty(msgId)) {
                                showMsgDetail(msgId);
                                mTempoApp.setPushMsgId(null);
                            }
                        }
                    } else {
                        MessageListFragment.this.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initDisplayParts();
                            }
                        });
                    }
                } else {
                    MessageListFragment.this.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initDisplayParts();
                        }
                    });
                }
            }
        };
        // Subscribing is what sends the request; the Retrofit Observable does no work before this
        // call.
        getMessageData(api).subscribe(mSubsGetMsg);
    }

    /**
     * データの取得
     *
     * @param api
     * @return Observable
     */
    private Observable<GetMessageResult> getMessageData(ApiInterface api) {
        // Builds the request arguments from local state: the device id from the first ShopInfoTbl
        // row, which must already exist, and the selected shop id from preferences, 0 when unset.
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        ShopInfoTbl shopInfo = orma.selectFromShopInfoTbl().get(0);
        String selectedShopId = String.valueOf(new WrapperShared(mActivity).getInt("KEY_SELECTED_SHOP_ID", 0));
        MessageTbl_Selector msSelector = orma.selectFromMessageTbl();
        // Sent as "1" when no messages are stored yet.
        String lastMessageID = "1";
        // 保存済みメッセージIDの最大値を取得
        if (msSelector.count() > 0) {
            // Scans every stored id as a number, starting from 1; e.g. stored ids "3", "12" and
            // "7" give 12, where string order would pick "7".
            Integer maxNo = 1;
            for (int i = 0; i < msSelector.count(); i++) {
                // A message_id that is not a decimal integer throws NumberFormatException here,
                // before any request is sent.
                Integer msgId = Integer.valueOf(msSelector.get(i).message_id);
                maxNo = Math.max(maxNo, msgId);
            }
            lastMessageID = String.valueOf(maxNo);
        }

        LogUtil.d(TAG, "getMessageData(), device_id : " + shopInfo.device_id
                        + ", lastMessageID : " + lastMessageID
                        + ", selectedShopId : " + selectedShopId
        );

        // The endpoint path comes from a string resource; both subscribeOn and observeOn use io,
        // so the call and its callbacks all stay off the main thread.
        return api.findMessage(getResources().getString(R.string.API_URL_FIND_MESSAGE), shopInfo.device_id, lastMessageID, selectedShopId)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * 取得した店舗情報とメッセージをDBへ保存する
     *
     * @param getMessageResult
     */
    private void storeMsgToDb(GetMessageResult getMessageResult) {
        /*
         * 店舗情報をMessageShopInfoTblへ登録を行う
         */
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // Deleting every shop row first leaves only the one row inserted next, which openMsgDetail
        // reads back with get(0).
        orma.deleteFromMessageShopInfoTbl().execute();
        MessageShopInfoTbl msgShopInfoTbl = new MessageShopInfoTbl();
        msgShopInfoTbl.shop_id = getMessageResult.data.shop_id;
        msgShopInfoTbl.shop_name = getMessageResult.data.shop_name;
        msgShopInfoTbl.shps_domain_name = getMessageResult.data.shps_domain_name;
        msgShopInfoTbl.shop_email = getMessageResult.data.shop_email;
        msgShopInfoTbl.shop_phoneno = getMessageResult.data.shop_phoneno;
        long lastId = orma.insertIntoMessageShopInfoTbl(msgShopInfoTbl);
        LogUtil.d(TAG, "storeMsgToDb() insert MessageShopInfoTbl lastId : " + lastId +
                        ", shop_id : " + getMessageResult.data.shop_id +
                        ", shop_name : " + getMessageResult.data.shop_name +
                        ", shps_domain_name : " + getMessageResult.data.shps_domain_name +
                        ", shop_email : " + getMessageResult.data.shop_email +
                        ", shop_phoneno : " + getMessageResult.data.shop_phoneno
        );

        /*
         * メッセージのメッセージリストをMessageTblへ登録を行う
         */
        int insertCnt = 0;
        // One prepared inserter is reused for every message in the response; an empty message_list
        // inserts nothing and leaves insertCnt at 0.
        Inserter<MessageTbl> msgInserter = orma.prepareInsertIntoMessageTbl();
        for (GetMessageResult.Message msg : getMessageResult.data.message_list) {
            MessageTbl msgTbl = new MessageTbl();
            msgTbl.message_id = msg.message_id;
            msgTbl.message_subject = msg.message_subject;
            msgTbl.message_body = msg.message_body;
            msgTbl.img_url = msg.img_url;
            msgTbl.coupon_flg = msg.coupon_flg;
            msgTbl.coupon_url = msg.coupon_url;
            msgTbl.youtube_flg = msg.youtube_flg;
            msgTbl.youtube_url = msg.youtube_url;
            msgTbl.read_flg = msg.read_flg;
            msgTbl.send_time = msg.send_time;
            msgTbl.facebook_body = msg.facebook_body;
            msgTbl.facebook_url = msg.facebook_url;
            msgTbl.facebook_img = msg.facebook_img;
            msgTbl.intro_facebook = msg.intro_facebook;
            msgTbl.twiter_body = msg.twiter_body;
            msgTbl.line_body = msg.line_body;
            msgTbl.mail_subject = msg.mail_subject;
            msgTbl.mail_body = msg.mail_body;

            // The returned row id counts as a successful insert only when it is positive.
            long lastId2 = msgInserter.execute(msgTbl);
            LogUtil.d(TAG, "storeMsgToDb() insert MessageTbl lastId2 : " + lastId2 +
                            ", message_id : " + msg.message_id +
                            ", message_subject : " + msg.message_subject +
                            ", message_body : " + msg.message_body +
                            ", img_url : " + msg.img_url +
                            ", coupon_flg : " + msg.coupon_flg +
                            ", coupon_url : " + msg.coupon_url +
                            ", youtube_flg : " + msg.youtube_flg +
                            ", youtube_url : " + msg.youtube_url +
                            ", read_flg : " + msg.read_flg +
                            ", send_time : " + msg.send_time +
                            ", facebook_body : " + msg.facebook_body +
                            ", facebook_url : " + msg.facebook_url +
                            ", facebook_img : " + msg.facebook_img +
                            ", intro_facebook : " + msg.intro_facebook +
                            ", twiter_body : " + msg.twiter_body +
                            ", line_body : " + msg.line_body +
                            ", mail_subject : " + msg.mail_subject +
                            ", mail_body : " + msg.mail_body
            );

            if (lastId2 > 0) {
                insertCnt++;
            }
        }

        // The list is rebuilt when a row was inserted, or drawn for the first time on a new view.
        // When the response holds no new messages, a list already on screen stays as it is.
        if (insertCnt > 0 || mBinding.listview.getAdapter() == null) {
            // This method is called from onNext on an io thread, so the redraw is posted to the UI
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //メッセージリストの画面を再生成する
                    initDisplayParts();
                }
            });
        }
    }

    /**
     * Redraws the list from the database and then attaches the row click handler, which opens the
     * detail for the tapped message.
     */
    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts()");

        updateMessageList();

        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // Captured by the click listener; its get(0) runs only when a row is tapped, so a shop row
        // must exist by then.
        final MessageShopInfoTbl_Selector msgShopSelector = orma.selectFromMessageShopInfoTbl();
        // ↓リストがクリックされたときに画面遷移
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LogUtil.d(TAG, "Message list onItemClick() pos : " + position + ", id : " + id);

                /*
                 * ListViewのリストからクリックしたアイテムを取得
                 */
                ListView listView = (ListView) adapterView;
                // getItemAtPosition returns the adapter's MsgList for that row; the id argument is
                // not used since the adapter reports 0 for every row.
                MsgList msgList = (MsgList) listView.getItemAtPosition(position);

                openMsgDetail(msgShopSelector, msgList);
            }
        });
    }

    /**
     * Opens the detail for one stored message chosen by message_id, copying its row into a MsgList
     * field by field, as updateMessageList does.
     */
    private void showMsgDetail(String pushMsgId) {
        LogUtil.d(TAG, "showMsgDetail() pushMsgId : " + pushMsgId);

        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        final MessageShopInfoTbl_Selector msgShopSelector = orma.selectFromMessageShopInfoTbl();
        MessageTbl_Selector msgTblSelector = orma.selectFromMessageTbl().message_idEq(pushMsgId);
        // Nothing opens when the id matches no row or more than one.
        if (msgTblSelector.count() == 1) {
            final MsgList msgList = new MsgList();
            msgList.setMessage_id(msgTblSelector.get(0).message_id);
            msgList.setMessageSubject(msgTblSelector.get(0).message_subject);
            msgList.setMessageBody(msgTblSelector.get(0).message_body);
            msgList.setImgUrl(msgTblSelector.get(0).img_url);
            msgList.setCoupon_flg(msgTblSelector.get(0).coupon_flg);
            msgList.setCoupon_url(msgTblSelector.get(0).coupon_url);
            msgList.setYoutube_flg(msgTblSelector.get(0).youtube_flg);
            msgList.setYoutube_url(msgTblSelector.get(0).youtube_url);
            msgList.setRead_flg(msgTblSelector.get(0).read_flg);
            msgList.setSend_time(msgTblSelector.get(0).send_time);
            msgList.setFacebook_body(msgTblSelector.get(0).facebook_body);
            msgList.setFacebook_url(msgTblSelector.get(0).facebook_url);
            msgList.setFacebook_img(msgTblSelector.get(0).facebook_img);
            msgList.setIntro_facebook(msgTblSelector.get(0).intro_facebook);
            msgList.setTwiter_body(msgTblSelector.get(0).twiter_body);
            msgList.setLine_body(msgTblSelector.get(0).line_body);
            msgList.setMail_subject(msgTblSelector.get(0).mail_subject);
            msgList.setMail_body(msgTblSelector.get(0).mail_body);

            openMsgDetail(msgShopSelector, msgList);
        }
    }

    /**
     * メッセージ詳細画面を開く
     *
     * @param msgShopSelector
     * @param msgList
     */
    private void openMsgDetail(MessageShopInfoTbl_Selector msgShopSelector, MsgList msgList) {
        // Passes every shop and message field as a string in the fragment's arguments Bundle, one
        // fixed KEY_ name per field.
        Fragment fragment = new MessageDetailFragment();

        Bundle bundle = new Bundle();
        // Shop details come from the first MessageShopInfoTbl row, which storeMsgToDb keeps as the
        // only row.
        bundle.putString("KEY_SHOP_ID", msgShopSelector.get(0).shop_id);
        bundle.putString("KEY_SHOP_NAME", msgShopSelector.get(0).shop_name);
        bundle.putString("KEY_SHOP_DOMAIN_NM", msgShopSelector.get(0).shps_domain_name);
        bundle.putString("KEY_SHOP_EMAIL", msgShopSelector.get(0).shop_email);
        bundle.putString("KEY_SHOP_PHONENO", msgShopSelector.get(0).shop_phoneno);
        bundle.putString("KEY_MSG_ID", msgList.getMessage_id());
        bundle.putString("KEY_MSG_SUBJECT", msgList.getMessageSubject());
        bundle.putString("KEY_MSG_BODY", msgList.getMessageBody());
        bundle.putString("KEY_IMG_URL", msgList.getImgUrl());
        bundle.putString("KEY_COUPON_FLG", msgList.getCoupon_flg());
        bundle.putString("KEY_COUPON_URL", msgList.getCoupon_url());
        bundle.putString("KEY_YOUTUBE_FLG", msgList.getYoutube_flg());
        bundle.putString("KEY_YOUTUBE_URL", msgList.getYoutube_url());
        bundle.putString("KEY_READ_FLG", msgList.getRead_flg());
        bundle.putString("KEY_SEND_TIME", msgList.getSend_time());
        bundle.putString("KEY_FB_BODY", msgList.getFacebook_body());
        bundle.putString("KEY_FB_URL", msgList.getFacebook_url());
        bundle.putString("KEY_FB_IMG", msgList.getFacebook_img());
        bundle.putString("KEY_INTRO_FB", msgList.getIntro_facebook());
        bundle.putString("KEY_TW_BODY", msgList.getTwiter_body());
        bundle.putString("KEY_LINE_BODY", msgList.getLine_body());
        bundle.putString("KEY_ML_SUBJECT", msgList.getMail_subject());
        bundle.putString("KEY_ML_BODY", msgList.getMail_body());
        // Fragmentにデータを渡す
        fragment.setArguments(bundle);

        // The tag is the class's toString, e.g. "class
        // com.velnobex.peace.fragments.MessageDetailFragment", used both as the back-stack name
        // and as the fragment tag.
        String tag = fragment.getClass().toString();
        // add rather than replace puts the detail over android.R.id.content and keeps this
        // fragment's view underneath; addToBackStack lets Back remove it, which fires
        // backStackChangedListener.
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(tag)
                .add(android.R.id.content, fragment, tag)
                .commit();
    }

    //region Inner Class

    /**
     * メッセージ一覧の1件分のモデルクラス
     */
    private static class MsgList {
        /**
         * Holds one message row as plain strings, including the "0"/"1" flags that getView
         * compares; the getters and setters below only read and write these fields.
         */
        String message_id;
        String messageSubject;
        String messageBody;
        String imgUrl;
        String coupon_flg;
        String coupon_url;
        String youtube_flg;
        String youtube_url;
        String read_flg;
        String send_time;
        String facebook_body;
        String facebook_url;
        String facebook_img;
        String intro_facebook;
        String twiter_body;
        String line_body;
        String mail_subject;
        String mail_body;

        private String getMail_body() {
            return mail_body;
        }

        private void setMail_body(String mail_body) {
            this.mail_body = mail_body;
        }

        private String getMessage_id() {
            return message_id;
        }

        private void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        private String getMessageSubject() {
            return messageSubject;
        }

        private void setMessageSubject(String messageSubject) {
            this.messageSubject = messageSubject;
        }

        private String getMessageBody() {
            return messageBody;
        }

        private void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
        }

        private String getImgUrl() {
            return imgUrl;
        }

        private void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        private String getCoupon_flg() {
            return coupon_flg;
        }

        private void setCoupon_flg(String coupon_flg) {
            this.coupon_flg = coupon_flg;
        }

        private String getCoupon_url() {
            return coupon_url;
        }

        private void setCoupon_url(String coupon_url) {
            this.coupon_url = coupon_url;
        }

        private String getYoutube_flg() {
            return youtube_flg;
        }

        private void setYoutube_flg(String youtube_flg) {
            this.youtube_flg = youtube_flg;
        }

        private String getYoutube_url() {
            return youtube_url;
        }

        private void setYoutube_url(String youtube_url) {
            this.youtube_url = youtube_url;
        }

        private String getRead_flg() {
            return read_flg;
        }

        private void setRead_flg(String read_flg) {
            this.read_flg = read_flg;
        }

        private String getSend_time() {
            return send_time;
        }

        private void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        private String getFacebook_body() {
            return facebook_body;
        }

        private void setFacebook_body(String facebook_body) {
            this.facebook_body = facebook_body;
        }

        private String getFacebook_url() {
            return facebook_url;
        }

        private void setFacebook_url(String facebook_url) {
            this.facebook_url = facebook_url;
        }

        private String getFacebook_img() {
            return facebook_img;
        }

        private void setFacebook_img(String facebook_img) {
            this.facebook_img = facebook_img;
        }

        private String getIntro_facebook() {
            return intro_facebook;
        }

        private void setIntro_facebook(String intro_facebook) {
            this.intro_facebook = intro_facebook;
        }

        private String getTwiter_body() {
            return twiter_body;
        }

        private void setTwiter_body(String twiter_body) {
            this.twiter_body = twiter_body;
        }

        private String getLine_body() {
            return line_body;
        }

        private void setLine_body(String line_body) {
            this.line_body = line_body;
        }

        private String getMail_subject() {
            return mail_subject;
        }

        private void setMail_subject(String mail_subject) {
            this.mail_subject = mail_subject;
        }
    }


    /**
     * Adapterクラス
     */
    private class MsgItemAdapter extends BaseAdapter {
        /**
         * Set by setMsgLists; getCount and getItem read it directly, so it has to be set before
         * the ListView asks for rows.
         */
        ArrayList<MsgList> msgLists;
        LayoutInflater layoutInflater = null;
        /**
         * Scratch fields overwritten at the start of each getView call; they hold the last row and
         * binding drawn, not per-row state.
         */
        MsgList msgList = null;
        ListItemMsgListBinding binding;

        private MsgItemAdapter(LayoutInflater layoutInflater) {
            this.layoutInflater = layoutInflater;
        }

        private void setMsgLists(ArrayList<MsgList> msgLists) {
            this.msgLists = msgLists;
        }

        @Override
        public int getCount() {
            return msgLists.size();
        }

        @Override
        public MsgList getItem(int i) {
            return msgLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click handler resolves rows by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.d(TAG, "getView() position : " + position);

            // Recycled row views keep their binding in the view tag, so new rows are inflated once
            // and reused rows read the binding back from the tag.
            msgList = getItem(position);
            // ↓ビューのインフレーションとバインディングの生成
            if (convertView == null) {
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_msg_list, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ListItemMsgListBinding) convertView.getTag();
            }

            // Only the exact string "0" counts as unread and gets the white background; any other
            // value gets gray, and a null read_flg throws here.
            if (getItem(position).getRead_flg().equals("0")) { //未読
                binding.msglistLayout.setBackgroundResource(R.drawable.bg_messagelist_white);
                if (msgList.getYoutube_flg() != null && msgList.getYoutube_flg().equals("1")
                        && msgList.getYoutube_url() != null) {
                }
            } else { //既読
                binding.msglistLayout.setBackgroundResource(R.drawable.bg_messagelist_gray);
            }
            // Text is set on every call because a recycled view still shows the previous row's
            // values.
            binding.title.setText(msgList.getMessageSubject());
            binding.body.setText(msgList.getMessageBody());
            binding.date.setText(msgList.getSend_time());

            // サムネイル画像の表示
            if (!isShowMsgListImg) {
                // With thumbnails off the image is always hidden; otherwise a YouTube flag of "1"
                // with a non-null URL takes priority over img_url.
                binding.imgThumbnail.setVisibility(View.GONE);
            } else {
                if (msgList.getYoutube_flg() != null && msgList.getYoutube_flg().equals("1")
                        && msgList.getYoutube_url() != null) {
                    //youtube
                    binding.imgThumbnail.setVisibility(View.VISIBLE);
                    ImageLoader loader = ImageLoader.getInstance();
                    // youtube_url is inserted as the video id path segment of the thumbnail
                    // address, so it is used as an id, not as a full link.
                    loader.displayImage("http://img.youtube.com/vi/" + msgList.getYoutube_url() + "/mqdefault.jpg", binding.imgThumbnail);
                } else if (!TextUtils.isEmpty(msgList.getImgUrl())) {
                    binding.imgThumbnail.setVisibility(View.VISIBLE);
                    ImageLoader loader = ImageLoader.getInstance();
                    loader.displayImage(msgList.getImgUrl(), binding.imgThumbnail);
                } else {
                    // Hiding the image for a row with no picture keeps a recycled view from
                    // showing the previous row's thumbnail.
                    binding.imgThumbnail.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }

    //endregion
}
