/*
 * Help screen. It puts an AdMob smart banner into the help_banner container and loads it through
 * an AdMob banner presenter, while BaseActivity drives the screen through the layout id and its
 * init hooks. The activity creates the banner view itself, so it also destroys it.
 */
package com.velsavik.unitmob.popstar.ui;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.ads.AdConstant;
import com.velsavik.unitmob.popstar.ads.presents.admob.BannerAdmobAdPresenter;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.analytics.EventConst;
import com.velsavik.unitmob.popstar.ui.base.BaseActivity;

/**
 * How to play, with an AdMob banner along the bottom. Back closes it.
 */
public class HelpActivity extends BaseActivity {

    private AdView adView;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_help;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // The help banner's page-view event is posted before the banner is built.
        AdEventSender.postAdEvent(EventConst.EVENT_HELP_B_AD_PV);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        // Size and unit id are both set before the view is attached and loaded, as an AdMob AdView
        // requires before its first load.
        adView.setAdUnitId(AdConstant.AdPositionId.AD_POSITION_ID_BANNER_HELP);
        ((ViewGroup) findViewById(R.id.help_banner)).addView(adView);

        // The configured view is handed to the presenter's initAd before loadAd. The presenter is
        // not kept in a field, so adView is what onDestroy cleans up.
        BannerAdmobAdPresenter adPresenter = new BannerAdmobAdPresenter(this);
        adPresenter.initAd(adView);
        adPresenter.loadAd();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }
}
