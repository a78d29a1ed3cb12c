// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the callback of the SDK's config load.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
