/*
 * Singleton that passes Activity lifecycle events on to every registered MapView. Set the saved
 * Bundle before calling addMapView, because each view's onCreate receives whatever Bundle is
 * stored at that moment. Views stay registered until onActivityDestroyed, which destroys each of
 * them and then empties the list.
 */
package com.velrotor.amap;

import android.os.Bundle;

import com.amap.api.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public class VelrotorAMapManager {

    private static final VelrotorAMapManager INSTANCE = new VelrotorAMapManager();
    private final List<MapView> mapViews = new ArrayList<>();
    private Bundle savedInstanceState;

    public static VelrotorAMapManager getInstance() {
        return INSTANCE;
    }

    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public void addMapView(MapView mapView) {
        // onCreate runs when the view is registered, but onResume runs only in onActivityResumed,
        // so a view added while the activity is already resumed is not resumed until the next
        // resume.
        mapView.onCreate(savedInstanceState);
        mapViews.add(mapView);
    }

    // MapView has no start or stop step.
    public void onActivityStarted() {
    }

    public void onActivityResumed() {
        for (MapView mapView : mapViews) {
            mapView.onResume();
        }
    }

    public void onActivityPaused() {
        for (MapView mapView : mapViews) {
            mapView.onPause();
        }
    }

    public void onActivityStopped() {
    }

    public void onActivitySaveInstanceState(Bundle outState) {
        for (MapView mapView : mapViews) {
            mapView.onSaveInstanceState(outState);
        }
    }

    public void onActivityDestroyed() {
        for (MapView mapView : mapViews) {
            mapView.onDestroy();
        }
        // Clearing the list stops destroyed views from receiving callbacks that arrive later, such
        // as those from a recreated activity.
        mapViews.clear();
    }
}
