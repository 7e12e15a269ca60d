package com.velrotor.amap.track;

import android.content.Context;

public class VelrotorAMapTrackPlugin {

    // AMap's track SDK is served by no registry: nothing to initialise here.
    public static void initPlugin(Context context) {
    }
}
