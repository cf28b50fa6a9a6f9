package app.advert;

import android.net.Uri;
import com.renvolia.framework.base.player.SourceType;
import com.renvolia.framework.player.AdvertService;
import rk.PlaybackService;

/**
 * An audio advert that an advert provider found to play before a service (a pre-roll).
 */
public interface Advert {
    String getID();

    /**
     * Length in milliseconds; -1 when unknown.
     */
    default long getDuration() {
        return -1L;
    }

    Uri getMediaUri();

    String getMimeType();

    /**
     * Records that the advert was taken to be played.
     */
    void setAdvertLoaded();

    /**
     * The service that plays this advert in the player's list, shown with the given details.
     */
    default PlaybackService toService(String id, String imageUrl, String title, String description,
                                      long duration, SourceType sourceType) {
        return new AdvertService(this, id, imageUrl, title, description, duration, sourceType);
    }
}
