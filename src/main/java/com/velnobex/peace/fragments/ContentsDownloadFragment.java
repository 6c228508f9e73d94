/*
 * Runs one step of the app's startup setup, chosen by the "LaunchModeStatus" argument: registering
 * the device with the initialize API and storing its shop data, opening the tracking page in a
 * browser, fetching the shop's template into local Orma tables, or downloading and unpacking the
 * template zip. The init result flows into ShopInfoTbl and MultiShopTbl and then straight into
 * trackingProcess. The template result flows into the Template tables and then straight into
 * downloadZipFile, while modes 10 and 30 begin from rows that earlier steps saved. Progress, the
 * selected shop id and the changing shop id pass between steps through WrapperShared keys.
 * onAttach must run first, since every step reads mActivity and mBaseURL set there. Fatal errors
 * show a non-cancelable dialog typed "CLOSE_APP", the string the RxBus handler from onResume
 * checks before finishing the activity.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gfx.android.orma.Inserter;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.api.ApiInterface;
import com.velnobex.peace.api.GetTemplate;
import com.velnobex.peace.api.OkHttpClientHelper;
import com.velnobex.peace.consts.HttpConsts;
import com.velnobex.peace.databinding.FragmentContentsDownloadBinding;
import com.velnobex.peace.entity.GetTemplateResult;
import com.velnobex.peace.entity.InitializeResult;
import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.model.MultiShopTbl;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl;
import com.velnobex.peace.model.ShopInfoTbl_Selector;
import com.velnobex.peace.model.TemplateAccessMapTbl;
import com.velnobex.peace.model.TemplateAuthorityTbl;
import com.velnobex.peace.model.TemplateCheckinTbl;
import com.velnobex.peace.model.TemplateHgMenuTbl;
import com.velnobex.peace.model.TemplateTabMenuTbl;
import com.velnobex.peace.model.TemplateTbl;
import com.velnobex.peace.util.CheckNetwork;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.Ssid;
import com.velnobex.peace.util.Udid;
import com.velnobex.peace.util.WrapperShared;
import com.velnobex.peace.util.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Has no view logic beyond data binding; all work starts in onCreate and continues in network
 * callbacks that write the database and then hand control to a browser, another fragment or a
 * restarted MainActivity.
 */
public class ContentsDownloadFragment extends GATrackingFragment {

	/**
	 * Used as the log tag and also copied into the inherited name field in onCreate.
	 */
	private final String TAG = "ContentsDownloadFragment";

	/**
	 * Kept so onDestroy can unsubscribe from the initialize request.
	 */
	private Subscriber<InitializeResult> mSubsInit;
	/**
	 * Kept so onDestroy can unsubscribe from the template request started through GetTemplate.
	 */
	private Subscriber<GetTemplateResult> mSubsGetTemplate;
	/**
	 * Kept so onDestroy can cancel a zip download that is still in flight.
	 */
	private Call<ResponseBody> mCallZip;
	/**
	 * Filled from the BASE_URL resource in onAttach. It serves as the Retrofit base URL, as the
	 * prefix of the tracking URL, and as the text stripped from the template's download_url.
	 */
	private String mBaseURL = null;
	/**
	 * Set in onAttach and cleared in onDetach, so callbacks arriving after detach find null; most
	 * of them check before dismissing the progress dialog. Any Activity host is cast to
	 * MainActivity, so only that activity can host this fragment.
	 */
	private MainActivity mActivity = null;
	/**
	 * A new instance is made on every onResume and unsubscribed in onPause, so the bus listener is
	 * live only while the fragment is resumed.
	 */
	private CompositeSubscription mCompositeSubscription;

	/**
	 * Shows an error dialog when offline. Otherwise it shows the progress dialog and dispatches on
	 * the launch mode. A mode other than 0, 10, 20 or 30 starts no step and leaves the progress
	 * dialog showing.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.d(TAG, "onCreate()");
        // name is an inherited field of GATrackingFragment; it is given the same value as the log
        // tag.
        name = TAG;

		//ネットワークチェック
		if(!CheckNetwork.isOnline(mActivity)){
			//インターネット未接続ならアプリを落とす
			AlertDialogFragment dialog = AlertDialogFragment.createInstance(
					getString(R.string.dlg_title_network_error),
					getString(R.string.dlg_msg_network_error),
					getString(R.string.dlg_ok),
					"",
					"CLOSE_APP"
			);
			// Non-cancelable, so the only way out is the dialog's button; no progress dialog has
			// been shown yet on this path.
			dialog.setCancelable(false);
			dialog.show(getFragmentManager(), "dialog");
		}else{
			//ProgressDialog表示
			if(mActivity != null){
				// Shown before any step starts; each step later dismisses it on its success or
				// error path.
				mActivity.showProgressDialog("", "Loading...", true);
			}

			//引数を取得
			Bundle bundle = getArguments();
			// Bundle.getInt returns 0 when the key is absent, so a missing value selects the
			// first-run initialization path.
			int launchMode = bundle.getInt("LaunchModeStatus");

			switch(launchMode){
				case 0: //初回
					LogUtil.d(TAG, "onCreate() launch getInitDataFromServer()");
					// Its success path calls trackingProcess itself, so mode 0 also ends in the
					// browser hand-off.
					getInitDataFromServer();
					break;
				case 10: //2回目
					LogUtil.d(TAG, "onCreate() launch trackingProcess()");
					// Reads the ShopInfoTbl and MultiShopTbl rows that mode 0 stored, so it needs
					// at least one row in each table.
					trackingProcess();
					break;
				case 20: //3回目
					LogUtil.d(TAG, "onCreate() launch getTemplateFromServer()");
					// Runs synchronously before the template request, so both message tables are
					// already empty when the template result arrives.
					clearMsgTbl();
					getTemplateFromServer();
					break;
				case 30: //4回目
					LogUtil.d(TAG, "onCreate() launch downloadZipFile()");
					// Reads the TemplateTbl row that mode 20 stored, so it needs that row.
					downloadZipFile();
					break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		//CompositeSubscription作成
		mCompositeSubscription = new CompositeSubscription();

		// Events are observed on the main thread, which is where mActivity.finish() must run.
		Subscription subEvent = RxBusProvider.getInstance()
				.toObserverable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Object>() {
					@Override
					public void call(Object o) {
                        LogUtil.d(TAG, "CompositeSubscription call() o : "+o);
						// The cast requires every object posted on the bus to be a Bundle; a
						// Bundle without DIALOG_TYPE yields null and is ignored.
						String dlgType = ((Bundle)o).getString("DIALOG_TYPE");

						// The null check comes first, so a Bundle lacking the key never reaches
						// equals.
						if(dlgType != null && dlgType.equals("CLOSE_APP")){
							//アプリを終了する
                            mActivity.finish();
						}
					}
				});
		//CompositeSubscriptionをフィールドとして宣言しているので破棄できるようにしておく
		mCompositeSubscription.add(subEvent);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skips the call when onPause runs without a prior onResume or after an earlier
		// unsubscribe.
		if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
			mCompositeSubscription.unsubscribe();
		}
	}

	/**
	 * Runs before onCreate in the fragment lifecycle, which is why onCreate and every step can
	 * rely on mBaseURL and mActivity.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		//BASE_URL取得
		mBaseURL = getResources().getString(R.string.BASE_URL);

		// Any other Context leaves mActivity null, and the null checks in callbacks then skip the
		// activity calls.
		if(context instanceof Activity) {
			this.mActivity = (MainActivity) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// From here on the callbacks see null and skip their dismissProgressDialog calls.
		this.mActivity = null;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The layout is inflated without attaching to the container, as fragments require; the
		// fragment manager attaches the view.
		FragmentContentsDownloadBinding binding = DataBindingUtil.inflate(
				inflater, R.layout.fragment_contents_download, container, false
		);
		//ContentsDownloadFragmentをセット
		binding.setContentsdl(this);

		// Only the root view is returned; the binding is not kept.
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d(TAG, "onDestroy()");
		// Drops the init and template callbacks and cancels the zip download, so they don't touch a
		// destroyed fragment.
		if(mSubsInit!=null && !mSubsInit.isUnsubscribed()) mSubsInit.unsubscribe();
		// mSubsGetTemplate is unsubscribed like the init subscriber, so GetTemplateSubscriber
		// stops receiving results.
		if(mSubsGetTemplate!=null && !mSubsGetTemplate.isUnsubscribed()) mSubsGetTemplate.unsubscribe();
		// cancel() makes Retrofit report the call through onFailure, whose handler checks
		// mActivity before using it.
		if(mCallZip!=null) mCallZip.cancel();
	}

	/**
	 * Deletes every row of MessageShopInfoTbl and MessageTbl; called only from the mode 20 branch
	 * of onCreate.
	 */
	private void clearMsgTbl(){

		// The shared OrmaSingleton allows writes on the main thread, as this runs synchronously from
		// onCreate.
		OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);

		//MessageShopInfoTblの全件削除
		orma.deleteFromMessageShopInfoTbl().execute();

		//MessageTblの全件削除
		orma.deleteFromMessageTbl().execute();
	}

    /**
     * Builds a Retrofit client with a Gson converter and an RxJava call adapter, so the initialize
     * response arrives as a parsed InitializeResult in mSubsInit. The subscription starts at the
     * last line; nothing here blocks.
     */
    private void getInitDataFromServer(){
        LogUtil.d(TAG, "Start getInitDataFromServer()");
		//retrofit取得
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBaseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The same ApiInterface is used again later with a different Retrofit setup for the zip,
        // so its methods must fit both.
        ApiInterface api = retrofit.create(ApiInterface.class);

        //レスポンスデータ（InitializeResult.class）を受け取るSubscriberをつくる
        mSubsInit = new Subscriber<InitializeResult>() {
            // Runs after onNext, so it only logs; all the handling lives in onNext and onError.
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "getInitDataFromServer - onCompleted() ");
            }
            // A message of exactly "timeout" shows the closing dialog; any other error only
            // dismisses the progress dialog and leaves this fragment on screen with no further
            // step.
            @Override
            public void onError(Throwable e) {
            	//API取得失敗時
                e.printStackTrace();
                LogUtil.d(TAG, "getInitDataFromServer - onError() msg : " + e.getLocalizedMessage() + ",cause : " + e.getCause());
				//ProgressDialogを非表示とする
				if(mActivity != null){
					mActivity.dismissProgressDialog();
				}
				//API受信エラーでdialog表示(タイムアウトのみにする)
				if("timeout".equals(e.getMessage())){
					AlertDialogFragment dialog = AlertDialogFragment.createInstance(
							getString(R.string.dlg_title_error),
							getString(R.string.dlg_msg_error_timeout),
							getString(R.string.dlg_ok),
							"",
							"CLOSE_APP"
					);
					dialog.setCancelable(false);
					dialog.show(getFragmentManager(), "dialog");
				}
            }
            @Override
            public void onNext(InitializeResult result) {

				LogUtil.d(TAG, "getInitDataFromServer - onNext() status : " + result.status
						+ ",error_code : " + result.error_code + ",display_message : " + result.display_message);

				// A false status ends setup: the server's display_message becomes the body of the
				// closing dialog and nothing is stored.
				if(!result.status){
					//アプリ強制終了とする
					//ProgressDialog非表示
					if(mActivity != null){
						mActivity.dismissProgressDialog();
					}
					AlertDialogFragment dialog = AlertDialogFragment.createInstance(
							"",
							result.display_message,
							getString(R.string.dlg_ok),
							"",
							"CLOSE_APP"
					);
					dialog.setCancelable(false);
					dialog.show(getFragmentManager(), "dialog");
				}else{
					//OrmaDatabase取得
					OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);

					LogUtil.d(TAG, "getInitDataFromServer - onNext() " +
							",member_id : " + result.data.member_id +
							",device_id : " + result.data.device_id +
							",execute_tracking_flg : " + result.data.execute_tracking_flg +
							",ssid : " + result.data.ssid +
							",boot_progress : " + result.data.boot_progress);
					// Each successful initialization inserts a new row; trackingProcess and
					// getTemplateFromServer read the row at index 0.
					ShopInfoTbl shopInfoTbl = new ShopInfoTbl();
					shopInfoTbl.member_id = result.data.member_id;
					shopInfoTbl.device_id = result.data.device_id;
					shopInfoTbl.execute_tracking_flg = result.data.execute_tracking_flg;
					shopInfoTbl.ssid = result.data.ssid;
					shopInfoTbl.boot_progress = result.data.boot_progress;
					long lastId = orma.insertIntoShopInfoTbl(shopInfoTbl);
					LogUtil.d(TAG, "getInitDataFromServer - onNext() insert shop info lastId : " + lastId);

					//マルチショップの情報をドメイン、店舗ID切り分け保存
					Inserter<MultiShopTbl> inserter = orma.prepareInsertIntoMultiShopTbl();

					// domain and shop_id are parallel lists read by the same index, so shop_id
					// must be at least as long as domain. For example, domain ["a","b"] and
					// shop_id [5,3] give rows (a,5) and (b,3), and trackingProcess then picks shop
					// 3.
					for (int i=0;i < result.data.domain.size();i++) {
						MultiShopTbl multiShopIdTbl = new MultiShopTbl();
						multiShopIdTbl.domain = result.data.domain.get(i);
						multiShopIdTbl.shop_id = result.data.shop_id.get(i);

						long lastId2 = inserter.execute(multiShopIdTbl);
						LogUtil.d(TAG, "getInitDataFromServer - onNext() insert multi shop no:["+i+"] lastId : " + lastId2
								+", domain : " + result.data.domain.get(i)
								+", shopId : "+ result.data.shop_id.get(i));
					}
					//initState save
					new WrapperShared(getContext()).saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_INITIALIZE);
					//initializeフラグを上げる
					if(getActivity() instanceof OnInitializedListener){
						((OnInitializedListener)getActivity()).onInitialized();
					}

					// Called directly here, so mode 0 continues into the same tracking step that
					// mode 10 runs alone.
					trackingProcess();
				}
            }
        };
        //実行(非同期)
        getInitData(api).subscribe(mSubsInit);
    }

    //レスポンスデータ（InitializeResult.class）を受け取る
    private Observable<InitializeResult> getInitData(ApiInterface api){

        String versionNo = "";
        try{
            PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            versionNo = pInfo.versionName;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String applicationID = mActivity.getPackageName();
        String appName = getResources().getString(R.string.app_name);
        String appUpdatedAt = "";
        String deviceID = Udid.getDeviceId(mActivity);
        String deviceName = Build.MODEL;
        String deviceModel = Build.PRODUCT;
        String deviceVersion = Build.VERSION.RELEASE;
        int deviceNotification = 1;

        LogUtil.d(TAG, "Start getInitData() " +
                        "application_id : " + applicationID +
                        ", app_name : " + appName +
                        ", app_version : " + versionNo +
                        ", app_updated_at : " + appUpdatedAt +
                        ", device_id : " + deviceID +
                        ", device_name : " + deviceName +
                        ", device_model : " + deviceModel +
                        ", device_version : " + deviceVersion +
                        ", device_notification : " + deviceNotification
        );

		// The endpoint path comes from the API_URL_INITIALIZE resource. subscribeOn runs the
		// request on an IO thread and observeOn keeps the subscriber's callbacks on an IO thread
		// as well.
		return api.initialize(getResources().getString(R.string.API_URL_INITIALIZE), applicationID, appName, versionNo, appUpdatedAt, deviceID, deviceName, deviceModel, deviceVersion, deviceNotification)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
	}

	/**
	 * Ends setup by sending the user to the tracking page. It dismisses the progress dialog,
	 * stores the chosen shop id, opens the browser and finishes the activity, so nothing runs
	 * after it in this fragment.
	 */
	private void trackingProcess(){
		LogUtil.d(TAG, "Start trackingProcess()");
		//ProgressDialog非表示
		if(mActivity != null){
			mActivity.dismissProgressDialog();
		}

		//APIURL生成
		String apiURL = mBaseURL + getResources().getString(R.string.API_URL_TRACKING);
		//shop_idの昇順で1つめの店舗を使う
		OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
		// Uses the first stored ShopInfoTbl row for member_id.
		ShopInfoTbl shopInfo = orma.selectFromShopInfoTbl().get(0);
		int memberId = shopInfo.member_id;

		// Sorting by shop_id ascending picks the lowest id; with rows for shops 5 and 3 it picks
		// 3.
		MultiShopTbl multiInfo = orma.selectFromMultiShopTbl().orderBy("shop_id ASC").get(0);
		// The Integer is unboxed into the int saved below.
		Integer shopId = multiInfo.shop_id;

		//選択した店舗IDを保存
		WrapperShared shared = new WrapperShared(getContext());
		// Later read by getTemplateFromServer as the default shop to fetch.
		shared.saveInt("KEY_SELECTED_SHOP_ID", shopId);

		// Both values are ints, so they are appended without URL encoding. For example, shop 3 and
		// member 12 give the tracking URL followed by "?shop_id=3&member_id=12".
		StringBuilder sb = new StringBuilder();
		sb.append(apiURL);
		sb.append("?shop_id=");
		sb.append(shopId);
		sb.append("&member_id=");
		sb.append(memberId);
		String str = new String(sb);
		LogUtil.d(TAG, "trackingProcess() openURL: " + str);

		//ブラウザ立ち上げ
		Uri uri = Uri.parse(str);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		// ACTION_VIEW with the URL lets the system choose a browser for it.
		startActivity(i);
		//exit
		mActivity.finish();
	}

    /**
     * Picks the shop whose template to fetch and starts the request; the result is handled by
     * GetTemplateSubscriber.
     */
    private void getTemplateFromServer(){
        LogUtil.d(TAG, "Start getTemplateFromServer()");

        //選択中の店舗IDを取得
        String selectedShopId = String.valueOf(new WrapperShared(mActivity).getInt("KEY_SELECTED_SHOP_ID", 0));
        // During a shop change the new shop's template is fetched; its id becomes the selected one after the zip step.
        String changingShopId = new WrapperShared(mActivity).getString("KEY_CHANGING_SHOP_ID", "");
        // A non-empty changing id overrides the selected one; KEY_SELECTED_SHOP_ID is updated only
        // after a successful zip step.
        if (!TextUtils.isEmpty(changingShopId)) selectedShopId = changingShopId;
        //ShopInfoTblからdevice_idをセット
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
        // device_id comes from the first stored ShopInfoTbl row, so at least one row must exist.
        ShopInfoTbl shopInfo = orma.selectFromShopInfoTbl().get(0);

        // Stored in the field before the request starts, so onDestroy can always find and
        // unsubscribe it.
        mSubsGetTemplate = new GetTemplateSubscriber();
        //GetTemplateをExecute
        GetTemplate getTemplate = new GetTemplate(mActivity.getApplicationContext(), mSubsGetTemplate, selectedShopId, shopInfo.device_id);
        getTemplate.connect();

    }

    //レスポンスデータ（GetTemplateResult.class）を受け取るSubscriber
    private class GetTemplateSubscriber extends Subscriber<GetTemplateResult> {
        @Override
        public void onCompleted() {
            LogUtil.d(TAG, "getTemplateFromServer() - onCompleted() ");
        }
        @Override
        public void onError(Throwable e) {
            LogUtil.d(TAG, "getTemplateFromServer() - onError() msg : " + e.getMessage());
            e.printStackTrace();
            //ProgressDialogを非表示とする
            if(mActivity != null){
                mActivity.dismissProgressDialog();
            }
            //API受信エラーでdialog表示(タイムアウトのみにする)
			if("timeout".equals(e.getMessage())){
				AlertDialogFragment dialog = AlertDialogFragment.createInstance(
						getString(R.string.dlg_title_error),
						getString(R.string.dlg_msg_error_timeout),
						getString(R.string.dlg_ok),
						"",
						"CLOSE_APP"
				);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
        @Override
        public void onNext(GetTemplateResult result) {
            LogUtil.d(TAG, "getTemplateFromServer() - onNext() result : "+ result);
            // A false status has no branch: nothing is stored, no dialog is shown, and the
            // progress dialog stays visible.
            if(result.status){

                LogUtil.d(TAG, "getTemplateFromServer - onNext() " +
                                "service_stop_state : " + result.data.service_stop_state  +
                                ", service_stop_url : " + result.data.service_stop_url +
                                ", is_txt_update : " + result.data.is_txt_update +
                                ", is_img_update : " + result.data.is_img_update +
                                ", txt_version : " + result.data.txt_version +
                                ", img_version : " + result.data.img_version  +
                                ", h_logo_type : " + result.data.h_logo_type  +
                                ", h_logo_text : " + result.data.h_logo_text +
                                ", h_logo_text_color_code : " + result.data.h_logo_text_color_code +
                                ", h_bg_type : " + result.data.h_bg_type +
                                ", h_bg_code : " + result.data.h_bg_code  +
                                ", hbg_bg_code : " + result.data.hbg_bg_code  +
                                ", hbg_txt_code : " + result.data.hbg_txt_code  +
                                ", t_bg_type : " + result.data.t_bg_type +
                                ", t_bg_code : " + result.data.t_bg_code +
                                ", message_banner_bg_code : " + result.data.message_banner_bg_code +
                                ", download_url : " + result.data.download_url  +
                                ", init_regist_url : " + result.data.init_regist_url +
                                ", setting_url : " + result.data.setting_url +
                                ", use_wifi_flg : " + result.data.use_wifi_flg  +
                                ", send_interval : " + result.data.send_interval  +
                                ", lang_change_flag : " + result.data.lang_change_flag +
                                ", is_show_message_list_img : " + result.data.is_show_message_list_img +
                                ", message_detail_color : " + result.data.message_detail_color
                );

                // Only the exact string "1" turns on maintenance; the isEmpty check keeps a null
                // value from reaching equals.
                if(!TextUtils.isEmpty(result.data.service_stop_state)
                        && result.data.service_stop_state.equals("1") ){
					//メンテナンスフラグがONの場合
					//ここで強制的にWebViewにする
					//ProgressDialogを非表示とする
					if(mActivity != null){
						mActivity.dismissProgressDialog();
					}
					// The maintenance page is added over the content view, and no template rows
					// are written and no zip is downloaded on this path.
					Fragment fragment = new WebViewFragment();
					Bundle bundle = new Bundle();
					bundle.putString("KEY_OPEN_URL", result.data.service_stop_url);
					// Passes the maintenance header mode and flag so the WebViewFragment can show
					// the service_stop_url page.
					bundle.putInt("KEY_HEADER_MODE", HttpConsts.MODE_NO_HEADER_MAINT_MODE);
					bundle.putBoolean("KEY_MAINTENANCE_MODE", true);
					fragment.setArguments(bundle);
					String tag = fragment.getClass().toString();
					mActivity.getSupportFragmentManager()
							.beginTransaction()
							.addToBackStack(tag)
							.setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
							.add(android.R.id.content, fragment, tag)
							.commit();
                }else{
                    //OrmaDatabase取得
                    OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);

                    // A use_wifi_flg of 1 registers the stored SSID with the device's Wi-Fi
                    // settings before the template is saved.
                    if(result.data.use_wifi_flg == 1){
						LogUtil.d(TAG, "getTemplateFromServer - use wifi");
                        //Wi-Fiに接続設定をする
                        ShopInfoTbl_Selector shopInfoSelector = orma.selectFromShopInfoTbl();
						// Only exactly one ShopInfoTbl row triggers the SSID registration; zero
						// rows or several rows skip it.
						if(shopInfoSelector.count()==1){
							ShopInfoTbl shopInfo = shopInfoSelector.get(0);
							//SSIDを登録
							Ssid.addToWifiNetwork(mActivity, shopInfo.ssid);
						}
                    }

                    //Template関連(TemplateTbl,TemplateHgMenuTbl,TemplateTabMenuTbl,TemplateCheckinTbl,TemplateAuthorityTbl,TemplateAccessMapTbl)Object全削除
                    int dlRows_temp = orma.deleteFromTemplateTbl().execute();
                    int dlRows_tempHg = orma.deleteFromTemplateHgMenuTbl().execute();
                    int dlRows_tempTb = orma.deleteFromTemplateTabMenuTbl().execute();
                    int dlRows_tempCi = orma.deleteFromTemplateCheckinTbl().execute();
                    int dlRows_tempAt = orma.deleteFromTemplateAuthorityTbl().execute();
                    int dlRows_tempAm = orma.deleteFromTemplateAccessMapTbl().execute();
                    LogUtil.d(TAG, "delete Result TemplateTbl : "+dlRows_temp + " ,HG MenuTbl : "+dlRows_tempHg + " ,Tab MenuTbl : "+dlRows_tempTb + " ,CheckinTbl : "+dlRows_tempCi + " ,AuthorityTbl : "+dlRows_tempAt + " ,AccessMapTbl : "+dlRows_tempAm);

                    // The template fields are copied one by one; any new field in
                    // GetTemplateResult.Data must also be added here to be stored.
                    TemplateTbl templateTbl = new TemplateTbl();
                    //GetTemplateResult.Dataをセット
                    templateTbl.is_txt_update = result.data.is_txt_update;
                    templateTbl.is_img_update = result.data.is_img_update;
                    templateTbl.txt_version = result.data.txt_version;
                    templateTbl.img_version = result.data.img_version;
                    templateTbl.h_logo_type = result.data.h_logo_type;
					templateTbl.h_logo_text = result.data.h_logo_text;
                    templateTbl.h_logo_text_color_code = result.data.h_logo_text_color_code;
                    templateTbl.h_bg_type = result.data.h_bg_type;
                    templateTbl.h_bg_code = result.data.h_bg_code;
                    templateTbl.hbg_bg_code = result.data.hbg_bg_code;
                    templateTbl.hbg_txt_code = result.data.hbg_txt_code;
                    templateTbl.t_bg_type = result.data.t_bg_type;
                    templateTbl.t_bg_code = result.data.t_bg_code;
                    templateTbl.message_banner_bg_code = result.data.message_banner_bg_code;
                    templateTbl.download_url = result.data.download_url;
                    templateTbl.init_regist_url = result.data.init_regist_url;
                    templateTbl.setting_url = result.data.setting_url;
                    templateTbl.use_wifi_flg = result.data.use_wifi_flg;
                    templateTbl.send_interval = result.data.send_interval;
                    templateTbl.is_show_message_list_img = result.data.is_show_message_list_img;
                    templateTbl.message_detail_color = result.data.message_detail_color;

                    // downloadZipFile later reads this row's download_url through get(0).
                    long lastId = orma.insertIntoTemplateTbl(templateTbl);
                    LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template lastId : " + lastId);

                    //H系メニューリスト保存
                    Inserter<TemplateHgMenuTbl> hgMenuInserter = orma.prepareInsertIntoTemplateHgMenuTbl();
                    for(GetTemplateResult.HGMenuItem hgMList : result.data.hbg_menu_list) {
                        TemplateHgMenuTbl templateHgMenuTbl = new TemplateHgMenuTbl();
                        templateHgMenuTbl.func_code = hgMList.func_code;
                        templateHgMenuTbl.disp_name = hgMList.disp_name;
                        templateHgMenuTbl.url = hgMList.url;
                        templateHgMenuTbl.disp_sort_num = hgMList.disp_sort_num;
                        templateHgMenuTbl.icon_name = hgMList.icon_name;
                        long lastId7 = hgMenuInserter.execute(templateHgMenuTbl);
                        LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template hg menu lastId : "+lastId7
                                        +", func_code : " +  hgMList.func_code
                                        +", disp_name : " + hgMList.disp_name
                                        +", url : " + hgMList.url
                                        +", disp_sort_num : " +  hgMList.disp_sort_num
                                        +", icon_name : " + hgMList.icon_name
                        );
                    }

                    //tabメニューリスト保存
                    Inserter<TemplateTabMenuTbl> tabMenuInserter = orma.prepareInsertIntoTemplateTabMenuTbl();
                    // Tab items carry more fields than the hamburger items: executing icon and
                    // font colors are copied as well.
                    for(GetTemplateResult.TABMenuItem tabMList : result.data.t_menu_list) {
                        TemplateTabMenuTbl templateTabMenuTbl = new TemplateTabMenuTbl();
                        templateTabMenuTbl.func_code = tabMList.func_code;
                        templateTabMenuTbl.disp_name = tabMList.disp_name;
                        templateTabMenuTbl.url = tabMList.url;
                        templateTabMenuTbl.disp_sort_num = tabMList.disp_sort_num;
                        templateTabMenuTbl.icon_name = tabMList.icon_name;
						templateTabMenuTbl.executing_icon_name = tabMList.executing_icon_name;
                        templateTabMenuTbl.font_color_code = tabMList.font_color_code;
                        templateTabMenuTbl.font_color_code_on = tabMList.font_color_code_on;
                        long lastId7 = tabMenuInserter.execute(templateTabMenuTbl);
                        LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template tab menu lastId : "+lastId7
                                        +", func_code : " +  tabMList.func_code
                                        +", disp_name : " + tabMList.disp_name
                                        +", url : " + tabMList.url
                                        +", disp_sort_num : " +  tabMList.disp_sort_num
                                        +", icon_name : " + tabMList.icon_name
										+", executing_icon_name : " + tabMList.executing_icon_name
                                        +", font_color_code : " + tabMList.font_color_code
                                        +", font_color_code_on : " + tabMList.font_color_code_on
                        );
                    }

                    // A null checkin_list skips the insert, leaving the table empty after the
                    // earlier delete.
                    if(result.data.checkin_list != null) {
                        //checkinリスト保存
                        Inserter<TemplateCheckinTbl> checkInInserter = orma.prepareInsertIntoTemplateCheckinTbl();
                        for(GetTemplateResult.CheckinItem checkInList : result.data.checkin_list) {
                            TemplateCheckinTbl templateCheckInTbl = new TemplateCheckinTbl();
                            templateCheckInTbl.app_func_code = checkInList.app_func_code;
                            templateCheckInTbl.disp_name = checkInList.disp_name;
                            templateCheckInTbl.disp_name_on = checkInList.disp_name_on;
                            templateCheckInTbl.font_color_code = checkInList.font_color_code;
                            templateCheckInTbl.font_color_code_hover = checkInList.font_color_code_hover;
                            templateCheckInTbl.font_color_code_on = checkInList.font_color_code_on;
                            templateCheckInTbl.img_name = checkInList.img_name;
                            templateCheckInTbl.img_name_hover = checkInList.img_name_hover;
                            templateCheckInTbl.img_name_on = checkInList.img_name_on;
                            long lastId2 = checkInInserter.execute(templateCheckInTbl);
                            LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template checkin list lastId : "+lastId2
                                            +", app_func_code : " +  checkInList.app_func_code
                                            +", disp_name : " + checkInList.disp_name
                                            +", disp_name_on : " + checkInList.disp_name_on
                                            +", font_color_code : " +  checkInList.font_color_code
                                            +", font_color_code_hover : " +  checkInList.font_color_code_hover
                                            +", font_color_code_on : " + checkInList.font_color_code_on
                                            +", img_name : " + checkInList.img_name
                                            +", img_name_hover : " + checkInList.img_name_hover
                                            +", img_name_on : " + checkInList.img_name_on
                            );
                        }
                    }

                    // A null authority_list likewise leaves TemplateAuthorityTbl empty.
                    if(result.data.authority_list != null) {
                        //authorityリスト保存
                        Inserter<TemplateAuthorityTbl> authorityInserter = orma.prepareInsertIntoTemplateAuthorityTbl();
                        for (GetTemplateResult.AuthorityItem authorityList : result.data.authority_list) {
                            TemplateAuthorityTbl templateAuthorityTbl = new TemplateAuthorityTbl();
                            templateAuthorityTbl.app_func_code = authorityList.app_func_code;
                            templateAuthorityTbl.disp_name = authorityList.disp_name;
                            templateAuthorityTbl.disp_name_on = authorityList.disp_name_on;
                            templateAuthorityTbl.font_color_code = authorityList.font_color_code;
                            templateAuthorityTbl.font_color_code_hover = authorityList.font_color_code_hover;
                            templateAuthorityTbl.font_color_code_on = authorityList.font_color_code_on;
                            templateAuthorityTbl.img_name = authorityList.img_name;
                            templateAuthorityTbl.img_name_hover = authorityList.img_name_hover;
                            templateAuthorityTbl.img_name_on = authorityList.img_name_on;
                            long lastId3 = authorityInserter.execute(templateAuthorityTbl);
                            LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template authority list lastId : " + lastId3
                                            + ", app_func_code : " + authorityList.app_func_code
                                            + ", disp_name : " + authorityList.disp_name
                                            + ", disp_name_on : " + authorityList.disp_name_on
                                            + ", font_color_code : " + authorityList.font_color_code
                                            + ", font_color_code_hover : " + authorityList.font_color_code_hover
                                            + ", font_color_code_on : " + authorityList.font_color_code_on
                                            + ", img_name : " + authorityList.img_name
                                            + ", img_name_hover : " + authorityList.img_name_hover
                                            + ", img_name_on : " + authorityList.img_name_on
                            );
                        }
                    }

                    // access_map_list is a single object, not a list, so at most one
                    // TemplateAccessMapTbl row is inserted.
                    if(result.data.access_map_list != null) {
                        //access_map保存
                        TemplateAccessMapTbl templateAccessMapTbl = new TemplateAccessMapTbl();
                        templateAccessMapTbl.app_func_code = result.data.access_map_list.app_func_code;
                        templateAccessMapTbl.disp_name = result.data.access_map_list.disp_name;
                        templateAccessMapTbl.disp_name_on = result.data.access_map_list.disp_name_on;
                        templateAccessMapTbl.font_color_code = result.data.access_map_list.font_color_code;
                        templateAccessMapTbl.font_color_code_hover = result.data.access_map_list.font_color_code_hover;
                        long lastId6 = orma.insertIntoTemplateAccessMapTbl(templateAccessMapTbl);
                        LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template access map lastId : " + lastId6
                                        + ", app_func_code : " + result.data.access_map_list.app_func_code
                                        + ", disp_name : " + result.data.access_map_list.disp_name
                                        + ", disp_name_on : " + result.data.access_map_list.disp_name_on
                                        + ", font_color_code : " + result.data.access_map_list.font_color_code
                                        + ", font_color_code_hover : " + result.data.access_map_list.font_color_code_hover
                        );
                    }

					//Geofence情報保存
					if(result.data.geofences_list != null && mActivity != null) {
						// Saving is left to MainActivity, which gets the same database handle; it
						// is skipped if the fragment is already detached.
						mActivity.saveGeofenceData(orma, result.data.geofences_list);
					}

                    //zip処理でinitState保存
                    new WrapperShared(getContext()).saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_GET_TEMP);
                    //zipファイルダウンロード処理
                    downloadZipFile();
                }
            }
        }
    }


    /**
     * Downloads the template zip named by TemplateTbl.download_url into the cache, extracts it,
     * then either opens DeviceSettingFragment for first setup or restarts MainActivity after a
     * shop change.
     */
    private void downloadZipFile(){
        LogUtil.d(TAG, "Start downloadZipFile()");
        //既存ファイル削除
        ZipUtil.deleteDLImages(mActivity);

        //retrofit取得
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBaseURL)
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // This Retrofit has no converter, so getZipFile returns the raw ResponseBody bytes.
        ApiInterface api = retrofit.create(ApiInterface.class);

        //TemplateTblのdownload_urlを使う
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
		// Needs the TemplateTbl row saved by the template step.
		TemplateTbl template = orma.selectFromTemplateTbl().get(0);
		// Removing the base URL leaves a relative path. For example, mBaseURL followed by
		// "zip/a.zip" becomes "zip/a.zip"; a URL on another host is left whole, and replace would
		// remove every occurrence of the base.
		String apiUrl = template.download_url.replace(mBaseURL,"");
		LogUtil.d(TAG, "downloadZipFile() apiUrl : " + apiUrl);

        // An empty path means download_url was empty or equal to the base URL; the closing dialog
        // is shown and no request is made.
        if(TextUtils.isEmpty(apiUrl)) {
            AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                    "",
                    getString(R.string.dlg_msg_error_no_dl_url),
                    getString(R.string.dlg_ok),
                    "",
                    "CLOSE_APP"
            );
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "dialog");
        }else {
            // The call is kept in mCallZip before enqueueing, so onDestroy can cancel it at any
            // point.
            Call<ResponseBody> call = api.getZipFile(apiUrl);
            mCallZip = call;
            // enqueue runs the request in the background; on Android Retrofit delivers these
            // callbacks on the main thread, where the fragment transaction and activity calls
            // below must run.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    LogUtil.d(TAG, "downloadZipFile() - onResponse() ");

                    // A null body, as with an error status, hides the progress dialog and shows the
                    // download error.
                    if (response == null || response.body() == null) {
                        LogUtil.d(TAG, "downloadZipFile() - onResponse() response or body is null");
                        if (mActivity != null) {
                            mActivity.dismissProgressDialog();
                        }
                        showZipError();
                    } else {
                        // Declared outside the try so the finally block can delete the temp file
                        // on every path, success included.
                        File outputFile = null;

                        try {
                            // zipファイル書き込み
                            outputFile = File.createTempFile("img", ".zip", mActivity.getCacheDir());
                            // bytes() loads the whole zip into memory and closes the body. The
                            // stream is closed even if write throws.
                            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                                fos.write(response.body().bytes());
                            }
                            String path = outputFile.getPath();
                            LogUtil.d(TAG, "downloadZipFile() - onResponse() path : " + path);

                            //ZIPファイル解凍処理
                            List<String> lists = ZipUtil.extract(mActivity.getApplicationContext(), path);
                            // A null or empty file list is treated as failure. The error is shown
                            // and the init state stays 30, so the next launch downloads again.
                            if (lists == null || lists.isEmpty()) {
                                //Zipファイル解凍失敗時の処理
                                LogUtil.d(TAG, "downloadZipFile() - failed to extract zip file ");
                                showZipError();
                            } else {
                                // KEY_CHANGING_SHOP_ID decides between first setup and a shop
                                // change, the same key getTemplateFromServer used to choose which
                                // shop to fetch.
                                WrapperShared shared = new WrapperShared(getContext());
                                String changingShopId = shared.getString("KEY_CHANGING_SHOP_ID", "");

                                if (TextUtils.isEmpty(changingShopId)) {//空は通常処理

                                    //initStateをセット
                                    shared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_RES_DL);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("settingMode", 0);
                                    Fragment fragment = new DeviceSettingFragment();
                                    fragment.setArguments(bundle);
                                    String tag = fragment.getClass().toString();

                                    // commitAllowingStateLoss avoids the IllegalStateException
                                    // that commit throws if the response arrives after the
                                    // activity saved its state.
                                    mActivity.getSupportFragmentManager().beginTransaction()
                                            .addToBackStack(tag)
                                            .add(android.R.id.content, fragment, tag)
                                            .commitAllowingStateLoss();
                                } else {//店舗変更

                                    //initStateをセット(補正)
                                    shared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU);
                                    //key削除
                                    shared.deleteKey("KEY_CHANGING_SHOP_ID");
                                    // All three changing-shop keys are cleared, so the next
                                    // template fetch uses KEY_SELECTED_SHOP_ID again.
                                    shared.deleteKey("KEY_CHANGING_SHOP_TXT_V");
                                    shared.deleteKey("KEY_CHANGING_SHOP_IMG_V");
                                    // Uses the local changingShopId read before the keys were
                                    // deleted, so it becomes the selected shop.
                                    shared.saveInt("KEY_SELECTED_SHOP_ID", Integer.valueOf(changingShopId));

                                    if(mActivity != null){
                                        mActivity.finish();
                                        //MainActivityを再起動する
                                        Intent intent = new Intent(mActivity, MainActivity.class);
                                        // CLEAR_TOP together with NEW_TASK starts a fresh
                                        // MainActivity that then reads the updated shop id and
                                        // init state.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mActivity.startActivity(intent);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // Failures to create, write or read the temp file end here and show
                            // the same download error as a failed extraction.
                            e.printStackTrace();
                            showZipError();
                        } finally {
                            //ProgressDialogを非表示とする
                            if (mActivity != null) {
                                mActivity.dismissProgressDialog();
                            }
                            //一時ファイルとして作成されたファイルを削除する
                            if (outputFile != null && outputFile.exists()) {
                                // The temp file is deleted on every path, after success too, since
                                // only the extracted files are needed.
                                boolean deleteResult = outputFile.delete();
                                LogUtil.d(TAG, "downloadZipFile() - onResponse() deleteResult : " + deleteResult);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Also reached when onDestroy cancels the call; for a cancel the message is
                    // not compared to "timeout" in any special way.
                    LogUtil.d(TAG, "downloadZipFile() - onFailure() msg : " + t.getMessage());
                    t.printStackTrace();
                    if (mActivity != null) {
                        mActivity.dismissProgressDialog();
					}
					// As in the other requests, only the exact message "timeout" shows the closing
					// dialog; any other failure only dismisses the progress dialog.
					if("timeout".equals(t.getMessage())){
						AlertDialogFragment dialog = AlertDialogFragment.createInstance(
								getString(R.string.dlg_title_error),
								getString(R.string.dlg_msg_error_timeout),
								getString(R.string.dlg_ok),
								"",
								"CLOSE_APP"
						);
						dialog.setCancelable(false);
						dialog.show(getFragmentManager(), "dialog");
					}
				}
			});
		}
	}

	/**
	 * The template zip could not be downloaded or unpacked: the app closes, and its next launch
	 * starts the download again.
	 */
	private void showZipError(){
		// Uses the same "CLOSE_APP" type string that the bus handler registered in onResume
		// matches before finishing the activity.
		AlertDialogFragment dialog = AlertDialogFragment.createInstance(
				getString(R.string.dlg_title_error),
				getString(R.string.dlg_msg_error_download),
				getString(R.string.dlg_ok),
				"",
				"CLOSE_APP"
		);
		dialog.setCancelable(false);
		dialog.show(getFragmentManager(), "dialog");
	}

	//---------------------------------------------------------------
	// Callback Interface
	//---------------------------------------------------------------
	public interface OnInitializedListener {
		void onInitialized();
	}

}
