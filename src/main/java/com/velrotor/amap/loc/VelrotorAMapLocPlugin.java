/*
 * Tells the location SDK that its privacy notice was shown and agreed to, with all flags fixed to
 * true.
 */
package com.velrotor.amap.loc;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

public class VelrotorAMapLocPlugin {

    public static void initPlugin(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
