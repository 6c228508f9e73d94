/*
 * Fetches the latest app version for one shop and delivers it to a subscriber supplied by the
 * caller. The caller builds it with a context, a subscriber and a shop id, then calls connect.
 * connect builds a Retrofit client from resource strings and starts the request. The network work
 * runs on the io scheduler, and the subscriber is called on the main thread.
 */
package com.velnobex.peace.api;

import android.content.Context;
import android.text.TextUtils;

import com.velnobex.peace.R;
import com.velnobex.peace.entity.GetLatestAppResult;
import com.velnobex.peace.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLatestAppVersion {

    private final String TAG = "GetLatestAppVersion";
    private Context mCtx;
    private String mSelectedShopId;
    private Subscriber<GetLatestAppResult> mSubscriber;

    public GetLatestAppVersion(Context ctx, Subscriber<GetLatestAppResult> subscrib, String shop_id) {
        mCtx = ctx;
        mSelectedShopId = shop_id;
        mSubscriber = subscrib;
    }

    public void connect() {

        String baseURL = mCtx.getResources().getString(R.string.BASE_URL);
        // A new Retrofit instance is built on every connect call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);
        // With an empty or null shop id nothing is subscribed, so the subscriber gets neither a
        // result nor an error.
        if (!TextUtils.isEmpty(mSelectedShopId)) {
            getLatestAppData(api).subscribe(mSubscriber);
        }
    }

    private Observable<GetLatestAppResult> getLatestAppData(ApiInterface api) {
        LogUtil.d(TAG, "getLatestAppData() shop_id : " + mSelectedShopId);
        return api.getLatestAppVersion(mCtx.getResources().getString(R.string.API_URL_GET_LATEST_APP_VER), mSelectedShopId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

}
