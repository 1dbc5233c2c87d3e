// Stand-in for the Xiaomi ad SDK's error: the stand-in's only one is "no fill".
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int NO_FILL = -100;

    public int errorCode = NO_FILL;
    public String errorMessage = "no fill";
    public String externalErrorCode = String.valueOf(NO_FILL);
}
