/*
 * Tells the map SDK that its privacy notice was shown and agreed to, with all flags fixed to true.
 */
package com.velrotor.amap.map;

import android.content.Context;

import com.amap.api.maps.MapsInitializer;

public class VelrotorAMapPlugin {

    public static void initPlugin(Context context) {
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
    }
}
