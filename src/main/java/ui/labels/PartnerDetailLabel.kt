package ui.labels

/**
 * Labels for Partner Details screen.
 */
data class PartnerDetailLabel(val purposesLabel: String,
                              val legitimateIntLabel: String,
                              val specialPurposesLabel: String,
                              val featuresLabel: String,
                              val specialFeaturesLabel: String,
                              val dataDeclarationsLabel: String,
                              val privacyPolicyLabel: String,
                              val cookieMaxAgeLabel: String,
                              val daysLabel: String,
                              val secondsLabel: String,
                              val disclosureLabel: String,
                              val cookieAccessLabel: String,
                              val yesLabel: String,
                              val noLabel: String,
                              val backLabel: String,
                              val dataRetentionLabel: String)
