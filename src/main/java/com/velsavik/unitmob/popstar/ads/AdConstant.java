/*
 * Holds the AdMob app id and the ad unit and placement ids that the event classes pass to their
 * presenters as the ad position.
 */
package com.velsavik.unitmob.popstar.ads;

public class AdConstant {
    public static final String APP_ID_ADMOB = "YOUR_ADMOB_APP_ID";//admob
    /**
     * FBInterAdEvent's no-argument constructor uses this value as its ad position.
     */
    public static final String APP_ID_FACEBOOK = "YOUR_FB_PLACEMENT_ID_INTER";//facebook

    //广告位ID
    //admob广告位
    public static class AdPositionId {
        public static final String AD_POSITION_ID_BANNER_HELP = "YOUR_ADMOB_UNIT_ID_BANNER_HELP";//帮助页面banner
        public static final String AD_POSITION_ID_REWARD = "YOUR_ADMOB_UNIT_ID_REWARD";//奖励广告position
        public static final String AD_POSITION_ID_INTERSTITIAL_RANDOM = "YOUR_ADMOB_UNIT_ID_INTERSTITIAL_RANDOM";//随机出现的插屏广告
        /**
         * Both InterHomeAdEvent and InterPauseAdEvent default to this id.
         */
        public static final String AD_POSITION_ID_INTERSTITIAL_HOME = "YOUR_ADMOB_UNIT_ID_INTERSTITIAL_HOME";//home插屏广告
    }

    //facebook广告位ID
    public static class AdFBID {
        public static final String AD_ID_INTER = "YOUR_FB_PLACEMENT_ID_INTER";//facebook 插屏广告ID
        public static final String AD_ID_BANNER = "YOUR_FB_PLACEMENT_ID_BANNER";//facebook banner 广告ID
    }
}
