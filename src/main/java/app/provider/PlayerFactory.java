/*
 * Dagger factory that supplies a PlayerController from PlaybackModule.INSTANCE and rejects a null
 * result.
 */
package app.provider;

import com.renvolia.framework.base.player.PlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerFactory implements Factory<PlayerController> {
    @Override
    public PlayerController get() {
        return providePlayer();
    }

    /**
     * Returns the shared stateless instance; callers never construct their own.
     */
    public static PlayerFactory create() {
        return PlayerFactoryHolder.INSTANCE;
    }

    public static PlayerController providePlayer() {
        // Each call goes back to the module; this factory caches nothing.
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlayer());
    }

    private static final class PlayerFactoryHolder {
        static final PlayerFactory INSTANCE = new PlayerFactory();
    }
}
