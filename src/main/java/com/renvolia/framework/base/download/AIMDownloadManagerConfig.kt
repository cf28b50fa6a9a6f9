/*
 * Groups the execution order and storage location option enums for downloads.
 */
package com.renvolia.framework.base.download

open class AIMDownloadManagerConfig {
    enum class ExecutionMethodType {
        SERIAL,
        PARALLEL
    }

    enum class StorageType {
        PRIVATE,
        PUBLIC
    }
}
