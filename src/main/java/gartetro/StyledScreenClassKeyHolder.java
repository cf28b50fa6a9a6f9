package gartetro;

/** Holds the class name used as a lazy map key. */
public final class StyledScreenClassKeyHolder {

  /**
   * The class name is kept as a string so the map key does not load the class.
   */
  public static String lazyClassKeyName = "dx.a";
}
