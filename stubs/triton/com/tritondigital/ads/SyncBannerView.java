// Stand-in for the Triton Digital mobile SDK (not served by a registry): only the members the app calls.
// No banner is ever served: a cue point answers onBannerError.
package com.tritondigital.ads;

import android.content.Context;
import android.util.AttributeSet;

/** Banner synchronised with the stream's cue points. */
public class SyncBannerView extends BannerView {
    public SyncBannerView(Context context) { super(context); }

    public SyncBannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SyncBannerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
