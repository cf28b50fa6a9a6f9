/*
 * Moshi adapter that wraps another adapter and refuses JSON null in both directions. Reading a
 * null token or writing a null value throws JsonDataException with the current path. Everything
 * else passes to the delegate unchanged.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/** adapts non null objects  */
public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
  private final JsonAdapter<T> delegateAdapter;

  public NonNullJsonAdapter(JsonAdapter<T> delegateAdapter) {
    this.delegateAdapter = delegateAdapter;
  }

  public JsonAdapter<T> delegate() {
    return delegateAdapter;
  }

  @Override public T fromJson(JsonReader reader) throws java.io.IOException {

    // throws if given a null value
    if (reader.peek() == JsonReader.Token.NULL) {
      // peek() consumes nothing, so the reader still sits on the null when this throws; a null at
      // $.user.name reports that path.
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    }

    return delegateAdapter.fromJson(reader);

  }



  @Override public void toJson(JsonWriter writer, T value) throws java.io.IOException {

    // throws if given a null value
    if (value == null) {
      // The check runs before the delegate is reached, so the delegate is never handed null and
      // nothing is written for it.
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    }

    delegateAdapter.toJson(writer, value);
  }

  @Override public String toString() {
    // Describes the wrapper as the delegate's own description followed by .nonNull().
    return delegateAdapter + ".nonNull()";
  }
}
