/*
 * Writes a "params" object holding the error description. When the description is null, the object
 * is written empty.
 */
package ads2;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes an optional error description as JSON params.
 */
final class ErrorDescriptionWriter implements JsonWritable {

    private final String errorDescription;

    ErrorDescriptionWriter(String str) {
        this.errorDescription = str;
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        // The caller must have an enclosing JSON object open for this name/value pair.
        jsonWriter.name("params").beginObject();
        String errorDescription = this.errorDescription;
        if (errorDescription != null) {
            jsonWriter.name("error_description").value(errorDescription);
        }
        jsonWriter.endObject();
    }
}
