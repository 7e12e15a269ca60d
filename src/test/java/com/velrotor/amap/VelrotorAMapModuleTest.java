/*
 * Drives the module and managers through permission, location, route and geometry cases, checking
 * the results collected in order. JUnit creates a new test instance for each test, so every test
 * starts with an empty results list and reads from index 0.
 */
package com.velrotor.amap;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.INaviInfoCallback;
import com.velrotor.amap.loc.VelrotorAMapLocManager;
import com.velrotor.amap.loc.VelrotorAMapLocPlugin;
import com.velrotor.amap.navi.VelrotorAMapNaviPlugin;
import com.velrotor.amap.navi.VelrotorAMapNaviUIManager;

import org.junit.Test;

public class VelrotorAMapModuleTest extends UniAppHost {
    private final JSONObject end = JSON.parseObject("{name:'A',latitude:39.91,longitude:116.41}");

    /**
     * Reads the code of the result at the given index; that result must be a JSONObject.
     */
    private int code(int index) {
        return ((JSONObject) results.get(index)).getIntValue("code");
    }

    @Test
    public void permissionAndLocation() {
        module.checkLocationPermission(callback);
        int request = shadowOf(page.get()).getLastRequestedPermission().requestCode;
        // A request code that is off by one is ignored and adds no result, so results[0] comes
        // from the next line.
        module.onRequestPermissionsResult(request + 1, null, new int[]{PERMISSION_GRANTED});
        // One denied entry among two makes this answer code -1.
        module.onRequestPermissionsResult(request, null, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        module.checkLocationPermission(callback);
        // A second request with both permissions granted gives code 0 at index 1.
        module.onRequestPermissionsResult(request, null, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(-1, code(0));
        assertEquals(0, code(1));

        // Privacy consent is given to the location SDK before the options, callback and location
        // manager below are used.
        VelrotorAMapLocPlugin.initPlugin(page.get());
        module.setLocationOption(JSON.parseObject("{interval:5000}"));
        module.setLocationCallback(callback);
        Location location = new Location("gps");
        location.setLatitude(39.9);
        // A fix fed straight into the listener reaches the callback as JSON, landing third in
        // results after the two permission answers.
        VelrotorAMapLocManager.getInstance(page.get()).onLocationChanged(new AMapLocation(location));
        assertEquals(39.9, ((JSONObject) results.get(2)).getDoubleValue("latitude"), 1e-9);
    }

    @Test
    public void routeReportsCalculation() {
        // Before navigation consent is given, the test expects the module's showRoute to leave the
        // route page with no callback.
        module.showRoute(end, callback);
        assertNull(AmapNaviPage.getInstance().getCallback());
        VelrotorAMapNaviPlugin.initPlugin(page.get());
        // After consent, this call registers the proxy callback, which the test then calls
        // directly.
        VelrotorAMapNaviUIManager.getInstance().showRoute(page.get(), end, callback);
        INaviInfoCallback route = AmapNaviPage.getInstance().getCallback();
        // Failure code 6 adds -1 at index 0, then success adds 0 at index 1.
        route.onCalculateRouteFailure(6);
        route.onCalculateRouteSuccess(null);
        assertEquals(-1, code(0));
        assertEquals(0, code(1));
    }

    @Test
    public void distanceAndArea() {
        JSONObject start = JSON.parseObject("{latitude:39.9,longitude:116.4}");
        // The points 0.01 degrees apart in each axis are about 1112 m by 853 m apart, giving a
        // straight-line distance of about 1401 m, checked within 20 m.
        assertEquals(1400, module.calculateLineDistance(start, end), 20);
        // Two points that are about 1112 m by 853 m apart span roughly 950,000 square metres, and
        // the test expects the negative of that, within 1000.
        assertEquals(-950600, module.calculateArea(start, end), 1000);
    }
}
