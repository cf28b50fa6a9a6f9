/*
 * Root object Gson builds from ad feed JSON, holding the ad groups.
 */
package ads

class AdUnits {
    var adUnits: List<AdGroup>? = null
}
