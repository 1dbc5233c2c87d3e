// Stand-in for the Xiaomi game-center SDK's set-up listener.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> miAppTags, int result);

    void onMiSplashEnd();
}
