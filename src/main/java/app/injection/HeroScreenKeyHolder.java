package app.injection;

public final class HeroScreenKeyHolder {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "a00.j";
}
