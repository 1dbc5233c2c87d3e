// Stand-in for the Xiaomi ad SDK's set-up options; the stand-in has none to apply.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    public MIMOAdSdkConfig(boolean debug, boolean staging) {
    }
}
