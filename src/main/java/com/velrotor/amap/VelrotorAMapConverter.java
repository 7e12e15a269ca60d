/*
 * Builds an AMap LatLng from a JSON object's latitude and longitude keys; fastjson reads a missing
 * key as 0.
 */
package com.velrotor.amap;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;

public class VelrotorAMapConverter {

    public static LatLng convertToLatLng(JSONObject object) {
        return new LatLng(object.getDoubleValue("latitude"), object.getDoubleValue("longitude"));
    }
}
