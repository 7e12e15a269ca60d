// Stand-in for the uni-app runtime.
package io.dcloud.feature.uniapp;

import android.content.Context;

public interface UniSDKInstance {
    Context getContext();
}
