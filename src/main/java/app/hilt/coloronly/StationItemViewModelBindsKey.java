package app.hilt.coloronly;

/** Holds a lazy class key name. */
public final class StationItemViewModelBindsKey {

  public static String lazyClassKeyName = "jy.b";
}
