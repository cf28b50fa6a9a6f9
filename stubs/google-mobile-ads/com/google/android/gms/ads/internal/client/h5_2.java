// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. h5_2 is the SDK's parcel of the video options (start muted, custom controls, click to expand).
package com.google.android.gms.ads.internal.client;

public final class h5_2 {
    public final boolean zza;
    public final boolean zzb;
    public final boolean zzc;

    public h5_2(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.zza = startMuted;
        this.zzb = customControlsRequested;
        this.zzc = clickToExpandRequested;
    }
}
