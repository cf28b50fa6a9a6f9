package ui.labels

/**
 * Labels for the legitimate interest screen.
 */
data class LegInterestScreen(val title: String,
                             val body: String,
                             val objected: String,
                             val accept: String,
                             val objectAllButton: String,
                             val searchBarHint: String,
                             val purposesLabel: String,
                             val partnersLabel: String,
                             val showAllVendorsMenu: String,
                             val showIABVendorsMenu: String,
                             val backLabel: String)
