/*
 * Groups adverts under one id and advert type, as filled by Gson.
 */
package ads

import com.renvolia.framework.adverts.aim.AdProviderAIM

class AdGroup {
    var type: AdProviderAIM.AIMAdvertType? =null
    var id: String? = null
    var adverts: List<Advert>? = null
}
