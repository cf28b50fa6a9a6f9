package app.resources4;

import android.app.Application;
import android.content.SharedPreferences;

import com.renvolia.framework.core.CoreConfig;
import com.renvolia.framework.base.player.AIMPlayer;
import com.renvolia.framework.player.PlayerConfig;
import com.renvolia.templateapp.core.BearerProvider;
import com.renvolia.templateapp.core.LoginRepoProvider;
import com.renvolia.templateapp.model.startup.StartupHelper;

import java.util.Collections;

import app.core.CoreManager;
import app.image.PlaylistParserFactory;
import app.imagerequest.ImageRequestFactory;
import rk.MediaRoutePlayer;
import rk.PlaybackBearer;
import rk.PlayerProviderRouter;

/**
 * Holds the running app: its context info, set once by {@link BaseApplication}, and the shared
 * objects that screens and services read from it.
 */
public final class AppManager {

  /**
   * The app's context info; null until the application has been created.
   */
  public static AppContextInfo instance;

  /**
   * The application context, the same as {@code instance.getContext()}.
   */
  public static Application context;

  /**
   * The player's route manager, which media route buttons are added to.
   */
  public static PlayerProviderRouter castProvider;

  /**
   * The factory every image request of the app is made with.
   */
  public static final ImageRequestFactory imageRequestFactory = new PlaylistParserFactory();

  private AppManager() {
  }

  public static AppContextInfo getInstance() {
    return instance;
  }

  /**
   * Publishes the app's context info and the shared objects taken from it.
   */
  public static void setInstance(AppContextInfo appInstance) {
    instance = appInstance;
    context = appInstance.getContext();
    castProvider = appInstance.getPlayerConfig().getPlayerProviderRouter();
  }

  /**
   * What the app was started with: its settings, its configuration and its resolvers, and whether
   * start-up has completed.
   */
  public static final class AppContextInfo {
    private final BaseApplication application;
    private final SharedPreferences appSettings;
    private final CoreConfig coreConfig;
    private final PlayerConfig playerConfig;
    private final StartupHelper startupHelper = new StartupHelper();
    private boolean initialised = false;
    private MediaRoutePlayer<?, PlaybackBearer> castPlayerProvider;

    public AppContextInfo(BaseApplication application, SharedPreferences appSettings,
        CoreConfig coreConfig, PlayerConfig playerConfig) {
      this.application = application;
      this.appSettings = appSettings;
      this.coreConfig = coreConfig;
      this.playerConfig = playerConfig;
    }

    public Application getContext() {
      return application;
    }

    public SharedPreferences getAppSettings() {
      return appSettings;
    }

    public CoreConfig getCoreConfig() {
      return coreConfig;
    }

    public PlayerConfig getPlayerConfig() {
      return playerConfig;
    }

    public LoginRepoProvider getLoginResolver() {
      return application.getLoginResolver();
    }

    public BearerProvider getPlayerProviderResolver() {
      return application.getPlayerProviderResolver();
    }

    /**
     * Read at each call, so a changed StartupPackageId setting applies to the next start-up.
     */
    public String getStartUpPackageName() {
      return application.getStartupPackageName();
    }

    public boolean isInitialised() {
      return initialised;
    }

    public void setInitialised(boolean initialised) {
      this.initialised = initialised;
    }

    public MediaRoutePlayer<?, PlaybackBearer> getCastPlayerProvider() {
      return castPlayerProvider;
    }

    /**
     * The cast provider also becomes the player's route for cast devices.
     */
    public void setCastPlayerProvider(MediaRoutePlayer<?, PlaybackBearer> castPlayerProvider) {
      this.castPlayerProvider = castPlayerProvider;
      playerConfig.getPlayerProviderRouter()
          .setCastStreamingPlayerProviders(Collections.singletonList(castPlayerProvider));
    }

    /**
     * Starts the app, or tells the callback at once that it already started.
     */
    public void startup(StartupHelper.StartupCallback callback, CoreManager<CoreConfig> core,
        AIMPlayer<PlayerConfig> player) {
      startupHelper.startup(callback, core, player, this);
    }
  }
}
