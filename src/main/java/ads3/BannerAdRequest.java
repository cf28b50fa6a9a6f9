package ads3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ad request for banners. It adds nothing to IdpHandler and passes every argument on in the same
 * order.
 */
public class BannerAdRequest extends IdpHandler {

    public BannerAdRequest(@NonNull Context context, @NonNull String parameter, @NonNull Bundle parameter2, @NonNull Bundle version, boolean maxAdMobVersion, @Nullable Location location, int gender, int underAgeTag, @Nullable String id, @NonNull String parameter3) {
        super(context, parameter, parameter2, version, maxAdMobVersion, location, gender, underAgeTag, id, parameter3);
    }
}
