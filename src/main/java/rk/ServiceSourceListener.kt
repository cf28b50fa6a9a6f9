package rk

/**
 * Told when the current playback service or play source is replaced.
 */
interface ServiceSourceListener {
    /*
    Called when the playback service has changed.
     */
    fun onServiceChanged(to: PlaybackService?): Unit

    /*
    Called when the play source has changed.
     */
    fun onSourceChanged(to: PlaySource?): Unit
}
