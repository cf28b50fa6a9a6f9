package app.module

import com.ad.core.adBaseManager.AdEvent
import z0.AdBaseManagerForModules
import z0.ModuleAd
import z0.ModuleEvent

/**
 * Default [ModuleEvent] implementation handed to the modules.
 */
data class ModuleEventImpl(
    /** The type of ad event being triggered.*/
    override val type: AdEvent.AdEventType,

    /** The ad base manager associated with the event.*/
    override val adBaseManagerForModules: AdBaseManagerForModules,

    /** The ad associated with the event, if any.*/
    override val ad: ModuleAd? = null,

    /** Any additional data associated with the event.*/
    override val extraAdData: Map<String, Any>? = null,

    /** Optional error associated with the event, if applicable.*/
    override val error: Error? = null
    ): ModuleEvent
