package ui.labels

/**
 * Labels for Partners Disclosure screen.
 */
data class PartnersDisclosureLabels(val disclosureLabel: String,
                                    val backLabel: String)
