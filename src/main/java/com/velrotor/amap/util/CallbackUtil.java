/*
 * Sends the JS side a one-shot result object of the form {code, message}, for example {code: -1,
 * message: "denied"}.
 */
package com.velrotor.amap.util;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

public class CallbackUtil {

    public static void onCallback(int code, String message, UniJSCallback callback) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("message", message);
        callback.invoke(result);
    }
}
