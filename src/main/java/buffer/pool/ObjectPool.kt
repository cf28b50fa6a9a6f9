/*
 * Defines borrowing and recycling of pooled instances; close just calls dispose.
 */
package buffer.pool

interface ObjectPool<T> : AutoCloseable {
    val capacity: Int
    fun borrow(): T
    fun recycle(instance: T)
    override fun close() { dispose() }
    fun dispose()
}
