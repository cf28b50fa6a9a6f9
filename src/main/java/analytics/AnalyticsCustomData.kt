package analytics

/** Custom parameters an integrator adds to every analytics event of an ad request. */
class AnalyticsCustomData(val params: MutableMap<String, Any> = mutableMapOf())
