/*
 * Dagger factory for the lifecycle manager. Both get() and the static method delegate to
 * PlaybackModule.INSTANCE and reject a null result.
 */
package app.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.lifecycle.AppLifecycleManager;

public final class AppLifecycleManagerFactory implements Factory<AppLifecycleManager> {
    @Override
    public AppLifecycleManager get() {
        return appLifecycleManager();
    }

    /**
     * Returns the one shared factory, which the holder class creates lazily on first use.
     */
    public static AppLifecycleManagerFactory create() {
        return AppLifecycleManagerFactoryHolder.INSTANCE;
    }

    public static AppLifecycleManager appLifecycleManager() {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.appLifecycleManager());
    }

    private static final class AppLifecycleManagerFactoryHolder {
        static final AppLifecycleManagerFactory INSTANCE = new AppLifecycleManagerFactory();
    }
}
