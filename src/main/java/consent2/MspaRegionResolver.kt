/*
 * Picks the MSPA region that applies, using the region id held by CmpManager, the portal's core
 * config and values saved in preference storage, and memoizes the result. sharedStorage and
 * portalConfig must be assigned before the first getApplicableRegion call. After that call the
 * cached region is returned unchanged until cachedRegion is set back to null.
 */
package consent2

import cmp.CmpManager
import consent.model.Jurisdiction
import consent.portal.PortalConfig
import consent3.ApplicableRegion
import prefs.MSPAConfigKey
import settings.IConsentSettings
import storage.IPreferenceStorage

object MspaRegionResolver {
    lateinit var sharedStorage: IPreferenceStorage
    lateinit var portalConfig: PortalConfig
    var cachedRegion: ApplicableRegion? = null
    var consentSettings: IConsentSettings? = null
    var defaultJurisdiction: Jurisdiction = Jurisdiction.NATIONAL
    var initialized = false



    fun getApplicableRegion(): ApplicableRegion {
        
        cachedRegion?.let {  return it }        
        var region: ApplicableRegion =
            MspaConsentUtils.parseState(CmpManager.regionIdFromMVT2)

        
        // Any jurisdiction other than the literal "NATIONAL", null included, goes through the
        // checks below. With isApplicable true, the parsed region is kept unless NATIONAL is the
        // saved jurisdiction, which forces NOT_APPLICABLE. With isApplicable null, the parsed
        // region is always kept.
        if(portalConfig.coreConfig.jurisdiction != "NATIONAL") {
            
            if(portalConfig.coreConfig.isApplicable == true && isNationalJurisdiction()) {
                region = ApplicableRegion.NOT_APPLICABLE
            } else if(portalConfig.coreConfig.isApplicable == true
                && (region === ApplicableRegion.NOT_APPLICABLE || isNationalJurisdiction())) {
                // the parsed region is kept as it is
            } else if (portalConfig.coreConfig.isApplicable == false
                && region === ApplicableRegion.NOT_APPLICABLE
                && sharedStorage.getString(MSPAConfigKey.SAVED_MSPA_JURISDICTION) == Jurisdiction.STATE_AND_NATIONAL.toString()) {
                // Example: isApplicable is false, the parsed region is NOT_APPLICABLE and the
                // saved jurisdiction is STATE_AND_NATIONAL, so the saved region string is parsed
                // instead.
                region = MspaConsentUtils.parseState(sharedStorage.getString(MSPAConfigKey.SAVED_REGION))
            }
        }
        else {
            region = ApplicableRegion.NOT_APPLICABLE
        }
        

        
        cachedRegion = region
        
        return region

    }

    fun isNationalJurisdiction(): Boolean {
        // A missing stored value does not match, so this returns false.
        return sharedStorage.getString(MSPAConfigKey.SAVED_MSPA_JURISDICTION) == Jurisdiction.NATIONAL.toString()
    }

}
