/*
 * Links the ad load to later display: the load callback writes the ad field, so showAd does
 * nothing until that callback has run.
 */
package app.common.helpers;

import android.app.Activity;

import app.common.ads.InterstitialAd;

/**
 * Keeps one interstitial ad from the ad network. showAd shows it once; after that there is none
 * until the next loadAd.
 */
public class AdManager {

    public Activity activity;
    public InterstitialAd ad;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(Activity activity) {
        // The activity passed here serves only the load; showAd always shows on the activity given
        // to the constructor.
        InterstitialAd.load(activity, new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
            }
        });
    }

    public void showAd() {
        if (ad != null) {
            ad.show(activity);
            ad = null;
        }
    }
}
