/*
 * Main game activity on top of the Cocos2d-x AppActivity. It starts an account login on creation,
 * turns the first back press into the SDK exit dialog and releases ads when destroyed.
 */
package com.brineno.hcrzzzlb.mi;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends AppActivity {

    /**
     * Only a successful login (code 0) is logged; every other code is ignored.
     */
    private void loginMiAccount() {
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // 0 表示登录成功
                if (code == 0) {
                    Log.w("MainActivity", "finishLoginProcess: 小米账号登陆成功了 ");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including when the activity is recreated.
        loginMiAccount();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat count check opens the exit dialog only once while back is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    // 10001 表示用户确认退出
                    if (code == 10001) {
                        // Only confirmation code 10001 closes the activity; any other code leaves
                        // the game running.
                        finish();
                    }
                }
            });
            // Consuming the key stops the default back handling from finishing the activity before
            // the user chooses.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the ad views and ad objects tied to this activity.
        AdManager.getInstance().releaseAds();
    }
}
