/*
 * Contract for showing a rewarded ad in the given Context.
 */
package ads3;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RewardedAdShower {
    void showAd(@NonNull Context context);

}
