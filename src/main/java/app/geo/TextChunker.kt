package app.geo

/**
 * Splits a given text into chunks of a specified maximum length, ensuring that words are not split mid-word.
 *
 * @receiver The input string to be split into chunks. The text may contain spaces, newlines, or carriage returns,
 * which are used as word delimiters.
 * @param chunkLength The maximum length of each chunk, including padding characters to ensure consistent chunk size.
 * @return A list of strings where each element is a chunk of the input text with a maximum length of `chunkLength`.
 */
fun String.splitIntoChunks(chunkLength: Int): List<String> {
    var isFirstWord = true
    val chunkBuilder = StringBuilder()
    val result = mutableListOf<String>()
    val tokens = Regex("( |\n|\r|\n\r)+").split(this)

    tokens.forEach { word ->
        if (chunkBuilder.isNotEmpty() && chunkBuilder.length + 1 + word.length > chunkLength) {
            // Pads every chunk with spaces up to chunkLength, e.g. 10 with "ab cd efghij"
            // gives "ab cd     " and "efghij    ".
            chunkBuilder.append(" ".repeat((chunkLength - chunkBuilder.length).coerceAtLeast(0)))
            result.add(chunkBuilder.toString())
            chunkBuilder.setLength(0)
            isFirstWord = true
        }
        if (isFirstWord) {
            isFirstWord = false
        } else {
            chunkBuilder.append(' ')
        }
        chunkBuilder.append(word)
    }
    // An empty input yields one empty token, so nothing is added and the result is empty.
    if (chunkBuilder.isNotEmpty()) {
        chunkBuilder.append(" ".repeat((chunkLength - chunkBuilder.length).coerceAtLeast(0)))
        result.add(chunkBuilder.toString())
    }
    return result.toList()
}
