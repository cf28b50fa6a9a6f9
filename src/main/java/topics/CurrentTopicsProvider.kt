package topics

import android.os.Build
import com.obleno.core.topics.models.ConfigTopicsPlugin
import z0.AdModule
import kotlin.reflect.KClass

/**
 * Holds the listener's Topics API values sent with ad requests: (topics status, topics list).
 * Written from its callers (AdRequest); the values stay (null, null) until a topics lookup stores them.
 * Registered at SDK start (SdkInitLambda) as the "topics" module when the platform has the Topics API.
 */
internal object CurrentTopicsProvider : AdModule<ConfigTopicsPlugin> {
    override val moduleId: String = "topics"
    override val configClass: KClass<ConfigTopicsPlugin> = ConfigTopicsPlugin::class

    override fun defaultConfiguration() = ConfigTopicsPlugin()

    override fun validatedConfiguration(config: Any?): ConfigTopicsPlugin =
        config as? ConfigTopicsPlugin ?: ConfigTopicsPlugin()

    override fun initialize(config: ConfigTopicsPlugin, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun uninitialize() {
        cachedTopicsValues = Pair(null, null)
    }

    private var cachedTopicsValues: Pair<Int?, String?> = Pair(null, null)

    /** The Topics API exists from Android 13 (API 33). */
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun getCachedTopicsValues(): Pair<Int?, String?> = cachedTopicsValues
}
