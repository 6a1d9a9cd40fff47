/*
 * Common base for the AdMob presenters: it hands the context and optional AdEvent to AdPresenter
 * and supplies the request each subclass passes when it loads.
 */
package com.velsavik.unitmob.popstar.ads.presents.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;

public abstract class AdmobAdPresenter extends AdPresenter {

    public AdmobAdPresenter(Context context) {
        super(context);
    }

    public AdmobAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    /**
     * A new request with no extra options is built on each call.
     */
    public AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

}
