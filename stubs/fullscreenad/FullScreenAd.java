// Stand-in for Google Mobile Ads' interstitial and rewarded ads (play-services-ads is not served): a
// load hands its callback an ad for that unit at once. It fetches and shows nothing.
package fullscreenad;

import android.content.Context;

import adrequest.AdRequestHolder;

public class FullScreenAd {
    public final String unitId;

    public FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequestHolder request,
            FullScreenAdLoadCallback callback) {
        callback.onAdLoaded(new FullScreenAd(unitId));
    }
}
