package app.injection;

public final class LazyKeyHolderTwo {
  // Class name used as a lazy map key.
  public static String lazyClassKeyName = "a00.p0";
}
