package stylecolor;

/** Holds the class name used as a lazy map key. */
public final class ColoredViewClassKeyHolderAlt {

  /**
   * This holds the same name as ColoredViewClassKeyHolder, and the two values must stay equal.
   */
  public static String lazyClassKeyName = "dy.b";
}
