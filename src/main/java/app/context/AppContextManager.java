/*
 * Holds one eagerly created, process-wide instance that forwards context and activity requests to
 * the provider last passed to initializeApp. Until that call, each getter returns null and the
 * orientation falls back to Configuration.ORIENTATION_UNDEFINED.
 */
package app.context;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class AppContextManager {
    private AppContextProvider appContextProvider;
    private static AppContextManager ourInstance = new AppContextManager();

    public static AppContextManager getInstance() {
        return ourInstance;
    }

    private AppContextManager() {
    }

    /**
     * Replaces any earlier provider, so later getter calls read from the new one.
     */
    public void initializeApp(AppContextProvider contextProvider) {
        this.appContextProvider = contextProvider;
    }

    public Context getAppContext() {
        if (appContextProvider == null) { return null; }
        return  appContextProvider.getAppContext();
    }


    public Activity getCurrentActivity() {
        if (appContextProvider == null) { return null; }
        return appContextProvider.getCurrentActivity();
    }


    /**
     * Also returns ORIENTATION_UNDEFINED when the provider reports no current activity.
     */
    public int getCurrentOrientation() {
        if (appContextProvider != null && appContextProvider.getCurrentActivity() != null) {
            return appContextProvider.getCurrentActivity().getResources().getConfiguration().orientation;
        }
        return Configuration.ORIENTATION_UNDEFINED;
    }

    public interface AppContextProvider {
        Context getAppContext();
        Activity getCurrentActivity();
    }
}
