/*
 * Repeats StyleKeyHolder's lazyClassKeyName value in a separate field that can also be reassigned.
 */
package app.di.styling;

public final class StyleKeyHolderAlt {
  public static String lazyClassKeyName = "fq.a";
}
