package app.home2;

public final class HomePresenterClassKeyLazy {
  /**
   * Must hold the same value as HomePresenterClassKey.lazyClassKeyName, or the two keys diverge.
   */
  public static String lazyClassKeyName = "wy.b";
}
