/*
 * Immutable value holding the three offline-ad settings. It implements equals, hashCode and
 * toString over those fields.
 */
package ads2;

/**
 * Immutable value implementation of OfflineAdConfig.
 */
final class OfflineAdConfigImpl extends OfflineAdConfig {
  private final int impressionPrerequisite;
  private final int clickPrerequisite;
  private final boolean notificationFlowEnabled;

  OfflineAdConfigImpl(
      int impressionPrerequisite, int clickPrerequisite, boolean notificationFlowEnabled) {
    this.impressionPrerequisite = impressionPrerequisite;
    this.clickPrerequisite = clickPrerequisite;
    this.notificationFlowEnabled = notificationFlowEnabled;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is checked through the getters against any OfflineAdConfig, so an instance compares
    // equal to another implementation with the same values.
    if (o instanceof OfflineAdConfig) {
      OfflineAdConfig that = (OfflineAdConfig) o;
      return (this.impressionPrerequisite == that.getImpressionPrerequisite())
          && (this.clickPrerequisite == that.getClickPrerequisite())
          && (this.notificationFlowEnabled == that.getNotificationFlowEnabled());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in the next field, with int overflow wrapping. For
    // example, with impressionPrerequisite 2 this step gives 1000003 ^ 2 = 1000001.
    h = (h * 1000003) ^ impressionPrerequisite;
    h = (h * 1000003) ^ clickPrerequisite;
    // The values 1231 and 1237 are the ones Boolean.hashCode uses for true and false.
    h = (h * 1000003) ^ (notificationFlowEnabled ? 1231 : 1237);
    return h;
  }

  @Override
  public final String toString() {
    // Uses the abstract type's name, so printed values read as OfflineAdConfig.
    return "OfflineAdConfig{"
        + "impressionPrerequisite=" + impressionPrerequisite + ", "
        + "clickPrerequisite=" + clickPrerequisite + ", "
        + "notificationFlowEnabled=" + notificationFlowEnabled
        + "}";
  }

  @Override
  public final int getImpressionPrerequisite() {
    return impressionPrerequisite;
  }

  @Override
  public final int getClickPrerequisite() {
    return clickPrerequisite;
  }

  @Override
  public final boolean getNotificationFlowEnabled() {
    return notificationFlowEnabled;
  }

}
