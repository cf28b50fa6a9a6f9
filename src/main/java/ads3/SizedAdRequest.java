package ads3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ad request that also carries an ad size.
 */
public class SizedAdRequest extends IdpHandler {
    private final AdSize adSize;

    public SizedAdRequest(@NonNull Context context, @NonNull String id, @NonNull Bundle requestOptions, @NonNull Bundle extrasBundle, boolean intExtra, @Nullable Location location, int inPreviewMode, int currentStdOid, @NonNull String requestDetails, @NonNull AdSize requestDetails3, @NonNull String currentStdOid2) {
        // The String "requestDetails" goes in the id slot of the superclass and "currentStdOid2"
        // goes last. The size is not passed up; only this class keeps it.
        super(context, id, requestOptions, extrasBundle, intExtra, location, inPreviewMode, currentStdOid, requestDetails, currentStdOid2);
        this.adSize = requestDetails3;
    }

    @NonNull
    public AdSize getAdSize() {
        return this.adSize;
    }
}
