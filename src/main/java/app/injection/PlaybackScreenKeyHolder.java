package app.injection;

public final class PlaybackScreenKeyHolder {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "a00.h0";
}
