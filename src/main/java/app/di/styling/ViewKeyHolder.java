/*
 * Holds lazyClassKeyName as a public static non-final string that any code can reassign.
 */
package app.di.styling;

public final class ViewKeyHolder {
  public static String lazyClassKeyName = "fq.g";
}
