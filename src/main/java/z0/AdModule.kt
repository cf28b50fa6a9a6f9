package z0

import kotlin.reflect.KClass

/**
 * Defines a service that can be initialized and uninitialized.
 */
interface AdModule<T: ModuleConfiguration> {
    /**
     * Registry key; a second module with the same id is rejected.
     */
    val moduleId: String
    val configClass: KClass<T>

    /**
     * Empty by default so modules without activity cleanup need not override it.
     */
    fun activityOnDestroy() { }
    /**
     * Initializes the service
     */
    fun initialize(config: T, callback: (() -> Unit)? = null)
    /**
     * Uninitializes the service
     */
    fun uninitialize()

    fun defaultConfiguration(): T

    /**
     * Turns an untyped configuration into T.
     */
    fun validatedConfiguration(config: Any?): T
}
