package com.velsavik.unitmob.popstar.ads;

/**
 * The callback interface of ad events
 */

public interface AdEventListener {

    /**
     * Called when click.
     */
    void onAdClicked();

    /**
     * Called when close.
     */
    void onAdClosed();

    /**
     * Called when fail to load.
     *
     * @param errorCode the error code
     */
    void onAdFailedToLoad(int errorCode);

    /**
     * AdEvent gives this callback an empty body, like every other callback here, so an
     * implementation overrides only the events it acts on.
     */
    void onAdFinished();

    /**
     * Called when an impression is recorded
     */
    void onAdImpression();

    /**
     * Called when the user clicks on an ad that will launch a new application (such as the Google Play Store), causing the current application to go into the background
     */
    void onAdLeftApplication();

    /**
     * Called when finish loading.
     */
    void onAdLoaded();

    /**
     * Called when open.
     */
    void onAdOpened();

    /**
     * Called when rewarded
     */
    void onRewarded();
}
