/*
 * The constructor collects every check-in value, and connect builds a Retrofit client on the
 * configured base URL with Gson, the shared 20-second OkHttp client and the RxJava adapter, then
 * subscribes the stored Subscriber to the set-point call. The network call runs on the IO
 * scheduler and the result arrives on the main thread.
 */
package com.velnobex.peace.api;

import android.content.Context;

import com.velnobex.peace.R;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends one check-in (kind "qr", "beacon" or "sound") and gives the result to the caller's
 * Subscriber on the main thread. Null values are left out of the form.
 */
public class SetPoint {

    private final String TAG = "SetPoint";
    private Context mCtx;
    private Subscriber<SetPointDataResult> mSubscriber;
    private String mStat;
    /**
     * An Integer rather than an int, so a caller can pass null for it.
     */
    private Integer mShopId;
    private String mDeviceId;
    private String mBeaconMajor;
    private String mBeaconMinor;
    private String mFelicaSoundNo;
    private String mExt;
    private String mUrl;

    public SetPoint(Context ctx, Subscriber<SetPointDataResult> subscrib, String stat, Integer shop_id, String device_id,
                    String beacon_major, String beacon_minor, String felicasound_no, String ext, String url) {
        mCtx = ctx;
        mSubscriber = subscrib;
        mStat = stat;
        mShopId = shop_id;
        mDeviceId = device_id;
        mBeaconMajor = beacon_major;
        mBeaconMinor = beacon_minor;
        mFelicaSoundNo = felicasound_no;
        mExt = ext;
        mUrl = url;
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
        // The request is sent only when this subscription is made; constructing SetPoint sends
        // nothing.
        setPointData(api).subscribe(mSubscriber);
    }

    private Observable<SetPointDataResult> setPointData(ApiInterface api) {
        // mExt is sent but not written to this log line.
        LogUtil.d(TAG, "setPointData() stat : " + mStat + ", shop_id : " + mShopId + ", device_id : " + mDeviceId
                + ", major : " + mBeaconMajor + ", minor : " + mBeaconMinor + ", felicasound_no : " + mFelicaSoundNo
                + ", url : " + mUrl);
        // Arguments are passed by position, so this order, which differs from the constructor's,
        // has to stay in step with the parameters of ApiInterface.setPoint; swapping two String
        // values would send each under the other's name.
        return api.setPoint(mCtx.getResources().getString(R.string.API_URL_SET_POINT), mBeaconMajor, mBeaconMinor,
                mFelicaSoundNo, mDeviceId, mExt, mUrl, mShopId, mStat).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }
}
