/*
 * Numbered entry whose constructor takes name before number and forwards both by name.
 */
package consent5

class SpecialPurpose(name: String, number: Int, description: String) :
    PurposeInfo(number = number, name = name)
