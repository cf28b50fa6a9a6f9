/*
 * Holds an ad format and a bundle of server parameters. Both are set once at construction, and the
 * getters return the same references.
 */
package ads3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

public class AdConfiguration {

    /**
     * Key name exposed as a constant. Nothing in this class reads it from the server-parameter
     * bundle.
     */
    @NonNull
    public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";

    private final AdFormat format;
    private final Bundle serverParameters;

    public AdConfiguration(@NonNull AdFormat format, @NonNull Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }

    @NonNull
    public AdFormat getFormat() {
        return format;
    }

    @NonNull
    public Bundle getServerParameters() {
        return serverParameters;
    }

}
