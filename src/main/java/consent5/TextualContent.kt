package consent5

/**
 * A purpose or feature with its description and illustration text.
 */
interface TextualContent {
    val description: String
    val illustrations: String
}
