package app.privacy5

import com.renvolia.templateapp.core.startup.Startup

/**
 * Item for the privacy preferences list.
 *
 * @property isHeader If the row should be a header
 * @property pref If the list item is a preference item, the
 * [Startup.WelsazoPrivacyPref]
 * @property header If the list item is a header item, the [PrivacyHeader]
 */
class PrivacyListItem(val isHeader: Boolean, val pref: Startup.WelsazoPrivacyPref?, val header: PrivacyHeader?)
