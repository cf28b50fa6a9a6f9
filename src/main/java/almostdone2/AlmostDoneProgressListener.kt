package almostdone2

import emailverify2.ProgressView

/**
 * Listener for reporting whether an async event is in progress
 */
interface AlmostDoneProgressListener: ProgressView {
    /**
     * Reports true while work is running and false once it ends.
     */
    override fun inProgress(value: Boolean)
}
