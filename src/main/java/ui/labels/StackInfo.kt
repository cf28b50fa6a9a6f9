package ui.labels

/**
 * Primary constructor is private, so callers must use the label-first secondary one.
 */
data class StackInfo private constructor(
    val id: Int,
    val label: String,
    val state: String
) {
    // Public constructor takes the label before the id
    constructor(label: String, id: Int, state: String) : this(id, label, state)
}
