/*
 * Numbered, named entry holding mutable lists of purpose and special-feature numbers.
 */
package consent5

class PurposeStack(
    number: Int,
    name: String,
    description: String,
    val purposes: MutableList<Int>,
    val specialFeatures: MutableList<Int>
) : PurposeInfo(number, name)
