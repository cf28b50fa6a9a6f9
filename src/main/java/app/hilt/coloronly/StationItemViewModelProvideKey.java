package app.hilt.coloronly;

/** Holds a lazy class key name. */
public final class StationItemViewModelProvideKey {

  public static String lazyClassKeyName = "jy.b";
}
