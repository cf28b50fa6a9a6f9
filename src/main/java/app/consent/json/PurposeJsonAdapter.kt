/*
 * Moshi adapter for PurposeId that reads short codes into known ids and writes the id's value.
 */
package app.consent.json

import io.piano.android.consents.models.PurposeId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object PurposeJsonAdapter : JsonAdapter<PurposeId>() {
    override fun fromJson(reader: JsonReader): PurposeId? {
        val purposeString = reader.nextString() ?: return null
        // The four two-letter codes map to predefined ids; any other string becomes a custom id
        // through PurposeId.create.
        return when (purposeString) {
            "AD" -> PurposeId.ADVERTISING
            "CP" -> PurposeId.CONTENT_PERSONALISATION
            "AM" -> PurposeId.AUDIENCE_MEASUREMENT
            "PR" -> PurposeId.PERSONAL_RELATIONSHIP
            else -> PurposeId.create(purposeString)
        }
    }

    override fun toJson(writer: JsonWriter, value: PurposeId?) {
        writer.value(value?.value)
    }

}
