/*
 * Runs at uni-app application startup. It initializes the location, map, track and navigation
 * plugins only when the running package matches a fixed name. It then registers activity lifecycle
 * callbacks that forward events of the entry activity to the VelrotorAMapManager singleton. That
 * forwarding is registered whether or not the package check passed. The same checkSuccess test is
 * reused by the JS module to block starting location and routes in other packages.
 */
package com.velrotor.amap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.velrotor.amap.loc.VelrotorAMapLocPlugin;
import com.velrotor.amap.map.VelrotorAMapPlugin;
import com.velrotor.amap.navi.VelrotorAMapNaviPlugin;
import com.velrotor.amap.track.VelrotorAMapTrackPlugin;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class VelrotorAMapAppProxy implements UniAppHookProxy {

    /**
     * Compares the package name ignoring case, so a differently cased package name still passes,
     * but any other application id returns false.
     */
    public static boolean checkSuccess(Context context) {
        return "com.normevio.electricmotorcar".equalsIgnoreCase(context.getPackageName());
    }

    @Override
    public void onCreate(Application application) {
        // Only the plugin setup depends on this check; the lifecycle registration below always
        // runs.
        if (checkSuccess(application)) {
            VelrotorAMapLocPlugin.initPlugin(application);
            VelrotorAMapPlugin.initPlugin(application);
            VelrotorAMapTrackPlugin.initPlugin(application);
            VelrotorAMapNaviPlugin.initPlugin(application);
        }
        //注册Activity生命周期回调
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each callback matches the activity by its exact fully qualified class name
                // string, so other activities and subclasses of the entry activity are ignored. On
                // a fresh launch Android passes a null bundle here, and the manager stores it as
                // given.
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    VelrotorAMapManager.getInstance().setSavedInstanceState(savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    // Start, resume, pause and stop events carry no data; the manager only learns
                    // which transition happened.
                    VelrotorAMapManager.getInstance().onActivityStarted();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    VelrotorAMapManager.getInstance().onActivityResumed();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    VelrotorAMapManager.getInstance().onActivityPaused();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    VelrotorAMapManager.getInstance().onActivityStopped();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    // The outgoing bundle is handed over so the manager can write its own state
                    // into it before Android saves it.
                    VelrotorAMapManager.getInstance().onActivitySaveInstanceState(outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                    VelrotorAMapManager.getInstance().onActivityDestroyed();
                }
            }
        });
    }

    /**
     * Sub-processes get no plugin setup and no lifecycle forwarding.
     */
    @Override
    public void onSubProcessCreate(Application application) {

    }
}
