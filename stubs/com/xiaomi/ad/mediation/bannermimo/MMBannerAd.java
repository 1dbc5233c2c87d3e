// Stand-in for the Xiaomi ad SDK's banner: a plain placeholder in its container. Tapping it
// dismisses it; destroy removes it.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMBannerAd {
    private final ViewGroup container;
    private TextView placeholder;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        placeholder = new TextView(container.getContext());
        placeholder.setText("广告 (点击关闭)");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFFD35400);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setMinHeight(120);
        // In this stub a tap reports onAdDismissed and never onAdClicked, while the SDK reports
        // taps on the ad through onAdClicked.
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismissed();
            }
        });
        container.addView(placeholder);
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(placeholder);
    }

    public interface AdBannerActionListener {
        void onAdRenderFail(int errorCode, String errorInfo);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
