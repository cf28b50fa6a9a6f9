package app.coroutine.debug

/**
 * Only its simple name is used, as the frame name in coroutineBoundary.
 */
@Suppress("KDocMissingDocumentation")
internal class CoroutineBoundary
