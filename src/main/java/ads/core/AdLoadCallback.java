package ads.core;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

/**
 * A class that includes callback methods for receiving notifications when ads are both loaded and when they fail to
 * load.
 */
public abstract class AdLoadCallback<AdT> {

    /**
     * This method is called when the ad is loaded successfully.
     *
     * @param ad The ad that was loaded.
     */
    public void onAdLoaded(@NonNull AdT ad) {
    }

    /**
     * Called when an ad request failed.
     *
     * @param loadAdError The LoadAdError that was returned.
     */
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
