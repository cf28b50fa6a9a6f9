/*
 * Holds a list of translators and returns the same list it was given, uncopied.
 */
package translation.config

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorConfig(translators: List<TypeAttributeTranslator>) {
    private val translators = translators

    fun getTranslators(): List<TypeAttributeTranslator> {
        return translators
    }
}
