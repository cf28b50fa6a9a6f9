/*
 * Contract for a core component holding a typed CoreConfig, initialised with a startup callback,
 * exposing its configuration reader.
 */
package app.core

import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.core.CoreConfig

interface CoreManager<T : CoreConfig> {

    val appConfig: ConfigReader?

    fun isInitialised(): Boolean

    fun init(
        coreConfig: T,
        startupCallback: AIMFrameworkStartupCallback,
    )

}
