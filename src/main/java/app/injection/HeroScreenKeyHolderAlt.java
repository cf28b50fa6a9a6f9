package app.injection;

public final class HeroScreenKeyHolderAlt {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "a00.j";
}
