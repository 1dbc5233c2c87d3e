/*
 * First screen of the app. If the agreement flag is not stored it shows AgreementDialog, which
 * either saves the flag and continues or finishes the activity. Continuing means requesting
 * permissions, telling the game-center SDK the user agreed, and opening MainActivity two seconds
 * later. Back is ignored on this screen, and onDestroy cancels the pending start.
 */
package com.brineno.hcrzzzlb.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class SplashActivity extends Activity {
    private Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout is shown before the dialog, so it stays behind the dialog.
        setContentView(R.layout.splash);
        //判断用户是否已经同意服务协议和小米SDK协议
        if (!SharedPrefs.getBoolean(this, "agreement")) {
            AgreementDialog dialog = new AgreementDialog(SplashActivity.this, new AgreementListener() {
                //用户同意协议
                @Override
                public void onAgree() {
                    // Saved first, so later launches take the else branch and skip the dialog.
                    SharedPrefs.putBoolean(SplashActivity.this, "agreement", true);
                    // The same two SDK calls as in the else branch, in the same order: permission
                    // request, then onUserAgreed.
                    MiCommplatform.getInstance().requestPermission(SplashActivity.this);
                    MiCommplatform.getInstance().onUserAgreed(SplashActivity.this);
                    startMainDelayed();
                }

                //用户不同意协议结束游戏
                @Override
                public void onRefuse() {
                    // Nothing is saved on refusal, so the dialog appears again on the next launch.
                    finish();
                }
            });
            dialog.show();
        } else {
            // Agreement was accepted before, so the SDK calls run without asking again.
            MiCommplatform.getInstance().requestPermission(this);
            MiCommplatform.getInstance().onUserAgreed(this);
            //延迟两秒跳转到游戏主界面
            startMainDelayed();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity ignores back while it waits, so it cannot be left before MainActivity
            // opens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //延迟两秒后进入游戏主界面
    private void startMainDelayed() {
        // The Handler uses the main looper. onDestroy cancels the runnable, so a recreated splash
        // opens the game once. Finishing after startActivity keeps the splash out of the back
        // stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //跳转到游戏主界面
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // The splash finishes right after MainActivity starts.
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this Handler, including the
        // delayed start.
        handler.removeCallbacksAndMessages(null);
    }

}
