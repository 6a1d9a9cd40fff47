// Stand-in for the Google Mobile Ads SDK (AdMob), which this Maven build cannot use and whose
// servers are not reached: an ad request carries no targeting here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
