package app.imagerequest

/**
 * Wrapper for a transform applied by an [ImageRequest].
 */
interface TransformHolder<T>
{
    /**
     * Mutable so the held transform can be replaced after the holder is passed to a request.
     */
    var transform: T
}
