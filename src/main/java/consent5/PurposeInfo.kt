/*
 * Number-and-name base type; the no-argument constructor gives number 0 and empty name.
 */
package consent5

open class PurposeInfo(val number: Int, val name: String) {
    constructor(): this(0, "")
}
