/*
 * Turns a millisecond count into time text for playback labels.
 */
package app.playback.viewmodel

interface TimeStringFormatter {
    fun generateTimeStr(mS: Long): String
}
