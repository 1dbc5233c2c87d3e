package org.cocos2dx.javascript;

import android.view.ViewGroup;

import com.brineno.hcrzzzlb.mi.AdManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The bridge between the game's JS and the Java side, an eagerly created, process-wide singleton
 * like AdManager. The JS calls the public static methods through the engine's reflection bridge,
 * on the GL thread, so each hands its work to the UI thread with the current activity. Results go
 * back to JS with evalString on the GL thread.
 */
public class SDKWrapper {
    private Cocos2dxActivity activity;
    private static SDKWrapper instance = new SDKWrapper();


    private SDKWrapper() {
    }

    public static SDKWrapper getInstance() {
        return instance;
    }

    //当前的游戏Activity，每次创建时传入
    public void init(Cocos2dxActivity activity) {
        this.activity = activity;
    }

    //游戏视图，即Activity的内容视图
    public ViewGroup getGameView() {
        return activity.findViewById(android.R.id.content);
    }

    //通知JS广告播放成功
    public void callJsSuccess() {
        evalJs("onAdSuccess()");
    }

    //通知JS广告播放失败
    public void callJsFail() {
        evalJs("onAdFail()");
    }

    private void evalJs(final String script) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    //以下静态方法供JS通过反射调用
    public static void showBanner() {
        final Cocos2dxActivity activity = instance.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadBanner(activity);
            }
        });
    }

    public static void hideBanner() {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().hideBanner();
            }
        });
    }

    public static void showRewardVideo() {
        final Cocos2dxActivity activity = instance.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadRewardVideo(activity);
            }
        });
    }

    public static void showInterstitial() {
        final Cocos2dxActivity activity = instance.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadInterstitial(activity);
            }
        });
    }
}
