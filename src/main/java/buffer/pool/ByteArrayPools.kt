/*
 * Holds one shared ktor pool that keeps up to 128 recycled arrays, each 4096 bytes long.
 */
@file:JvmName("ByteArrayPools")

package buffer.pool

import io.ktor.utils.io.pool.DefaultPool
import io.ktor.utils.io.pool.ObjectPool

val byteArrayPool: ObjectPool<ByteArray> = object : DefaultPool<ByteArray>(128) {
    override fun produceInstance(): ByteArray {
        return ByteArray(4096)
    }
}
