/*
 * Moshi adapter that wraps another adapter so JSON null maps to Java null and back, leaving the
 * delegate to handle only non-null values.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/** Replaces null objects with JSON nulls.  */
public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {

  private final JsonAdapter<T> delegateAdapter;


  public NullSafeJsonAdapter(JsonAdapter<T> delegateAdapter) {

    this.delegateAdapter = delegateAdapter;

  }

  public JsonAdapter<T> delegate() {
    return delegateAdapter;
  }


  @Override public T fromJson(JsonReader reader) throws java.io.IOException {

    // safely handle null
    if (reader.peek() == JsonReader.Token.NULL) {
      // nextNull() consumes the null token and returns null, so the reader moves past it just as a
      // delegate read would.
      return reader.nextNull();
    }

    return delegateAdapter.fromJson(reader);
  }



  @Override public void toJson(JsonWriter writer, T value) throws java.io.IOException {


    // safely handle null
    if (value == null) {
      writer.nullValue();
      // Returning early keeps null away from the delegate.
      return;
    }

    delegateAdapter.toJson(writer, value);
  }

  @Override public String toString() {
    // Describes the wrapper as the delegate's description with .nullSafe() added.
    return delegateAdapter + ".nullSafe()";
  }
}
