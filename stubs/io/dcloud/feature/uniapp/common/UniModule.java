// Stand-in for the uni-app runtime.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    public UniSDKInstance mUniSDKInstance;
    public UniSDKInstance mWXSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
