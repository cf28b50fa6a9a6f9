package app.home.di;

public final class HomeLazyKeyHolder {
  /**
   * Must keep the same value as HomeLazyKeyProvider.lazyClassKeyName.
   */
  public static String lazyClassKeyName = "yq.a";
}
