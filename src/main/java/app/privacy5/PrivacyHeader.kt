package app.privacy5

/**
 * Header item for the privacy preferences list.
 *
 * @property title The [String] title for the header item
 * @property subTitle The [String] subTitle for the header item
 */
class PrivacyHeader(
    val title: String,
    val subTitle: String,
)
