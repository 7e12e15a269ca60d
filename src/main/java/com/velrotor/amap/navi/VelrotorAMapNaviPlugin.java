/*
 * Tells the navigation SDK that its privacy notice was shown and agreed to, with flags fixed to
 * true.
 */
package com.velrotor.amap.navi;

import android.content.Context;

import com.amap.api.navi.NaviSetting;

public class VelrotorAMapNaviPlugin {

    public static void initPlugin(Context context) {
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true);
    }
}
