package app.injection;

public final class SettingsScreenKeyHolder {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "a00.b";
}
