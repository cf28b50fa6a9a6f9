/*
 * Produces artificial frames named after a marker class, located at this class's own line, where
 * the fresh Exception is created.
 */
package app.coroutine.debug

@Suppress("KDocMissingDocumentation")
public class CoroutineStackTraces {
    public fun coroutineBoundary(): StackTraceElement = createArtificialFrame(Exception(),
        CoroutineBoundary::class.java.simpleName
    )
    public fun coroutineCreation(): StackTraceElement = createArtificialFrame(
        Exception(),
        CoroutineCreationMarker::class.java.simpleName
    )
}
