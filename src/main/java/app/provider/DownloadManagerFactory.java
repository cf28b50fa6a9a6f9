/*
 * Dagger factory for DownloadManager2. It holds no state, and every get() asks
 * PlaybackModule.INSTANCE for the manager.
 */
package app.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import download.DownloadManager2;

public final class DownloadManagerFactory implements Factory<DownloadManager2> {
    @Override
    public DownloadManager2 get() {
        return provideDownloadManager();
    }

    /**
     * All callers share one instance, built lazily through the nested holder class.
     */
    public static DownloadManagerFactory create() {
        return DownloadManagerFactoryHolder.INSTANCE;
    }

    public static DownloadManager2 provideDownloadManager() {
        // A null from the module fails here, not later at the injection site.
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideDownloadManager());
    }

    private static final class DownloadManagerFactoryHolder {
        static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();
    }
}
