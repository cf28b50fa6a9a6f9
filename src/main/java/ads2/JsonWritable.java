package ads2;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * An object which can be written into a {@link android.util.JsonWriter}.
 */
interface JsonWritable {
    /**
     * Writes this object to {@code jsonWriter}.
     */
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
