package mercury

import ad.analytics.manager.AnalyticsManager
import android.content.Context
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.mercury.dependencies.IoDispatcherProvider
import com.obleno.mercury.dependencies.MercuryEventStorer
import com.obleno.mercury.dependencies.UploaderProvider
import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mercury.events.ClientFieldsEncoder
import mercury.events.MercuryEventMapper
import u4.DeviceNetworkObserver

/**
 * The Mercury plugin's connector to the SDK's analytics: each logged event is mapped and stored
 * off the caller's thread, and the stored events are sent on when the analytics ask for it.
 */
internal class MercuryAnalyticsConnector(context: Context, config: ConfigMercuryAnalyticsPlugin) : AnalyticsManager.Connector {

    private val repository = EventRepository(
        MercuryEventMapper(context, DeviceNetworkObserver(context), ClientFieldsEncoder()),
        UploaderProvider(config, ServiceLocator(context))()
    )
    private val scope = CoroutineScope(SupervisorJob() + IoDispatcherProvider.instance() as CoroutineDispatcher)

    override fun onLog(event: AnalyticsEvent) {
        scope.launch { MercuryEventStorer(repository, event).store() }
    }

    override fun onSend() = repository.mercuryEventQueue.scheduleSync()
}
