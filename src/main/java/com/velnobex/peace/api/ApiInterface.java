/*
 * Retrofit declarations for the app's server calls. Every method takes its endpoint path as the
 * first argument, and that path is inserted unencoded after the base URL, so one pattern serves
 * all endpoints. GET methods send their values as query parameters and POST methods send them as
 * form fields. All but the zip download return RxJava Observables that run the request when
 * subscribed; the zip download returns a Call for the raw body.
 */
package com.velnobex.peace.api;

import com.velnobex.peace.entity.DeleteMessageResult;
import com.velnobex.peace.entity.GetLatestAppResult;
import com.velnobex.peace.entity.GetMessageResult;
import com.velnobex.peace.entity.GetPopUpAdResult;
import com.velnobex.peace.entity.GetTemplateResult;
import com.velnobex.peace.entity.GetUnreadMsgCntResult;
import com.velnobex.peace.entity.InitializeResult;
import com.velnobex.peace.entity.NoResponseDataResult;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.entity.ShopStatusResult;
import com.velnobex.peace.entity.UpdateMessageResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    /**
     * Pop-up ad lookup for one device and shop; a null id is left out of the query rather than
     * sent empty.
     */
    @GET("{api_url}")
    Observable<GetPopUpAdResult> getPopUpAdInfo(@Path(value = "api_url", encoded = true) String apiUrl,
                                                @Query("device_id") String device_id,
                                                @Query("shop_id") String shop_id);

    /**
     * Unread message count for the device within a shop, posted as form fields.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<GetUnreadMsgCntResult> getUnreadCnt(@Path(value = "api_url", encoded = true) String apiUrl,
                                                   @Field("device_id") String device_id,
                                                   @Field("shop_id") String shop_id);

    /**
     * Marks one message, and opened is sent as a string, so the caller decides its exact text.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<UpdateMessageResult> updateMsgStatus(@Path(value = "api_url", encoded = true) String apiUrl,
                                                    @Field("device_id") String device_id,
                                                    @Field("shop_id") String shop_id,
                                                    @Field("message_id") String message_id,
                                                    @Field("opened") String opened);

    /**
     * Deletion is keyed by device and message only, with no shop field.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<DeleteMessageResult> deleteMsg(@Path(value = "api_url", encoded = true) String apiUrl,
                                              @Field("device_id") String device_id,
                                              @Field("message_id") String message_id);

    /**
     * Records a point event. Here shop_id is an Integer, while the other calls send it as a
     * string, and any null field is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<SetPointDataResult> setPoint(@Path(value = "api_url", encoded = true) String apiUrl,
                                            @Field("beacon_major") String beacon_major,
                                            @Field("beacon_minor") String beacon_minor,
                                            @Field("felicasound_no") String felicasound_no,
                                            @Field("device_id") String device_id,
                                            @Field("ext") String ext,
                                            @Field("url") String url,
                                            @Field("shop_id") Integer shop_id,
                                            @Field("stat") String stat);

    /**
     * Registers app and device details. The notification value is a primitive int, so it is always
     * sent, unlike the string fields, which drop out when null.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<InitializeResult> initialize(@Path(value = "api_url", encoded = true) String apiUrl,
                                            @Field("application_id") String application_id,
                                            @Field("app_name") String app_name,
                                            @Field("app_version") String app_version,
                                            @Field("app_updated_at") String app_updated_at,
                                            @Field("device_id") String device_id,
                                            @Field("device_name") String device_name,
                                            @Field("device_model") String device_model,
                                            @Field("device_version") String device_version,
                                            @Field("device_notification") int notification);

    /**
     * Reports a geofence event with radius, geofence id and in_out, all as strings, and is
     * answered with the NoResponseDataResult type.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<NoResponseDataResult> geofenceInOut(@Path(value = "api_url", encoded = true) String apiUrl,
                                                   @Field("device_id") String device_id,
                                                   @Field("shop_id") String shop_id,
                                                   @Field("radius") String radius,
                                                   @Field("geo_id") String geo_id,
                                                   @Field("in_out") String in_out);

    /**
     * Sends the device token together with the application id, device id and app version.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<NoResponseDataResult> updateDeviceToken(@Path(value = "api_url", encoded = true) String apiUrl,
                                                       @Field("application_id") String application_id,
                                                       @Field("device_id") String device_id,
                                                       @Field("device_token") String device_token,
                                                       @Field("app_version") String app_version);

    /**
     * Fetches messages, passing last_message_id along with the device and shop.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<GetMessageResult> findMessage(@Path(value = "api_url", encoded = true) String apiUrl,
                                             @Field("device_id") String device_id,
                                             @Field("last_message_id") String last_message_id,
                                             @Field("shop_id") String shop_id);

    /**
     * Shop status, looked up by shop id alone as a query parameter.
     */
    @GET("{api_url}")
    Observable<ShopStatusResult> getShopStatus(@Path(value = "api_url", encoded = true) String apiUrl,
                                               @Query("shop_id") String shop_id);

    /**
     * Used by GetLatestAppVersion, which passes a path taken from resources and subscribes on the
     * io scheduler.
     */
    @GET("{api_url}")
    Observable<GetLatestAppResult> getLatestAppVersion(@Path(value = "api_url", encoded = true) String apiUrl,
                                                       @Query("shop_id") String shop_id);

    /**
     * Returns a Call instead of an Observable, so the caller executes it and reads the
     * ResponseBody itself; the body has to be closed after reading.
     */
    @GET("{api_url}")
    Call<ResponseBody> getZipFile(@Path(value = "api_url", encoded = true) String apiUrl);

    /**
     * Template request that carries the text and image versions plus device and app details as
     * query parameters.
     */
    @GET("{api_url}")
    Observable<GetTemplateResult> getTemplate(@Path(value = "api_url", encoded = true) String apiUrl,
                                              @Query("shop_id") String shop_id,
                                              @Query("txt_version") String text_version,
                                              @Query("img_version") String image_version,
                                              @Query("device_info") String device_info,
                                              @Query("device_id") String device_id,
                                              @Query("app_version") String app_version);

}
