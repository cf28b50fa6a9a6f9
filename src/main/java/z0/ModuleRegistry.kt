/*
 * Keeps at most one module per moduleId in a concurrent map and drives the modules' lifecycle. It
 * initializes those whose supplied configuration is enabled, forwards activity destruction to all
 * of them, and uninitializes and then clears them all.
 */
package z0

import java.util.concurrent.ConcurrentHashMap

object ModuleRegistry {

    val modulesMap: ConcurrentHashMap<String, AdModule<ModuleConfiguration>> = ConcurrentHashMap()

    @SuppressWarnings("ReturnCount")
    fun addModule(module: AdModule<*>): Boolean {
        // A second module with an id already in use is rejected with false, and the first one
        // stays registered.
        if (modulesMap[module.moduleId] != null) {
            return false
        }

        @Suppress("UNCHECKED_CAST")
        modulesMap[module.moduleId] = module as AdModule<ModuleConfiguration>

        return true
    }

    /**
     * The caller supplies each module's configuration. A null configuration or enabled set to
     * false skips that module, and initialization starts with no callback.
     */
    fun initializeEnabledModules(getModuleLifecycleConfig: (module: AdModule<*>) -> ModuleConfiguration?) {
        modulesMap.values.forEach { module ->
            getModuleLifecycleConfig(module)?.takeIf {
                return@takeIf it.enabled
            }?.let { config ->
                module.initialize(config = config, callback = null)
            }
        }
    }

    fun activityOnDestroy() {
        modulesMap.values.forEach {
            it.activityOnDestroy()
        }
    }

    /**
     * Removal goes by id, so whichever module holds that id is removed, even if it is a different
     * instance.
     */
    fun removeModule(module: AdModule<*>): Boolean {
        modulesMap.remove(module.moduleId)?.let { return true }
        return false
    }

    fun uninitialize() {
        modulesMap.values.forEach {
            it.uninitialize()
        }
        // Clearing runs only after every module has been uninitialized.
        modulesMap.clear()
    }
}
