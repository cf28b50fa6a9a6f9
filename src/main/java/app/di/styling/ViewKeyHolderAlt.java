/*
 * Repeats ViewKeyHolder's lazyClassKeyName value in a separate field that can also be reassigned.
 */
package app.di.styling;

public final class ViewKeyHolderAlt {
  public static String lazyClassKeyName = "fq.g";
}
