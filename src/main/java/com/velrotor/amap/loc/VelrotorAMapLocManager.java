/*
 * Lazily created singleton that wraps one AMapLocationClient and sends each location fix to the JS
 * callback as a JSON object. Callers set the options and the callback before calling
 * startLocation. A fix that arrives while no callback is set is dropped. The callback is kept
 * alive, so one callback receives every fix until it is replaced.
 */
package com.velrotor.amap.loc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

public class VelrotorAMapLocManager implements AMapLocationListener {

    private static VelrotorAMapLocManager instance;
    private final AMapLocationClient client;
    private UniJSCallback callback;

    private VelrotorAMapLocManager(Context context) {
        try {
            // The static singleton outlives any page, so it is given the application context
            // rather than the caller's.
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            // The constructor declares a checked Exception, so it is wrapped to keep getInstance
            // unchecked; after a failure, instance stays null and the next call tries again.
            throw new RuntimeException(e);
        }
        client.setLocationListener(this);
    }

    /**
     * Synchronized so that concurrent first calls build only one client; the context passed on
     * later calls is ignored.
     */
    public static synchronized VelrotorAMapLocManager getInstance(Context context) {
        if (instance == null) {
            instance = new VelrotorAMapLocManager(context);
        }
        return instance;
    }

    public void setLocationOption(JSONObject optionJsonObj) {
        // fastjson maps option keys by name onto AMapLocationClientOption properties; for example,
        // {interval:5000} sets the interval.
        client.setLocationOption(optionJsonObj.toJavaObject(AMapLocationClientOption.class));
    }

    public void setLocationListener(UniJSCallback callback) {
        this.callback = callback;
    }

    public void startLocation() {
        client.startLocation();
    }

    public void stopLocation() {
        client.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (callback != null) {
            callback.invokeAndKeepAlive(JSON.toJSON(location));
        }
    }
}
