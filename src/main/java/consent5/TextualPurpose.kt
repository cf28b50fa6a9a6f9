/*
 * Numbered purpose supplying description and illustrations text via TextualContent, shaped like
 * TextualFeature.
 */
package consent5

class TextualPurpose(
    number: Int,
    name: String,
    override val description: String,
    override val illustrations: String
) : PurposeInfo(number, name), TextualContent
