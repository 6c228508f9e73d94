/*
 * Reports geofence enter and exit events to the server on an IntentService worker thread.
 * onHandleIntent extracts the GeofencingEvent and logs errors through getErrorString. For enter or
 * exit it hands the triggering geofences to callGeoFencingInOutApi. That method builds a Retrofit
 * client and reads the device id from the first ShopInfoTbl row. For each geofence whose request
 * id matches exactly one TemplateGeoFenceListTbl row, it blocks on the call that geoFenceInOutData
 * builds. onDestroy unsubscribes the Subscriber field.
 */
package com.velnobex.peace.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.velnobex.peace.R;
import com.velnobex.peace.api.ApiInterface;
import com.velnobex.peace.api.OkHttpClientHelper;
import com.velnobex.peace.entity.NoResponseDataResult;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl;
import com.velnobex.peace.model.TemplateGeoFenceListTbl;
import com.velnobex.peace.model.TemplateGeoFenceListTbl_Selector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GeofenceTransitionsIntentService extends IntentService {

    protected static final String TAG = "GeofenceTransitionsIntentService";

    public GeofenceTransitionsIntentService() {
        // Use the TAG to name the worker thread.
        super(TAG);
    }

    /**
     * Held as a field so onDestroy can unsubscribe it. Each call to callGeoFencingInOutApi
     * replaces it.
     */
    private Subscriber<NoResponseDataResult> mSubsGeoFenceInOut;

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d(TAG, "onDestroy()");

        // The field is still null if no intent has reached callGeoFencingInOutApi.
        if (mSubsGeoFenceInOut != null && !mSubsGeoFenceInOut.isUnsubscribed()) {
            mSubsGeoFenceInOut.unsubscribe();
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // fromIntent reads the geofencing data that Play services packed into the intent.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        LogUtil.d(TAG, "onHandleIntent() geofencingEvent : " + geofencingEvent);

        if (geofencingEvent != null) {

            if (geofencingEvent.hasError()) {

                String errorMessage = getErrorString(geofencingEvent.getErrorCode());

                LogUtil.d(TAG, "onHandleIntent() hasError : " + errorMessage);

            } else {

                int transition = geofencingEvent.getGeofenceTransition();

                // Only enter (1) and exit (2) reach the API; dwell and any other transition value
                // are ignored.
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                        transition == Geofence.GEOFENCE_TRANSITION_EXIT) {

                    List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

                    callGeoFencingInOutApi(transition, triggeringGeofences);
                }
            }
        }
    }

    /**
     * Every request in one intent reports to a single Subscriber. Each request is waited for in
     * turn, so all are sent before the service ends.
     */
    private void callGeoFencingInOutApi(final int transition, List<Geofence> triggeringGeofences) {

        LogUtil.d(TAG, "callGeoFencingInOutApi()");

        // A new Retrofit client is built for every intent handled; none is cached between intents.
        String base_url = getResources().getString(R.string.BASE_URL);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);

        mSubsGeoFenceInOut = new Subscriber<NoResponseDataResult>() {
            @Override
            public void onCompleted() {
                // Stream close.
                LogUtil.d(TAG, "callGeoFencingInOutApi() - onCompleted() ");
            }

            @Override
            public void onError(Throwable e) {
                // Error abort.
                LogUtil.d(TAG, "callGeoFencingInOutApi() - onError() msg : " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(NoResponseDataResult noResponseResult) {
                // Success.
                LogUtil.d(TAG, "callGeoFencingInOutApi() - onNext() result : " + noResponseResult);
            }
        };

        OrmaDatabase orma = OrmaSingleton.getOrmaDB(this);
        // Assumes ShopInfoTbl holds at least one row. The first row's device_id identifies this
        // device in every request.
        ShopInfoTbl shopInfoTbl = orma.selectFromShopInfoTbl().get(0);

        String deviceId = shopInfoTbl.device_id;

        for (Geofence geofence : triggeringGeofences) {

            LogUtil.d(TAG, "callGeoFencingInOutApi() transition : " + transition + " ,geo id : " + geofence.getRequestId());

            // Request ids are expected as geo_id and radius joined by "@-@". For example,
            // "A12@-@300" gives geo_id "A12" and radius "300". An id without the separator leaves
            // geoInfo[1] out of range.
            String[] geoInfo = geofence.getRequestId().split("@-@");

            TemplateGeoFenceListTbl_Selector selector = orma.selectFromTemplateGeoFenceListTbl()
                    .where("geo_id = ? AND radius = ?", geoInfo[0], geoInfo[1]);

            // Only a single exact match is reported. Zero or several matching rows are logged and
            // skipped.
            if (selector.count() == 1) {
                // toBlocking().subscribe returns only after the call ends in onCompleted or
                // onError, so the loop moves on to the next geofence only after that.
                geoFenceInOutData(api, transition, selector, deviceId).toBlocking().subscribe(mSubsGeoFenceInOut);
            } else {
                LogUtil.d(TAG, "Geo fence data not found error. ID : " + geofence.getRequestId());
            }
        }
    }

    private Observable<NoResponseDataResult> geoFenceInOutData(ApiInterface api, int transition,
                                                               TemplateGeoFenceListTbl_Selector selector, String deviceId) {

        // Enter (1) maps to "1". Exit, the only other transition that reaches here, maps to "0".
        String inOut = transition == 1 ? "1" : "0";
        // The caller counted exactly one row, so get(0) is that row.
        TemplateGeoFenceListTbl templateGeoFenceListTbl = selector.get(0);

        LogUtil.d(TAG, "geoFenceInOutData() device_id : " + deviceId
                + ", geoFenceKey : " + templateGeoFenceListTbl.geo_id
                + ", shop_id : " + templateGeoFenceListTbl.shop_id
                + ", inOut : " + inOut
                + ", radius : " + templateGeoFenceListTbl.radius);

        // Both subscription and delivery run on the io scheduler, while the IntentService worker
        // thread waits for the result.
        return api.geofenceInOut(getResources().getString(R.string.API_URL_GEOFENCE_IN_OUT),
                deviceId, templateGeoFenceListTbl.shop_id, templateGeoFenceListTbl.radius,
                templateGeoFenceListTbl.geo_id, inOut)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Turns a GeofenceStatusCodes value into a log message. Codes other than the three listed get
     * a generic text. It is static and needs no service instance.
     */
    public static String getErrorString(int errorCode) {

        String errorMessage;

        switch (errorCode) {

            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_GEOFENCES:
                errorMessage = "Your app has registered more than 100 geofences.";
                break;

            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_PENDING_INTENTS:
                errorMessage = "You have provided more than 5 different PendingIntents to the addGeofences() call.";
                break;

            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                errorMessage = "Geofence service is not available now.";
                break;

            default:
                errorMessage = "unknown geofence error.";
        }

        return errorMessage;
    }
}
