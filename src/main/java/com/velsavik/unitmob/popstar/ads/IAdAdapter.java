/*
 * Declares the presenter factory together with the channel and ad type constants. The IntDef
 * annotations let lint check the values assigned to the annotated fields.
 */
package com.velsavik.unitmob.popstar.ads;

import android.content.Context;
import android.support.annotation.IntDef;

import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAdAdapter {

    AdPresenter getAdPresent(Context context, AdEvent event);

    /**
     * AdAdapter compares AdEvent.adChannel against these two values.
     */
    int CHANNEL_ADMOB = 1;

    int CHANNEL_FB = 2;

    @IntDef({CHANNEL_ADMOB, CHANNEL_FB})
    @Retention(RetentionPolicy.SOURCE)
    @interface ADChannel {

    }

    /**
     * 广告类型 1、banner广告 2、插屏广告 3、激励广告
     */
    int AD_TYPE_BANNER = 1;
    int AD_TYPE_INTER = 2;
    int AD_TYPE_REWARD = 3;

    @IntDef({AD_TYPE_BANNER, AD_TYPE_INTER, AD_TYPE_REWARD})
    @Retention(RetentionPolicy.SOURCE)
    @interface ADType {

    }


}
