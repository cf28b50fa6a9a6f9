/*
 * Empty class whose simple name labels artificial coroutine-creation frames.
 */
package app.coroutine.debug

@Suppress("KDocMissingDocumentation")
internal class CoroutineCreationMarker
