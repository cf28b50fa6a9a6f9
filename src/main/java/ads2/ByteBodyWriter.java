package ads2;

import android.util.JsonWriter;

import com.google.android.gms.common.util.Base64Utils;

import java.io.IOException;

/**
 * Writes a byte body as JSON params: the Base64 body when it is short, otherwise its digest,
 * followed by the body length.
 */
final class ByteBodyWriter implements JsonWritable {

    /**
     * Raw body bytes; writeTo reads them on every call, so the array must not be null.
     */
    private final byte[] data;

    ByteBodyWriter(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        byte[] data = this.data;
        int length = data.length;
        String encoded = Base64Utils.encode(data);
        // Bodies under 10000 bytes are sent inline as Base64; larger ones send only the digest of
        // that Base64 text.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = StringDigests.digest(encoded);
            // A null digest omits the field, but bodylength is still written.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }
}
