/*
 * Exposes location, permission, route display, marker and distance functions to uni-app
 * JavaScript. Most methods take the page's context and pass the call to the singletons
 * VelrotorAMapLocManager, VelrotorAMapNaviUIManager or PermissionUtil. Permission results that
 * reach the module are forwarded to PermissionUtil, which is how a request started by
 * checkLocationPermission gets its answer. startLocation and showRoute do nothing when the package
 * check in VelrotorAMapAppProxy fails.
 */
package com.velrotor.amap;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.velrotor.amap.loc.VelrotorAMapLocManager;
import com.velrotor.amap.navi.VelrotorAMapNaviUIManager;
import com.velrotor.amap.util.CallbackUtil;
import com.velrotor.amap.util.PermissionUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class VelrotorAMapModule extends UniModule {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the listener registered in checkLocationPermission would never
        // be told the user's choice.
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @UniJSMethod
    public void initWithKey(final String key) {
    }

    @UniJSMethod
    public void checkLocationPermission(final UniJSCallback uniJSCallback) {
        // A request needs an Activity, so for any other context the method returns and the JS
        // callback is never called.
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            return;
        }
        final Activity context = (Activity) mWXSDKInstance.getContext();
        PermissionUtil.getInstance().requestPermissions(context, new PermissionUtil.OnPermissionListener() {
            @Override
            public void onCompleted(boolean isSucceed, String message) {
                // Success is reported to JS as code 0 and failure as -1, each with the message
                // from PermissionUtil.
                CallbackUtil.onCallback(isSucceed ? 0 : -1, message, uniJSCallback);
            }
        });
    }

    /**
     * 设置定位参数
     *
     * @param optionJsonObj 定位参数
     */
    @UniJSMethod
    public void setLocationOption(JSONObject optionJsonObj) {
        VelrotorAMapLocManager.getInstance(mUniSDKInstance.getContext())
                .setLocationOption(optionJsonObj);
    }

    /**
     * 设置定位监听
     */
    @UniJSMethod
    public void setLocationCallback(UniJSCallback uniJSCallback) {
        VelrotorAMapLocManager.getInstance(mUniSDKInstance.getContext())
                .setLocationListener(uniJSCallback);
    }

    /**
     * 启动定位
     */
    @UniJSMethod
    public void startLocation() {
		// On a package mismatch the method returns silently, without starting location and without
		// any callback to JS.
		if(!VelrotorAMapAppProxy.checkSuccess(mUniSDKInstance.getContext())){
			return;
		}
        VelrotorAMapLocManager.getInstance(mUniSDKInstance.getContext())
                .startLocation();
    }

    /**
     * 停止定位
     */
    @UniJSMethod
    public void stopLocation() {
        VelrotorAMapLocManager.getInstance(mUniSDKInstance.getContext())
                .stopLocation();
    }

    @UniJSMethod
    public void showRoute(JSONObject data, final UniJSCallback uniJSCallback) {
		// On a package mismatch the callback is never invoked, so JS receives no result at all.
		if(!VelrotorAMapAppProxy.checkSuccess(mUniSDKInstance.getContext())){
			return;
		}
        VelrotorAMapNaviUIManager.getInstance().showRoute(mWXSDKInstance.getContext(), data, uniJSCallback);
    }

    @UniJSMethod
    public void exitRoute() {
        VelrotorAMapNaviUIManager.getInstance().exitRoute();
    }

    // 标点
    @UniJSMethod
    public void addMarker(JSONObject object) {
        VelrotorAMapNaviUIManager.getInstance().addMarker(object);
    }

    @UniJSMethod
    public void updateMarker(JSONObject object) {
        VelrotorAMapNaviUIManager.getInstance().updateMarker(object);
    }

    @UniJSMethod
    public void removeMarker(JSONObject object) {
        VelrotorAMapNaviUIManager.getInstance().removeMarker(object);
    }

    /**
     * With uiThread set to false, the method runs synchronously and its return value goes straight
     * back to the JS caller. The result is AMapUtils' straight-line distance in meters between the
     * two converted points.
     */
    @UniJSMethod(uiThread = false)
    public float calculateLineDistance(JSONObject start, JSONObject end) {
        LatLng startPoint = VelrotorAMapConverter.convertToLatLng(start);
        LatLng endPoint = VelrotorAMapConverter.convertToLatLng(end);
        return AMapUtils.calculateLineDistance(startPoint, endPoint);
    }

    @UniJSMethod(uiThread = false)
    public float calculateArea(JSONObject start, JSONObject end) {
        LatLng startPoint = VelrotorAMapConverter.convertToLatLng(start);
        LatLng endPoint = VelrotorAMapConverter.convertToLatLng(end);
        return AMapUtils.calculateArea(startPoint, endPoint);
    }
}
