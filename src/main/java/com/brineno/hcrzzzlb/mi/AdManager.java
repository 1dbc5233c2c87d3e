/*
 * Loads and shows three kinds of ads through the mediation SDK: a banner placed in the game view,
 * a full-screen interstitial and a reward video. Reward outcomes go back to the JavaScript layer
 * through SDKWrapper's callJsSuccess and callJsFail. Each load method builds a fresh loader and
 * MMAdConfig, loads asynchronously and shows the result from its load callback. Banner state
 * (container, ad, bannerShown) is shared by loadBanner, the dismiss callback, hideBanner,
 * loadInterstitial and releaseAds. A reward counts as earned only when the video completes and the
 * ad then closes; MainActivity calls releaseAds from onDestroy.
 */
package com.brineno.hcrzzzlb.mi;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;

/**
 * This is an eagerly created, process-wide singleton that holds ad objects until releaseAds. Its
 * methods touch views and create Handlers, so call them on the main thread.
 */
public class AdManager {
    /**
     * Loader for the current banner; loadBanner replaces it on every accepted call and releaseAds
     * clears it.
     */
    private MMAdBanner bannerLoader;
    /**
     * First ad of the latest successful banner load; hideBanner and releaseAds destroy it.
     */
    private MMBannerAd bannerAd;
    /**
     * Set by onAdVideoComplete and read when the ad closes. The delayed success runnable clears
     * it, so a later close without a finished video reports nothing.
     */
    private static boolean rewardCompleted = false;

    /**
     * The view with id adChild, found after the banner layout is inflated into the game view; the
     * SDK renders into it and hideBanner removes it.
     */
    private FrameLayout bannerContainer;
    /**
     * True from the start of loadBanner until hideBanner or releaseAds, covering loading and
     * display.
     */
    private boolean bannerShown = false;
    /**
     * Loader for the most recent interstitial request; replaced by each loadInterstitial call.
     */
    private MMAdFullScreenInterstitial interstitialLoader;
    /**
     * Most recently loaded interstitial, kept so it can be destroyed when replaced or on release.
     */
    private MMFullScreenInterstitialAd interstitialAd;
    /**
     * Loader for the most recent reward video request; replaced by each loadRewardVideo call.
     */
    private MMAdRewardVideo rewardVideoLoader;
    /**
     * Created when the class is initialised, so getInstance never returns null.
     */
    private static AdManager instance = new AdManager();


    /**
     * Private so getInstance is the only way to reach the shared state.
     */
    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * One listener shared by every reward ad shown. Skip and playback error report failure at
     * once, while success waits for the close event.
     */
    private MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdVideoSkipped(MMRewardVideoAd adInstance) {
            // 视频播放被用户跳过
            SDKWrapper.getInstance().callJsFail();
        }

        @Override
        public void onAdError(MMRewardVideoAd adInstance, MMAdError errorInfo) {
            // 视频播放错误
            Log.w("AdManager===", "onAdError: " + errorInfo.errorCode + errorInfo.errorMessage);
            // Error code and message are only logged; the JS side gets the same failure call as
            // for a skip.
            SDKWrapper.getInstance().callJsFail();
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd adInstance) {
            // 视频播放完毕
            rewardCompleted = true;
        }

        @Override
        public void onAdShown(MMRewardVideoAd adInstance) {
            // 广告展示回调
        }

        @Override
        public void onAdClicked(MMRewardVideoAd adInstance) {
            // 广告点击回调
        }

        @Override
        public void onAdClosed(MMRewardVideoAd adInstance) {
            // 广告关闭回调
            notifyRewardSuccess();
        }

        @Override
        public void onAdReward(MMRewardVideoAd adInstance, MMAdReward reward) {
            // 奖励回调
        }
    };

    //视频播放完毕后通知播放成功
    private void notifyRewardSuccess() {
        // Success needs both events: onAdVideoComplete sets the flag and onAdClosed calls this. A
        // close after a skip finds the flag false and posts nothing, since the skip already
        // reported failure.
        if (rewardCompleted) {
            // The Handler binds to the calling thread's looper. With a close at time t,
            // callJsSuccess runs at t + 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SDKWrapper.getInstance().callJsSuccess();
                    // Cleared only after success is reported, so the next video starts with the
                    // flag false.
                    rewardCompleted = false;
                }
            }, 500);
        }
    }

    /**
     * Renders into the container given in the config. A render failure is only logged; a user
     * dismissal removes the banner through hideBanner.
     */
    private void showBanner(Activity activity, MMBannerAd bannerAd) {
        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdRenderFail(int errorCode, String errorInfo) {
                // banner广告渲染失败
                Log.w("AdManager===", "onAdRenderFail: banner广告展示失败" + errorCode + "=====" + errorInfo);
            }

            @Override
            public void onAdShow() {
                // banner广告展示
                Log.w("AdManager===", "onAdShow: banner广告展示");
            }

            @Override
            public void onAdClicked() {
                // banner广告点击

            }

            // Dismissal clears bannerShown through hideBanner, so a later loadBanner can show a
            // new banner.
            @Override
            public void onAdDismissed() {
                // banner广告被关闭
                hideBanner();
            }
        });
    }

    /**
     * Sets the listener before showAd so callbacks from this showing reach it; every callback only
     * logs or does nothing.
     */
    private void showInterstitial(Activity activity, MMFullScreenInterstitialAd interstitialAd) {
        interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd adInstance, int errorCode, String errorInfo) {
                // 插屏广告渲染失败
                Log.w("AdManager===", "onAdRenderFail: 插屏广告展示失败" + errorInfo + "=======" + errorCode);

            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmInterstitialAd) {
                // 插屏广告展示
                Log.w("AdManager===", "onAdShown: 插屏广告展示");

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd adInstance) {
                // 插屏被关闭
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd adInstance) {
                // 插屏视频播放完毕
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd adInstance) {
                // 插屏广告被跳过
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd adInstance) {
                // 插屏广告点击回调
            }
        });
        interstitialAd.showAd(activity);
    }


    //原生banner
    public void loadBanner(final Activity activity) {
        // The guard is set before loading finishes, so calls made while a load is in flight are
        // ignored. hideBanner clears it, also after a load error or an empty result.
        if (bannerShown) return;
        // Set before any async work, so a second call during loading returns at the check above.
        bannerShown = true;

        // 请将此处替换为广告位ID
        String testSlotId = "YOUR_BANNER_SLOT_ID";

        // 初始化bannerContainer，嵌入到游戏视图中
        View banner = LayoutInflater.from(activity).inflate(R.layout.banner, SDKWrapper.getInstance().getGameView());
        // Later calls to setBannerContainer and hideBanner use this reference.
        bannerContainer = banner.findViewById(R.id.adChild);

        // 创建横幅广告加载器实例，第一个参数为activity对象，第二个参数为广告位ID
        bannerLoader = new MMAdBanner(activity, testSlotId);
        // 调用onCreate()方法
        bannerLoader.onCreate();

        // 移除所有视图,防止banner重复展示
        bannerContainer.removeAllViews();

        // Image size 640x320 (2:1) and view size 360x54 are passed to the SDK as they stand.
        MMAdConfig adConfig = new MMAdConfig();
        // 支持deepLink
        adConfig.supportDeeplink = true;
        // 图片的宽高
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        // view的宽高
        adConfig.viewWidth = 360;
        adConfig.viewHeight = 54;
        // 将adConfig中的bannerContainer设为上面初始化的bannerContainer
        adConfig.setBannerContainer(bannerContainer);
        // Render target and activity must be set on the config before load is called.
        adConfig.setBannerActivity(activity);

        // The load is asynchronous; each outcome either shows an ad or calls hideBanner, so
        // bannerShown never stays set after a failed load.
        bannerLoader.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError errorInfo) {
                // 广告加载失败
                Log.w("AdManager===", "onBannerAdLoadError: banner广告出错了" + errorInfo.externalErrorCode + "=====" + errorInfo.errorMessage);
                // Removes the container and resets bannerShown, so the next loadBanner call
                // retries instead of being ignored.
                hideBanner();
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> mmBannerAds) {
                // 加载成功后展示第一个banner广告
                if (mmBannerAds != null && mmBannerAds.size() > 0) {
                    // Only the first ad is used; any further ads in the list are ignored.
                    bannerAd = mmBannerAds.get(0);
                    showBanner(activity, bannerAd);
                } else {
                    // A null or empty list is handled like a load error.
                    hideBanner();
                }
            }
        });
    }

    /**
     * Does nothing when no container exists yet or after releaseAds has cleared it.
     */
    public void hideBanner() {
        if (bannerContainer != null) {
            ViewGroup viewgroup = SDKWrapper.getInstance().getGameView();
            // Takes the container out of the game view, so the next loadBanner inflates and finds
            // a new one.
            viewgroup.removeView(bannerContainer);

            if (bannerAd != null) {
                bannerAd.destroy(); // 如果bannerAd已加载，则需要调用destroy方法
            }

            // Reset only inside the container check; when there is no container, bannerShown is
            // already false from its default or from releaseAds.
            bannerShown = false;
        }
    }

    /**
     * Each call creates a new loader and loads one ad. On success the ad is shown at once and
     * reports through rewardVideoListener; on failure a toast appears and failure is reported.
     */
    public void loadRewardVideo(final Activity activity) {
        // 请将此处替换为广告位ID
        String testSlotId = "YOUR_REWARD_VIDEO_SLOT_ID";

        // 创建视频广告加载器实例，第一个参数为activity对象，第二个参数为广告位ID
        rewardVideoLoader = new MMAdRewardVideo(activity, testSlotId);

        // 调用onCreate方法
        rewardVideoLoader.onCreate();

        // Portrait 1080x1920 for both image and view; reward count, reward name and user ID are
        // passed to the SDK as set here.
        MMAdConfig adConfig = new MMAdConfig();
        // 支持deepLink
        adConfig.supportDeeplink = true;
        // 竖版广告图片宽高
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        // view的宽高
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 奖励数量
        adConfig.rewardCount = 5;
        // 奖励名称
        adConfig.rewardName = "Diamond";
        // 透传的用户ID
        adConfig.userId = "test";

        // The config must carry the activity before load, because the ad is shown from that
        // activity.
        adConfig.setRewardVideoActivity(activity);

        rewardVideoLoader.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError errorInfo) {
                // 视频广告加载失败回调
                Log.w("AdManager===", "onRewardVideoAdLoadError: 视频广告出现错误" + errorInfo.errorMessage);
                Toast.makeText(activity, "暂无广告填充,请稍后再试", Toast.LENGTH_SHORT).show();
                // The JS caller gets a failure for a load error, just as for a skip or playback
                // error.
                SDKWrapper.getInstance().callJsFail();

            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // 广告加载成功回调
                mmRewardVideoAd.setInteractionListener(rewardVideoListener);
                // The listener is attached above before showAd, so completion and close events
                // reach the reward logic.
                mmRewardVideoAd.showAd(activity);
            }
        });
    }

    /**
     * Destroys the banner ad and clears all banner state so the next screen's loadBanner starts
     * fresh. It then drops both loaders and destroys the latest interstitial.
     */
    public void releaseAds() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // 下一个游戏界面可重新加载banner，且不再持有本界面的视图和广告对象
        bannerShown = false;
        bannerAd = null;
        bannerContainer = null;
        bannerLoader = null;

        if (rewardVideoLoader != null) {
            rewardVideoLoader = null;
        }

        // Only the latest interstitial is held, so this one onDestroy covers every interstitial
        // still referenced.
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        interstitialAd = null;
        interstitialLoader = null;
    }


    /**
     * Removes any banner first; the banner comes back only if loadBanner is called again.
     */
    public void loadInterstitial(final Activity activity) {
        hideBanner();
        // 请将此处替换为广告位ID
        String testSlotId = "YOUR_INTERSTITIAL_SLOT_ID";

        // 创建全屏广告加载器实例，第一个参数为activity对象，第二个参数为广告位ID
        interstitialLoader = new MMAdFullScreenInterstitial(activity, testSlotId);
        // 调用onCreate方法
        interstitialLoader.onCreate();

        // Same portrait 1080x1920 sizes as the reward video.
        MMAdConfig adConfig = new MMAdConfig();
        // 支持deepLink
        adConfig.supportDeeplink = true;
        // 竖版广告图片宽高
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // view的宽高
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // The activity must be set on the config before load.
        adConfig.setInsertActivity(activity);

        // A load error is only logged; unlike the reward video, nothing goes back to JS.
        interstitialLoader.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError errorInfo) {
                // 插屏广告加载失败
                Log.w("AdManager===", "onFullScreenInterstitialAdLoadError: 插屏广告加载失败" + errorInfo.errorMessage + "====" + errorInfo.errorCode);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                // A null ad is ignored, and any earlier interstitial stays stored.
                if (fullScreenInterstitialAd != null) {
                    // 插屏广告加载成功后展示，并保存以便销毁
                    showInterstitial(activity, fullScreenInterstitialAd);
                    // Only the latest interstitial is kept, so the earlier one is destroyed here
                    // and releaseAds calls onDestroy on the latest.
                    if (interstitialAd != null) {
                        interstitialAd.onDestroy();
                    }
                    // Stored after showing so releaseAds or the next load can destroy it.
                    interstitialAd = fullScreenInterstitialAd;

                    Log.w("AdManager===", "onFullScreenInterstitialAdLoaded: 这个玩意不为空, 插屏广告加载成功");
                }
            }
        });
    }

}
