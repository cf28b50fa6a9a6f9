package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Gets the Moshi adapter for the given Java type without qualifier annotations.
 *
 * @param moshi The instance of Moshi that performs the lookup.
 * @param type The Java type for which an adapter is being sought.
 * @param fieldName The name of the field the adapter is sought for.
 * @param expression Text used in the error message when no adapter is returned.
 */
internal fun <T> adapterFor(
    moshi: Moshi,
    type: Class<T>,
    fieldName: String,
    expression: String
): JsonAdapter<T> {
    // The empty set means no qualifier annotations. A null adapter fails here, with expression in
    // the message.
    val adapter: JsonAdapter<T>? = moshi.adapter(type, emptySet(), fieldName)
    return adapter ?: throw NullPointerException("$expression must not be null")
}
