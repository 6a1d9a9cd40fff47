/*
 * Builds a Facebook banner view, 50 dp high, for the event's placement id and routes its callbacks
 * through the shared Facebook presenter.
 */
package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.analytics.EventConst;

/**
 * Facebook banner. A banner shows where its view is placed, so showAd does nothing.
 */
public class BannerFBAdPresenter extends FBAdPresenter {

    private AdView adView;

    public BannerFBAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    @Override
    public void initAd(Context context) {
        // This runs inside the super constructor, before this class's field initialisers. adView
        // must keep having no initialiser, or one would run afterwards and overwrite this view.
        adView = new AdView(context, adEvent.adPosition, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(this);
    }

    @Override
    public void loadAd() {
        adView.loadAd();
        // The request is reported as soon as it is issued; its outcome arrives later through
        // onAdLoaded or onError.
        report(EventConst.VALUE_AD_LOAD);
    }

    @Override
    public void showAd() {

    }

    @Override
    public void destoryAd() {
        adView.destroy();
    }

    @Override
    protected String adType() {
        return EventConst.VALUE_AD_TYPE_HELP;
    }
}
