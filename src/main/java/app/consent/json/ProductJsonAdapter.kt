/*
 * Moshi adapter that converts a Product to and from its alias string.
 */
package app.consent.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import io.piano.android.consents.models.Product

internal object ProductJsonAdapter : JsonAdapter<Product>() {

    override fun fromJson(reader: JsonReader): Product {
        // An alias that matches no Product makes first throw NoSuchElementException.
        val alias = reader.nextString()
        return Product.values().first { it.alias == alias }
    }

    override fun toJson(writer: JsonWriter, value: Product?) {
        writer.value(value?.alias)
    }
}
