/*
 * Pairs a property set with a persistence flag and target event names, both defaulted.
 */
package analytics.context

import io.piano.android.analytics.model.Property

data class ContextProperty @JvmOverloads constructor(val properties: Set<Property>, val persistent: Boolean = false, val eventNames: Collection<String> = listOf())
