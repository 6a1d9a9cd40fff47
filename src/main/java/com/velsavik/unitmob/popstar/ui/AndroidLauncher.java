/*
 * Hosts the libGDX game in an Android activity and overlays a bottom banner ad. onCreate starts
 * the game, preloads full-screen ads through AdManager, then builds the banner container and fills
 * it with a Facebook Audience Network banner when the Facebook app is installed, or an AdMob
 * banner otherwise. Banner views are cached in fields, reused across reloads, and paused, resumed
 * and destroyed with the activity.
 */
package com.velsavik.unitmob.popstar.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.GameSetting;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.ads.adevents.InterHomeAdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.ads.presents.admob.AdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.BannerAdmobAdPresenter;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;

public class AndroidLauncher extends AndroidApplication {

	private static final String TAG = "AndroidLauncher";

	/**
	 * Set in onCreate after initialize; null before that.
	 */
	public static AndroidLauncher sInstance;

	private com.google.android.gms.ads.AdView admobAdView;

	private AdView adView;

	private LinearLayout adContainer;

	public static AndroidLauncher getInstance() {

		return sInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass=false;
		config.useImmersiveMode = false;
		config.useWakelock = true;
		initialize(Game.getGame(), config);
		sInstance = this;

		loadAds();
		// Must run before addHomeBannerAd, which adds the banner to this container.
		addHomeAdContainer();
		addHomeBannerAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(admobAdView != null){
			admobAdView.resume();
		}
	}

	public void reloadBannerAd(){
		addHomeBannerAd();
	}

	private void addHomeAdContainer() {
		adContainer = new LinearLayout(this);
		// Full-width, content-high layout pinned to the bottom and laid over the game view rather
		// than replacing it.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;
		addContentView(adContainer, params);
	}

	/**
	 * Each ad view is created once and reused, and a view is added only when the container is
	 * empty. A repeat call, or reloadBannerAd after removeHomeBannerAd, therefore reloads the
	 * cached banner instead of stacking another.
	 */
	public void addHomeBannerAd() {
		AdEventSender.postAdEvent("home_ad_b_pv");
		if (Utils.isFBAppInstall()) {
			AdEventSender.postAdEvent("home_ad_b_fb_pv");
			if(adView == null){
				adView = new AdView(this, "YOUR_FB_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
			}

			if(adContainer.getChildCount() == 0){
				adContainer.addView(adView);
			}

			adView.loadAd();

			// Only an impression posts show events: one Facebook-specific and one shared banner
			// count.
			adView.setAdListener(new com.facebook.ads.AdListener() {
				@Override
				public void onError(Ad ad, AdError adError) {
					CommonLog.d("FB_BANNER:onError====" + adError.getErrorMessage());
				}

				@Override
				public void onAdLoaded(Ad ad) {
					CommonLog.d("FB_BANNER:onAdLoaded====" + ad);
				}

				@Override
				public void onAdClicked(Ad ad) {
					CommonLog.d("FB_BANNER:onAdClicked====" + ad);
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					CommonLog.d("FB_BANNER:onLoggingImpression====" + ad);
					AdEventSender.postAdEvent("home_ad_b_fb_show");
					AdEventSender.postAdEvent("home_ad_b_show");
				}
			});
		} else {
			if(admobAdView == null){
				admobAdView = new com.google.android.gms.ads.AdView(this);
				admobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
				admobAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			}

			if(adContainer.getChildCount() == 0){
				adContainer.addView(admobAdView);
			}

			// A new presenter is bound to the cached AdMob view on each call.
			BannerAdmobAdPresenter adPresenter = new BannerAdmobAdPresenter(this);
			adPresenter.initAd(admobAdView);
			adPresenter.loadAd();
		}
		adContainer.postInvalidate();
	}

	public void removeHomeBannerAd(){
		// Only detaches the views; the cached ad objects stay for a later addHomeBannerAd.
		adContainer.removeAllViews();
	}

	@Override
	public void onBackPressed(){
		// Super is not called, so Back never finishes the activity here; Game decides what
		// happens.
		Game.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases AdManager's ads and whichever banner views were created.
		AdManager.getIntance().clearAd();
		if (adView != null) {
			adView.destroy();
		}
		if(admobAdView != null){
			admobAdView.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(Game.screen !=null){
			Game.screen.pause();
		}
		if(admobAdView != null){
			admobAdView.pause();
		}
	}

	private void loadAds() {
		if(!GameSetting.create().isFirstRun()){ // the home interstitial is not loaded on the first run
			AdmobAdPresenter adImpl = AdManager.getIntance().addAd(this, AdManager.TYPE_AD_INTERSTITIAL, new InterHomeAdEvent());
			adImpl.loadAd();
		}

		// The rewarded ad is preloaded on every launch, unlike the home interstitial.
		AdmobAdPresenter adImpl = AdManager.getIntance().addAd(this, AdManager.TYPE_AD_REWARD, new RewardAdEvent());
		adImpl.loadAd();

		AdManager.getIntance().loadFBInterAd(this, false);
	}
}
