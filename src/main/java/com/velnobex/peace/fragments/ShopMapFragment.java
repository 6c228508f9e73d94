/*
 * Shows a shop's location on a Google map and can send a route from the device's position to the
 * shop to the Maps app. onCreateView reads the shop name, address and a "lat,lon" string from the
 * arguments into fields, then asks the child SupportMapFragment for the map. When it is ready,
 * onMapReady places a marker and moves the camera using those fields. goToRouteGuideMap takes the
 * last known location from an enabled provider as the start point, or shows an error dialog when
 * none can be used.
 */
package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentMapBinding;
import com.velnobex.peace.util.LogUtil;

import java.util.List;

/**
 * 店舗までの地図
 */
public class ShopMapFragment extends GATrackingFragment implements OnMapReadyCallback {

    private final String TAG = "ShopMapFragment";
    private FragmentMapBinding mBinding;

    /**
     * 0 means "no coordinate". onMapReady skips the marker when either value is still 0.
     */
    private double mShopLoc_Lat = 0;
    private double mShopLoc_Lon = 0;

    private String mAddress = null;
    private String mShopName = null;
    private GoogleMap googleMap;

    private MainActivity mActivity;

    public ShopMapFragment() {

        // nop
    }

    // ------------------------------------------------------------------------------------------
    // BEGIN Android's life cycle override methods
    // ------------------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        name = "ShopMapFragment";

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        mBinding.setMap(this);

        View layout = mBinding.getRoot();

        Bundle bundle = getArguments();

        // The arguments are required here, because getArguments() is used without a null check.
        String loc = bundle.getString(KEY_SHOP_LOCATION);
        mAddress = bundle.getString(KEY_SHOP_ADDRESS);
        mShopName = bundle.getString(KEY_SHOP_NAME);

        if (loc != null) {
            // For example, "35.68,139.76" gives two parts that are parsed as latitude and
            // longitude. Any other number of parts leaves both at 0. A part that is not a number
            // makes Float.valueOf throw.
            String[] coord = loc.split(",", 0);
            if (coord.length == 2) {
                mShopLoc_Lat = Float.valueOf(coord[0]);
                mShopLoc_Lon = Float.valueOf(coord[1]);
            }
        }

        initDisplayParts();

        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");

        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
    // ------------------------------------------------------------------------------------------
    // END Android's life cycle override methods
    // ------------------------------------------------------------------------------------------


    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts()");

        // The map is a child fragment with id map inside fragment_map. getMapAsync calls
        // onMapReady later, once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The activity's header buttons are only switched while it is attached.
        if (mActivity != null) {
            mActivity.changeHeaderRightBtn(1);
            mActivity.changeHeaderLeftBtn(1);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LogUtil.d(TAG, "onMapReady()");

        if ((mShopLoc_Lat != 0) && (mShopLoc_Lon != 0)) {

            // Add a marker at the shop and move the camera.
            LatLng sydney = new LatLng(mShopLoc_Lat, mShopLoc_Lon);
            map.addMarker(new MarkerOptions().position(sydney).title(mShopName).snippet(mAddress));
            map.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        }
    }

    public void goToRouteGuideMap() {

        if (mActivity != null) {

            double currentLat = 0;
            double currentLon = 0;
            LocationManager lm = (LocationManager) mActivity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // true limits the list to enabled providers.
            List<String> providers = lm.getProviders(true);

            /* Use the first enabled provider that has a last known location */
            Location location = null;
            // Takes the first enabled provider that has a cached fix. No new location is
            // requested, so with no cached fix, location stays null and the error dialog is shown.
            for (String provider : providers) {
                location = lm.getLastKnownLocation(provider);
                if (location != null){
                    LogUtil.d(TAG, "net provider: " + provider + "; location not null");
                    break;
                }
            }

            if (location != null) {

                currentLat = location.getLatitude();
                currentLon = location.getLongitude();

                if ((currentLat != 0) && (currentLon != 0)) {

                    Intent intent = new Intent();
                        String baseUrl = "http://maps.google.com/maps?";
                        String startSpot = "saddr=" + currentLat + "," + currentLon;
                        String endSpot = "daddr=" + mShopLoc_Lat + "," + mShopLoc_Lon;
                        String mode = "dirflg=w";
                        String urlStr = baseUrl + startSpot + "&" + endSpot + "&" + mode;
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        // The explicit component sends the intent straight to the Google Maps app.
                        // If that activity is missing, startActivity throws, and the catch below
                        // only logs it.
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        intent.setData(Uri.parse(urlStr));

                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // The action type is null, so this error dialog only informs the user.
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance("", getString(R.string.dlg_map_loc_setting_error), getString(R.string.dlg_ok), "", null);
                    dialog.show(getFragmentManager(), "dialog");
                }
            } else {
                AlertDialogFragment dialog = AlertDialogFragment.createInstance("", getString(R.string.dlg_map_loc_setting_error), getString(R.string.dlg_ok), "", null);
                dialog.show(getFragmentManager(), "dialog");
            }

            LogUtil.d(TAG, "current Lat: " + currentLat + "; current Lon: " + currentLon);
        }
    }

    /**
     * Argument keys read in onCreateView. The location value must be "lat,lon" for a marker to
     * appear.
     */
    public static final String KEY_SHOP_NAME = "KEY_SHOP_NAME";
    public static final String KEY_SHOP_ADDRESS = "KEY_SHOP_ADDRESS";
    public static final String KEY_SHOP_LOCATION = "KEY_SHOP_LOCATION";
}
