// Stand-in for Google Mobile Ads' load callback of full-screen ads (play-services-ads is not served).
package fullscreenad;

public abstract class FullScreenAdLoadCallback {
    public abstract void onAdLoaded(FullScreenAd ad);

    public abstract void onAdFailedToLoad(String error);
}
