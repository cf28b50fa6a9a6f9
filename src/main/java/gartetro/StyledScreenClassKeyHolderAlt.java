package gartetro;

/** Holds the class name used as a lazy map key. */
public final class StyledScreenClassKeyHolderAlt {

  /**
   * This holds the same name as StyledScreenClassKeyHolder, and the two values must stay equal.
   */
  public static String lazyClassKeyName = "dx.a";
}
