/*
 * Robolectric base class for the module tests. Before each test it runs the app proxy on the
 * application, fully sets up a PandoraEntryActivity, and points the module's two instance fields
 * at that activity. results collects every value passed to callback, in order, so tests read the
 * answers by index.
 */
package com.velrotor.amap;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.amap.api.maps.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

@RunWith(RobolectricTestRunner.class)
public class UniAppHost {
    protected final List<Object> results = new ArrayList<>();
    /**
     * Each invoke appends its data to results, and invokeAndKeepAlive does the same through the
     * default method.
     */
    protected final UniJSCallback callback = results::add;
    protected final VelrotorAMapModule module = new VelrotorAMapModule();
    protected ActivityController<PandoraEntryActivity> page;

    @Before
    public void start() {
        new VelrotorAMapAppProxy().onCreate(RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(PandoraEntryActivity.class).setup();
        // Both fields hold a lambda that returns the page's activity as the context.
        module.mUniSDKInstance = module.mWXSDKInstance = page::get;
    }

    @Test
    public void pageLifecycleReachesMapView() {
        VelrotorAMapManager.getInstance().addMapView(new MapView(page.get()));
        Bundle state = new Bundle();
        // The assertion passes only if the activity's pause and save reach the registered MapView,
        // which writes its saved options under MAP_OPTIONS.
        page.pause().saveInstanceState(state);
        assertTrue(state.containsKey("MAP_OPTIONS"));
    }
}
