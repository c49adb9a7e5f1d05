// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner that keeps the
// request it was given and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** True once a request was made: no ad ever arrives here. */
    public boolean isLoading() {
        return request != null;
    }
}
