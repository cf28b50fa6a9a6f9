package injection.settings;

// Always provides true.
public final class SettingsFeatureFlagModule {

    /**
     * Fixed value; nothing here varies by configuration.
     */
    public static boolean provide() {return true;}
}
