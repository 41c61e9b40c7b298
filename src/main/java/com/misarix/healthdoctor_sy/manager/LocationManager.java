/*
 * Gets a single location fix from the Baidu location client, stores city, latitude and longitude
 * in SharedPreferenceHelper, and posts a LocationBean on EventBus. The constructor and startInit
 * each build a freshly configured client. getCity registers a listener on the current client and
 * starts it. getLatitude and getLongitude read back the stored strings, returning 0 when nothing
 * is saved.
 */
package com.misarix.healthdoctor_sy.manager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.bean.LocationBean;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;

import org.greenrobot.eventbus.EventBus;

public class LocationManager {
    static volatile LocationManager instance;
    private LocationClient mLocationClient;
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }
    /**
     * The constructor is public, so new LocationManager() makes its own client outside the shared
     * instance.
     */
    public LocationManager(){
        init();
    }
    public void startInit(){
        // Replaces mLocationClient with a new one; the previous client is not stopped or
        // unregistered here.
        init();
    }
    public void getCity(){
        // Every getCity call registers one more listener on the current client; it unregisters
        // itself after its usable fix.
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if(location.getCity()!=null){
                    // The last character is stripped, so at least two are required; e.g. a
                    // 3-character city is stored as its first 2.
                    if(location.getCity().length()>1){
                        LocationBean bean =new LocationBean();
                        bean.setCity(location.getCity().substring(0,location.getCity().length()-1));
                        bean.setLat(location.getLatitude());
                        bean.setLon(location.getLongitude());
                        SharedPreferenceHelper.getInstance().setString("CityName",location.getCity().substring(0,location.getCity().length()-1));
                        SharedPreferenceHelper.getInstance().setString("latitude",location.getLatitude()+"");
                        SharedPreferenceHelper.getInstance().setString("longitude",location.getLongitude()+"");
                        EventBus.getDefault().post(bean);
                        // The client is stopped and this listener is removed, so one getCity call
                        // yields one stored fix.
                        mLocationClient.stop();
                        mLocationClient.unRegisterLocationListener(this);

                    }
                }
                location.getLatitude();
            }

            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        mLocationClient.start();
    }
    public double getLatitude(){
        if(SharedPreferenceHelper.getInstance().getString("latitude")!=null &&!SharedPreferenceHelper.getInstance().getString("latitude").equals("")){
            // Parses the decimal text written by getCity; 0 is returned when the key is missing or
            // empty.
            return Double.valueOf(SharedPreferenceHelper.getInstance().getString("latitude"));
        }
        return 0;
    }
    public double getLongitude(){
        if(SharedPreferenceHelper.getInstance().getString("longitude")!=null&&!SharedPreferenceHelper.getInstance().getString("longitude").equals("")){
            return Double.valueOf(SharedPreferenceHelper.getInstance().getString("longitude"));
        }
        return 0;
    }

    private void init(){
        mLocationClient = new LocationClient(HDApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // Coordinates come back in Baidu's bd09ll system, and those are the values stored.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for one fix rather than periodic updates.
        option.setScanSpan(0);

        // The address is required for getCity to be filled in; without it the listener would never
        // store a result.
        option.setIsNeedAddress(true);

        option.setNeedDeviceDirect(false);

        option.setOpenGps(true);

        option.setLocationNotify(true);

        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);

    }
}
