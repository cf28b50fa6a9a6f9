/*
 * Holds the same key-name string as FirstLazyKeyNames, in its own class.
 */
package app.keys2;

public final class SecondLazyKeyNames {
  public static String lazyClassKeyName = "px.e";
}
