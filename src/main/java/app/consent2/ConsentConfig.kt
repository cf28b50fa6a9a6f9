/*
 * Holds an optional legacy consent provider, with a null-provider default.
 */
package app.consent2

import app.consent.LegacyConsentManager

class ConsentConfig(val provider: LegacyConsentManager<*>?):app.consent.ConsentConfig(){
    companion object{
        var defaultConfig: ConsentConfig = ConsentConfig(null)
    }

}
