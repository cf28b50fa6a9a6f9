/*
 * Empty open base type bounding AbstractEqualizerPlayer's config.
 */
package equalizer

open class EqualizerConfig
