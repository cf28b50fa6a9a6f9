/*
 * Holds the text labels for the mobile UI as an immutable data class, so instances compare by
 * value. A no-argument constructor fills every field with an empty string or an empty list, so an
 * instance can be built without any text.
 */
package ui.labels

/**
 * Labels for the mobile UI.
 */
data class MobileUiLabels(val doneLabel: String,
                          val searchLabel: String,
                          val cancelLabel: String,
                          val showVendorsLabel: String,
                          val showIabLabel: String,
                          val consentLabel: String,
                          val flexPurposesLabel: String,
                          val cookieAccessBodyText: String,
                          val noneLabel: String,
                          val someLabel: String,
                          val allLabel: String,
                          val closeLabel: String,
                          val allVendorsLabel: String,
                          val summaryScreenBodyRejectService: List<String>,
                          val summaryScreenBodyTextReject: List<String>,
                          val summaryScreenBodyTextRejectNew: List<String>
) {
    /**
     * Passes thirteen empty strings and then three empty lists, matching the primary constructor's
     * parameters in order. Adding, removing or reordering a field means updating this argument
     * list too.
     */
    constructor() : this("", "", "",
        "", "", "", "",
        "", "", "",
        "", "", "",
        emptyList(), emptyList(), emptyList()
    )
}
