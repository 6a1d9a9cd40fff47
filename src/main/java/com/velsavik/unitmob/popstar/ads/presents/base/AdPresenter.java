package com.velsavik.unitmob.popstar.ads.presents.base;

import android.content.Context;

import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;

/**
 * One ad of one network. Both constructors build the ad through initAd, after storing the
 * context and the event, so a subclass's initAd can read adEvent.
 */
public abstract class AdPresenter {
    protected Context mContext;
    protected AdEvent adEvent;

    public AdPresenter(Context context) {
        this(context, null);
    }

    public AdPresenter(Context context, AdEvent adEvent) {
        mContext = context;
        this.adEvent = adEvent;
        initAd(context);
    }

    public abstract void initAd(Context context);

    public abstract void loadAd();

    public abstract void showAd();

    public void destoryAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }
}
