package stylecolor;

/** Holds the class name used as a lazy map key. */
public final class ColorClassKeyHolder {

  /**
   * The class name is kept as a string so the map key does not load the class.
   */
  public static String lazyClassKeyName = "dy.h";
}
