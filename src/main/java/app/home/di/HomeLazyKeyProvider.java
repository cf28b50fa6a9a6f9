package app.home.di;

public final class HomeLazyKeyProvider {
  /**
   * Both classes hold the same key string, so a change to one must be made to the other as well.
   */
  public static String lazyClassKeyName = "yq.a";
}
