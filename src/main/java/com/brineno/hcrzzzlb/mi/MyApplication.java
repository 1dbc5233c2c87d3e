/*
 * Runs once per process at startup. It starts analytics with automatic page collection, then the
 * game-center SDK, then the ad SDK. Both SDK inits report through callbacks, and only the ad init
 * changes state, by setting adSdkReady.
 */
package com.brineno.hcrzzzlb.mi;

import android.app.Application;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyApplication extends Application {
    /**
     * False until the ad SDK init succeeds, false again if it fails; written from the init
     * callback.
     */
    public static boolean adSdkReady = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Arguments are app key, channel "xiaomi", phone device type and a null last argument.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 页面采集模式：自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        // Game-center init starts before ad init; the code does not wait for either callback
        // before returning.
        initMiSdk();
        initAdSdk();

    }

    private void initMiSdk() {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> miAppTags, int result) {
                Log.w("MyApplication===", "finishInitProcess: 小米联运环境初始化成功");
            }

            @Override
            public void onMiSplashEnd() {
                Log.w("MyApplication===", "onMiSplashEnd: 闪屏回调");
            }
        });

    }

    private void initAdSdk() {
        // Init is asynchronous; the result only shows in adSdkReady and the log.
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID", "火柴人战争战略版", new MIMOAdSdkConfig(false, false), new IMediationConfigInitListener() {
            @Override
            public void onFailed(int code) {
                Log.w("MyApplication===", "onFailed: 小米广告环境初始化失败了" + code);
                // Written on failure as well, so the flag always reflects the latest init result.
                adSdkReady = false;

            }

            @Override
            public void onSuccess() {
                adSdkReady = true;
                Log.w("MyApplication===", "onSuccess: 小米广告环境初始化成功");
            }
        });
    }
}
