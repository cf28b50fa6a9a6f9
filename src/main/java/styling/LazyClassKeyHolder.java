package styling;

/** Key name under which the lazily bound class is registered. */
public final class LazyClassKeyHolder {

  /**
   * Same value as LazyClassKeyAlias; both must stay in step.
   */
  public static String lazyClassKeyName = "lw.a";

}
