/*
 * Gives every debug dialog page the title its toolbar displays.
 */
package debug2

interface DebugPage {
    val title: String
}
