// Stand-in for Google Mobile Ads' banner view (play-services-ads is not served): an empty view that
// takes a load request and tells its listener that the banner loaded. It fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adrequest.AdRequestHolder;

public class AdView extends FrameLayout {
    private AdListener listener;
    public boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(AdRequestHolder request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        if (loaded) {
            listener.onAdLoaded();
        }
    }
}
