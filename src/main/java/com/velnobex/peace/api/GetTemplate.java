/*
 * Builds a Retrofit client on the configured base URL with Gson parsing, the shared 20-second
 * OkHttp client and the RxJava call adapter, then asks the template endpoint for mShopId. The
 * request carries the stored text and image versions, the device model, the device id and the
 * app's version name. The constructor only stores its inputs; connect builds the client and starts
 * the call.
 */
package com.velnobex.peace.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.velnobex.peace.R;
import com.velnobex.peace.entity.GetTemplateResult;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.WrapperShared;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches one shop's template and gives the result to the caller's Subscriber on the main thread.
 * During a shop change the text and image versions that the shop-change link carried are sent.
 */
public class GetTemplate {

    private final String TAG = "GetTemplate";
    private Context mCtx;
    private String mShopId;
    private String mDeviceId;
    private Subscriber<GetTemplateResult> mSubscriber;

    public GetTemplate(Context ctx, Subscriber<GetTemplateResult> subscrib, String shop_id, String device_id) {
        mCtx = ctx;
        mShopId = shop_id;
        mDeviceId = device_id;
        mSubscriber = subscrib;
    }

    public void connect() {

        String baseURL = mCtx.getResources().getString(R.string.BASE_URL);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);
        // Subscribing is what sends the request; until then the Observable from getTemplateData
        // does nothing.
        getTemplateData(api).subscribe(mSubscriber);
    }

    private Observable<GetTemplateResult> getTemplateData(ApiInterface api) {
        WrapperShared shared = new WrapperShared(mCtx);
        // An empty string is the default when no version is stored, so the request still goes out
        // with empty version values.
        String txtVersion = shared.getString(WrapperShared.KEY_CHANGING_SHOP_TXT_V, "");
        String imgVersion = shared.getString(WrapperShared.KEY_CHANGING_SHOP_IMG_V, "");
        String appVersion = "";
        // If the package lookup fails, the trace is printed, appVersion stays empty and the
        // request is still sent.
        try {
            appVersion = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, "getTemplateData() shop_id : " + mShopId + ", txt_version : " + txtVersion
                + ", img_version : " + imgVersion + ", device_id : " + mDeviceId);
        // The network call runs on the IO scheduler, and its result or error reaches the
        // subscriber on the main thread.
        return api.getTemplate(mCtx.getResources().getString(R.string.API_URL_GET_TEMPLATE), mShopId,
                txtVersion, imgVersion, Build.MODEL, mDeviceId, appVersion).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }
}
