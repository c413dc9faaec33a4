package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner AdView, usable in a layout, not the real SDK: it never fills. */
public class AdView extends View {

    /**
     * Unlike the SDK, ad attributes go unread.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests nothing: no banner ever fills, and no listener is set on this view. */
    public void loadAd(AdRequest adRequest) {
    }
}
