// Stand-in for the Triton Digital mobile SDK (not served by a registry): only the members the app calls.
// No banner is ever served: a cue point answers onBannerError.
package com.tritondigital.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public static final int ERROR_NO_BANNER = 404;

    public interface Listener {
        void onBannerCleared(BannerView banner);

        void onBannerError(BannerView banner, int errorCode);

        void onBannerLoaded(BannerView banner);
    }

    private Listener listener;
    private int bannerWidth;
    private int bannerHeight;

    public BannerView(Context context) { super(context); }

    public BannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setListener(Listener listener) { this.listener = listener; }

    public void setBannerSize(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
    }

    /** A cue point with an ad would load a banner; the stand-in has none to show. */
    public void loadCuePoint(Bundle cuePoint) {
        if (listener != null) listener.onBannerError(this, ERROR_NO_BANNER);
    }

    public void clearBanner() {
        if (listener != null) listener.onBannerCleared(this);
    }

    public void onPause() {}

    public void onResume() {}

    public void release() { listener = null; }
}
