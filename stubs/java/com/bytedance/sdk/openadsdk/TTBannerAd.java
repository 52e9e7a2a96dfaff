/* Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), an ad service not had here: see TTAdSdk.java. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTBannerAd {
    View getBannerView();
}
