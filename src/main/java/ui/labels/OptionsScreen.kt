package ui.labels

/**
 * Labels for the options screen.
 */
data class OptionsScreen(val titleText: String,
                         val bodyText: String,
                         val legitimateInterestLink: String,
                         val purposesLabel: String,
                         val consentLabel: String,
                         val specialPurposesAndFeaturesLabel: String,
                         val agreeToAllButtonText: String,
                         val saveAndExitButtonText: String,
                         val legalDescriptionTextLabel: String,
                         val otherPreferencesText: String,
                         val noneLabel: String,
                         val someLabel: String,
                         val allLabel: String,
                         val closeLabel: String,
                         val backLabel: String,
                         val showPartners: String,
                         val consentOrPayUILabels: ConsentOrPayUILabels,
                         val advancedCustomisationUILabels: AdvancedUILabels)
