/*
 * Launch screen that initializes the game and reports the launch, then after two seconds opens
 * AndroidLauncher and finishes itself.
 */
package com.velsavik.unitmob.popstar.ui;

import android.content.Intent;
import android.os.Handler;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    private Handler mHandler = new Handler();

    @Override
    protected void initBundleData() {
        // Runs before initView in BaseActivity.onCreate, so the game is set up before the delayed
        // launch is scheduled.
        Game.init();
    }

    @Override
    protected void initView() {
        AnaltyticsImpl.reportAppLaunch(this);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the splash is already closing, pending callbacks are dropped and
                // AndroidLauncher is not started.
                if(isFinishing()){
                    mHandler.removeCallbacksAndMessages(null);
                    return;
                }
                startActivity(new Intent(SplashActivity.this, AndroidLauncher.class));
                SplashActivity.this.finish();
            }
        }, 2000L);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initEvents() {

    }
}
