/*
 * Holds premium-tier UI texts: the links title, the non-IAB vendor label, the usp-prefixed
 * do-not-sell screen strings and the publisher links for the first screen. All of them default to
 * empty.
 */
package ui.labels

data class PremiumUiLabels(
    val linksTitle: String                      = "",
    val nonIabVendorsLabel: String              = "",

    val uspDnsTitle: String                     = "",
    val uspDnsText: List<String>                = emptyList(),
    val uspDoNotSellToggleText: String          = "",
    val uspPrivacyPolicyLinkText: String        = "",
    val uspDeleteDataLinkText: String           = "",
    val uspAccessDataLinkText: String           = "",
    val uspAcceptButton: String                 = "",

    val initScreenCustomLinks: List<PublisherCustomLink>    = mutableListOf()
)
