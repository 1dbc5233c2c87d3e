// Stand-in for the Xiaomi ad SDK (an ad service), which is not rebuilt here: set-up answers
// success, and every loader answers with one ad while the fill switch is on.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    // The single fill switch for every loader; only a test's own call turns it off.
    public static boolean fill = true;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        listener.onSuccess();
    }
}
