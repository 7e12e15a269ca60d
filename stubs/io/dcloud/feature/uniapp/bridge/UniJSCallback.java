// Stand-in for the uni-app runtime.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    default void invokeAndKeepAlive(Object data) {
        invoke(data);
    }
}
