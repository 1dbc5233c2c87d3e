// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: there is no GL view
// and no GL thread. Its content is a plain FrameLayout standing for the GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout glView = new FrameLayout(this);
        glView.setBackgroundColor(Color.BLACK);
        setContentView(glView);
    }

    // There is no GL thread: the task runs on the UI thread.
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
