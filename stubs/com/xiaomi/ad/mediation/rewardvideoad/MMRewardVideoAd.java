// Stand-in for the Xiaomi ad SDK's reward video: a plain dialog standing for the player. The video
// completes after PLAY_MILLIS; skip stops it, and close ends the ad.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public static final long PLAY_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideoAdInteractionListener listener;
    private Button skip;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            skip.setEnabled(false);
            listener.onAdVideoComplete(MMRewardVideoAd.this);
            listener.onAdReward(MMRewardVideoAd.this, new MMAdReward());
        }
    };

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("激励视频播放中")
                .setCancelable(false)
                .setNeutralButton("跳过", null)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handler.removeCallbacks(complete);
                        listener.onAdClosed(MMRewardVideoAd.this);
                    }
                })
                .show();
        // Skip stops the video and leaves the player open until it is closed.
        skip = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(complete);
                skip.setEnabled(false);
                listener.onAdVideoSkipped(MMRewardVideoAd.this);
            }
        });
        listener.onAdShown(this);
        handler.postDelayed(complete, PLAY_MILLIS);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }
}
