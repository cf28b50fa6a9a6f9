package ads2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Encapsulates configuration information for offline ads.
 */
public abstract class OfflineAdConfig {
  /**
   * Builds an OfflineAdConfig from its JSON representation, using defaults for missing values.
   */
  public static OfflineAdConfig fromJson(@Nullable JSONObject jsonConfig) {
    if (jsonConfig == null) {
      jsonConfig = new JSONObject();
    }
    // optInt also accepts numeric strings and truncates doubles.
    int impressionPrerequisite = jsonConfig.optInt("impression_prerequisite", 0);
    int clickPrerequisite = jsonConfig.optInt("click_prerequisite", 0);
    boolean notificationFlowEnabled = jsonConfig.optBoolean(
        "notification_flow_enabled", false);
    return new OfflineAdConfigImpl(
        impressionPrerequisite,
        clickPrerequisite,
        notificationFlowEnabled);
  }

  public abstract int getImpressionPrerequisite();

  public abstract int getClickPrerequisite();

  public abstract boolean getNotificationFlowEnabled();
}
