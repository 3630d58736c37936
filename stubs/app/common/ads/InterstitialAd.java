package app.common.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the ad network's interstitial ad, which no registry here serves. No network and no
 * ad unit key: a load answers at once with an ad, and showing it puts up a Toast reading "Ad".
 */
public class InterstitialAd {

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    public static void load(Context context, LoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        Toast.makeText(activity, "Ad", Toast.LENGTH_SHORT).show();
    }
}
