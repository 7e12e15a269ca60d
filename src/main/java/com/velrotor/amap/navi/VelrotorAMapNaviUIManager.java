/*
 * Singleton that opens AMap's built-in route page to a single destination and manages markers on
 * that page. showRoute builds the end Poi from the JSON's name, latitude and longitude. It reports
 * route calculation to the JS callback: code 0 on success, or -1 with the error code on failure.
 * Markers are stored by the caller's id, so updateMarker and removeMarker pass the page the same
 * options object it received in addMarker.
 */
package com.velrotor.amap.navi;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNaviMarkerOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.NaviLatLng;
import com.velrotor.amap.VelrotorAMapConverter;
import com.velrotor.amap.util.CallbackUtil;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

public class VelrotorAMapNaviUIManager {

    private static final VelrotorAMapNaviUIManager INSTANCE = new VelrotorAMapNaviUIManager();
    private final Map<String, AMapNaviMarkerOptions> markers = new HashMap<>();

    public static VelrotorAMapNaviUIManager getInstance() {
        return INSTANCE;
    }

    public void showRoute(Context context, JSONObject data, final UniJSCallback uniJSCallback) {
        Poi end = new Poi(data.getString("name"), VelrotorAMapConverter.convertToLatLng(data), "");
        // A dynamic proxy answers every INaviInfoCallback method, so only the two
        // route-calculation methods need handling; every other method returns null and does
        // nothing.
        INaviInfoCallback callback = (INaviInfoCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INaviInfoCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCalculateRouteSuccess")) {
                        CallbackUtil.onCallback(0, "success", uniJSCallback);
                    } else if (method.getName().equals("onCalculateRouteFailure")) {
                        // args[0] is the failure error code; for example, 6 gives the message
                        // "errorCode: 6".
                        CallbackUtil.onCallback(-1, "errorCode: " + args[0], uniJSCallback);
                    }
                    return null;
                });
        // The start point and waypoints are null, and the travel type is fixed to driving.
        AmapNaviPage.getInstance().showRouteActivity(context,
                new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), callback);
    }

    public void exitRoute() {
        AmapNaviPage.getInstance().exitRouteActivity();
    }

    public void addMarker(JSONObject object) {
        AMapNaviMarkerOptions options = new AMapNaviMarkerOptions();
        options.setTitle(object.getString("title"));
        // NaviLatLng is filled from the same JSON object, so that object needs latitude and
        // longitude keys as well as title and id.
        options.setPosition(object.toJavaObject(NaviLatLng.class));
        // A repeated id overwrites the stored options, so later updates and removals reach only
        // the newest marker with that id.
        markers.put(object.getString("id"), options);
        AmapNaviPage.getInstance().addMarker(options);
    }

    public void updateMarker(JSONObject object) {
        // An unknown id is ignored; only the position changes, and the title set at add time
        // stays.
        AMapNaviMarkerOptions options = markers.get(object.getString("id"));
        if (options != null) {
            options.setPosition(object.toJavaObject(NaviLatLng.class));
            AmapNaviPage.getInstance().updateMarker(options);
        }
    }

    public void removeMarker(JSONObject object) {
        // The entry is removed from the map first, so a second removal with the same id finds
        // nothing and does nothing.
        AMapNaviMarkerOptions options = markers.remove(object.getString("id"));
        if (options != null) {
            AmapNaviPage.getInstance().removeMarker(options);
        }
    }
}
