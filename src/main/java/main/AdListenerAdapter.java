package main;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** The banner's listener: a failed banner is only logged. */
public final class AdListenerAdapter extends AdListener {
    @Override
    public void onAdFailedToLoad(String error) {
        Log.w("Ads", "Banner failed to load: " + error);
    }
}
