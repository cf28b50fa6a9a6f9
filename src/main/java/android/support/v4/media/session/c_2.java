/*
 * Builds a platform MediaSession by passing the context, tag and session-info Bundle straight to
 * its constructor.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class c_2 {
    public static MediaSession a(Context context, String tag, Bundle sessionInfo) {
        // This three-argument constructor exists only from API level 29, so callers must stay on
        // such devices.
        return new MediaSession(context, tag, sessionInfo);
    }
}
