// Stand-in for the Facebook Audience Network SDK: what its interstitial and rewarded video share.
// A load reports loaded; a show plays the ad out, each callback posted to the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

abstract class FullScreenAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String kind;
    private final String placementId;
    AdListener listener;
    private boolean loaded;

    FullScreenAd(String kind, String placementId) {
        this.kind = kind;
        this.placementId = placementId;
    }

    /** The callbacks of one showing, in the order the SDK gives them. */
    abstract void playOut();

    public void loadAd() {
        Log.i("FacebookAds", kind + " load " + placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.onAdLoaded(FullScreenAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        Log.i("FacebookAds", kind + " show " + placementId);
        if (!loaded) return false;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) playOut();
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
