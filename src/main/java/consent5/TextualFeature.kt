/*
 * Numbered feature supplying description and illustrations text through the TextualContent
 * interface.
 */
package consent5

class TextualFeature(
    number: Int,
    name: String,
    override val description: String,
    override val illustrations: String
) : PurposeInfo(number, name), TextualContent
