package stylecolor;

/** Holds the class name used as a lazy map key. */
public final class ColorClassKeyHolderAlt {

  /**
   * This holds the same name as ColorClassKeyHolder, and the two values must stay equal.
   */
  public static String lazyClassKeyName = "dy.h";
}
