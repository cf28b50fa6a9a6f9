/*
 * Holds the settings for an InMobi consent provider: lifecycle manager, Application supplier,
 * packageId and pCode.
 */
package com.renvolia.framework.consent.inmobi

import android.app.Application
import Fg.ValueProducer
import u9.ConsentProviderConfig
import x9.AppLifecycleManager

class ConsentProviderInmobiConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val applicationProvider: ValueProducer<Application?>,
    val packageId: String,
    val pCode: String
) : ConsentProviderConfig() {


    companion object {
        /**
         * Reassignable fallback with a null lifecycle manager, a provider yielding no Application
         * and both strings empty.
         */
        var defaultConfig: ConsentProviderInmobiConfig = ConsentProviderInmobiConfig(
            null,
            { null },
            "",
            ""
        )
    }
}
