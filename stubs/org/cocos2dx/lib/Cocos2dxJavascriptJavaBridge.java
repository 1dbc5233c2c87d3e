// Stand-in for the Cocos2d-x engine's JS bridge: there is no JS engine, so evalString logs the
// script, and a run shows what JS was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
