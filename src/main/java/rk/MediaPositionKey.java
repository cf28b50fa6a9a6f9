package rk;

import com.renvolia.framework.base.player.NotificationDetail;
import com.renvolia.framework.base.player.PlayerController;

/**
 * A source whose playback position is kept (by its id) so playback can resume; it holds a high
 * and a low quality stream, and may hold a downloaded copy.
 */
public interface MediaPositionKey extends PlaySource {
    PlaybackBearer getHQStream();

    void setHQStream(PlaybackBearer stream);

    PlaybackBearer getLQStream();

    void setLQStream(PlaybackBearer stream);

    default MediaBearer getOfflineStream() {
        return null;
    }

    default void setOfflineStream(MediaBearer stream) {
    }

    /**
     * Plays this source of [service] on [player]; a given detail becomes the default notification.
     */
    @Override
    default void play(PlaybackService service, PlayerController player, NotificationDetail notificationDetail) {
        if (notificationDetail != null) player.setDefaultNotification(notificationDetail);
        player.play(service, this);
    }
}
