package styling;

/** Key name under which the lazily bound class is registered. */
public final class LazyClassKeyAlias {

  /**
   * Same value as LazyClassKeyHolder; both must stay in step.
   */
  public static String lazyClassKeyName = "lw.a";

}
