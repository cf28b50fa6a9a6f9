package ads2;

/**
 * Transforms an object of one type to another as provided by the implementation. Used by
 * {@link DynamiteLoader} to convert objects instantiated from the dynamite module.
 */
public interface Transformer {
  /**
   * Receives the object built from the dynamite module and returns the converted value.
   */
  Object transform(Object object);
}
