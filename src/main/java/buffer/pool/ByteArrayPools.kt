@file:JvmName("ByteArrayPools")

package buffer.pool

/**
 * The pool holds at most 128 buffers of 4096 bytes each.
 */
val byteArrayPool: ObjectPool<ByteArray> = object : AbstractObjectPool<ByteArray>(128) {
    override fun produceInstance(): ByteArray {
        return ByteArray(4096)
    }
}
