/*
 * Contract for showing an app-open ad in the given non-null Context.
 */
package ads3;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AppOpenAdShower {
    void showAd(@NonNull Context context);

}
