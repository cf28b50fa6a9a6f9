/*
 * Contract for showing an interstitial ad in the given Context.
 */
package ads3;

import androidx.annotation.NonNull;

public interface InterstitialAdShower {
    void showAd(@NonNull android.content.Context context);

}
