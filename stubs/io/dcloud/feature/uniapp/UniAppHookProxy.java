// Stand-in for the uni-app runtime.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
