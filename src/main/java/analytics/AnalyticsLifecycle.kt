package analytics

import java.util.UUID

/** Ties the analytics events of one ad request together under one id. */
class AnalyticsLifecycle @JvmOverloads constructor(
    var customData: AnalyticsCustomData? = null,
    val id: String = UUID.randomUUID().toString()
)
