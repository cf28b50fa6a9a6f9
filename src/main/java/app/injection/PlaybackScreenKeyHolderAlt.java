package app.injection;

public final class PlaybackScreenKeyHolderAlt {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "a00.h0";
}
