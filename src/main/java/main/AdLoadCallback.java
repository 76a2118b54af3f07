package main;

import android.util.Log;

import com.meltarex.dealsvpn.MainActivity;

import fullscreenad.FullScreenAd;
import fullscreenad.FullScreenAdLoadCallback;

/** Keeps a loaded rewarded (role 0) or interstitial (role 1) ad in MainActivity; a failure leaves the field as it was. */
public final class AdLoadCallback extends FullScreenAdLoadCallback {
    private final MainActivity activity;
    private final int role;

    public AdLoadCallback(MainActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onAdLoaded(FullScreenAd ad) {
        if (role == 0) {
            activity.rewardedAd = ad;
        } else {
            activity.interstitialAd = ad;
        }
    }

    @Override
    public void onAdFailedToLoad(String error) {
        Log.w("Ads", "Ad failed to load: " + error);
    }
}
